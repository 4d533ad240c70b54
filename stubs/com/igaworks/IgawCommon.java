package com.igaworks;

import android.content.Context;
import android.util.Log;

/**
 * Stand-in for the IGAWorks common SDK (not served): keeps whether a session is open and logs the
 * application and session events instead of sending them.
 */
public class IgawCommon {
    private static final String TAG = "IgawCommon";
    private static boolean sInSession;

    public static void startApplication(Context context) {
        Log.i(TAG, "startApplication " + context.getPackageName());
    }

    public static void startSession(Context context) {
        sInSession = true;
        Log.i(TAG, "startSession");
    }

    public static void endSession() {
        if (sInSession) {
            sInSession = false;
            Log.i(TAG, "endSession");
        }
    }
}
