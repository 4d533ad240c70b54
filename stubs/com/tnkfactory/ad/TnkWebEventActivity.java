package com.tnkfactory.ad;

import android.app.Activity;

import kotlin.Unit;

/**
 * Stand-in for the TNK offerwall's web event activity (the SDK is not served here); b is its
 * close action, which ends the activity.
 */
public class TnkWebEventActivity extends Activity {
    public static Object b(TnkWebEventActivity activity) {
        activity.finish();
        return Unit.INSTANCE;
    }
}
