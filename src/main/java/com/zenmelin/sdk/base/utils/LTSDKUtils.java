package com.zenmelin.sdk.base.utils;

public class LTSDKUtils {

    /**
     * True for null and for "".
     */
    public static boolean isEmpty(String str) {
        return str == null || str.length() == 0;
    }
}
