package com.zenmelin.sdk.utils.Log;

import android.util.Log;

/**
 * SDK log: i and f (lifecycle and flow) at info level, d at debug level.
 */
public class Logs {

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void f(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void d(String tag, String msg) {
        Log.d(tag, msg);
    }
}
