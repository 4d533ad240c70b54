// Stand-in for the Braze SDK's event dispatcher under its short name (not served): only the log
// line's text for a stored record, which a merged lambda of the app asks for.
package com.braze.dispatch;

import com.braze.storage.z_2;

public final class g_2 {
    public static String a(z_2 record) {
        return "Dispatching stored record: " + record;
    }
}
