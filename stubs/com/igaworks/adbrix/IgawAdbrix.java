package com.igaworks.adbrix;

import android.util.Log;

import com.igaworks.adbrix.interfaces.ADBrixInterface;

import java.util.EnumMap;
import java.util.Map;

/**
 * Stand-in for the IGAWorks Adbrix tracker (not served): keeps the custom cohorts set and logs the
 * retention events instead of sending them.
 */
public class IgawAdbrix {
    private static final String TAG = "IgawAdbrix";
    private static final Map<ADBrixInterface.CohortVariable, String> sCohorts = new EnumMap<>(ADBrixInterface.CohortVariable.class);

    public static void retention(String activityName) {
        Log.i(TAG, "retention " + activityName + " " + sCohorts);
    }

    public static void setCustomCohort(ADBrixInterface.CohortVariable variable, String value) {
        sCohorts.put(variable, value);
    }
}
