// Stand-in for the Braze SDK's WebContentUtils (not served): d() is a log line of the SDK's that a
// merged lambda of the app asks for; none in this stand-in.
package com.braze.support;

public final class WebContentUtils {
    public static Object l(java.lang.String p0) { return null; }
    public static Object i(kotlin.jvm.internal.Ref.ObjectRef p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object f() { return null; }
    public static Object k() { return null; }
    private WebContentUtils() {
    }

    public static Object d() {
        return null;
    }
}
