// Stand-in for a storage record of the Braze SDK under its short name (not served): the app only
// passes it to a log line's text.
package com.braze.storage;

public class z_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object a(String p0) { return null; }
}
