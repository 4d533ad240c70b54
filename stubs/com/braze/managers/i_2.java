// Stand-in for an internal of the Braze SDK (not served) under its short name: b gives a log line of
// the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public final class i_2 {
    private i_2() {
    }

    public static Object b() {
        return null;
    }
}
