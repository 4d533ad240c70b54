// Stand-in for the Braze SDK's CardKey (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.enums;

public class CardKey {
    public static final class Provider {
        public static Object a(org.json.JSONObject p0) { return null; }
    }
}
