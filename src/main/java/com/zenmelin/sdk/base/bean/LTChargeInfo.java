/*
 * Read-only record of one order: five strings, set once by the constructor and read through
 * getters. The count and price are held as text, not as numbers, so nothing here parses or checks
 * them.
 */
package com.zenmelin.sdk.base.bean;

/**
 * The order being paid: what the channel reads in Pay.
 */
public class LTChargeInfo {

    private String propId;
    private String propName;
    private String propCount;
    private String combinePrice;
    /**
     * orderId and propId are the two values LTBaseUnionCallBack passes to the game's pay listener.
     */
    private String orderId;

    public LTChargeInfo(String propId, String propName, String propCount, String combinePrice, String orderId) {
        this.propId = propId;
        this.propName = propName;
        this.propCount = propCount;
        this.combinePrice = combinePrice;
        this.orderId = orderId;
    }

    public String getPropId() {
        return propId;
    }

    public String getPropName() {
        return propName;
    }

    public String getPropCount() {
        return propCount;
    }

    public String getCombinePrice() {
        return combinePrice;
    }

    public String getOrderId() {
        return orderId;
    }
}
