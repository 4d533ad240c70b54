// Stand-in for the Braze SDK's BrazeActionParser (not served): g gives the parser's log line for an
// action URI; none in this stand-in (no Braze actions arrive here).
package com.braze.ui.actions.brazeactions;

import android.net.Uri;

public final class BrazeActionParser {
    private BrazeActionParser() {
    }

    public static Object g(Uri uri) {
        return null;
    }
}
