package com.tellania.app.config.old_config;

import android.content.Context;

/**
 * Stand-in for the older app's SEED cipher (its key and cipher are not in the tree and not served).
 * It can read no password the older app stored: it throws, and Config.syncOldApp0 then clears the
 * old keys as it does on any failure.
 */
public class oldCrypto {

    public static String getSeed_Decrypt(Context context, String encrypted) {
        throw new UnsupportedOperationException("the older app's SEED key is not available here");
    }
}
