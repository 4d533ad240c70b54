/*
 * Thin wrappers over android.util.Log: each method logs at its level, and String.valueOf makes a
 * null message print as "null" instead of failing.
 */
package kr.co.aldarix.lib.util;

import android.util.Log;

/**
 * Log helper of the library: every line goes to logcat under one tag unless a tag is given.
 */
public class JKLog {
    public static final String TAG = "JKLog";

    public static void d(String msg) {
        Log.d(TAG, String.valueOf(msg));
    }

    public static void d(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable t) {
        // The throwable is passed as the third argument as well, so its stack trace is printed.
        Log.e(TAG, String.valueOf(t), t);
    }
}
