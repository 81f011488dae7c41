/*
 * A mutable holder for a purchase request, with every value kept as text. LTBaseSDKPay reads only
 * the id, name, buy count and price; the other fields have setters but no getters here.
 */
package com.bh.sdk;

/**
 * What the game asks to buy; every value is text.
 */
public class LTProduct {

    /**
     * Copied into the charge info together with the generated order id.
     */
    private String productId;
    private String productName;
    /**
     * Written by its setter and never read in this class.
     */
    private String productDesc;
    /**
     * Stored as text; nothing in this class parses or checks it.
     */
    private String price;
    /**
     * Text as well, passed on as the charge info's quantity.
     */
    private String buyNum;
    private String currency;
    private String extension;
    private String currencyType;
    private String gamedDeliverUrl;

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getProductName() {
        return productName;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setProductDesc(String productDesc) {
        this.productDesc = productDesc;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getBuyNum() {
        return buyNum;
    }

    public void setBuyNum(String buyNum) {
        this.buyNum = buyNum;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setExtension(String extension) {
        this.extension = extension;
    }

    public void setCurrencyType(String currencyType) {
        this.currencyType = currencyType;
    }

    public void setGamedDeliverUrl(String gamedDeliverUrl) {
        this.gamedDeliverUrl = gamedDeliverUrl;
    }
}
