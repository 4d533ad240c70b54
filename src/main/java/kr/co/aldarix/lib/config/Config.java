/*
 * Holds shared constants: a debug flag, a picture folder path and two key names.
 */
package kr.co.aldarix.lib.config;

import android.os.Environment;

public class Config {
    public static final boolean IS_DEBUGGABLE = true;

    /**
     * Computed once, when the class loads, from the public Pictures directory.
     */
    public static final String IMAGE_CAPTURE_FOLDER = Environment.getExternalStoragePublicDirectory(
            Environment.DIRECTORY_PICTURES) + "/JobLib";

    public static final String PROPERTY_REG_ID = "registration_id";
    public static final String PROPERTY_APP_VERSION = "appVersion";
}
