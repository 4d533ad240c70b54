// Stand-in for an internal of the Braze SDK's managers under its short name (not served): a log line
// of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public final class h_2 {
    private h_2() {
    }

    public static Object g() {
        return null;
    }
}
