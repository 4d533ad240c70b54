// Stand-in for an internal of the Braze SDK under its short name (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.storage;

public final class u_2 {
    public static Object a(String value) {
        return null;
    }
}
