/*
 * Reports whether the device is interactive (screen on) through PowerManager; a missing power
 * service counts as screen off.
 */
package com.tellania.app.util;

import android.content.Context;
import android.os.PowerManager;

/**
 * The device's screen state, for deciding whether a push may show as a popup.
 */
public class WakeUpScreen {

    public static boolean isScreenOn(Context context) {
        PowerManager pm = (PowerManager) context.getSystemService(Context.POWER_SERVICE);
        return pm != null && pm.isInteractive();
    }
}
