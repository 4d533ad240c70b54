package com.google.android.gms.analytics;

import android.util.Log;

import java.util.Map;
import java.util.TreeMap;

/**
 * Stand-in for the Google Analytics tracker: writes every hit it is sent (with the property id under
 * "&tid") to the log instead of uploading it.
 */
public class Tracker {
    private static final String TAG = "GATracker";
    private final String mPropertyId;

    Tracker(String propertyId) {
        mPropertyId = propertyId;
    }

    public void send(Map<String, String> params) {
        Map<String, String> hit = new TreeMap<>(params);
        hit.put("&tid", mPropertyId);
        Log.i(TAG, hit.toString());
    }
}
