// Stand-in for the Braze SDK's file helpers (not served): h is the text the SDK logs for a file
// scope that it deletes; nothing is deleted here.
package com.braze.support;

public final class BrazeFileUtils {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object c(String p0) { return null; }
    public static String h(String scope) {
        return "Deleting Braze files of " + scope;
    }
}
