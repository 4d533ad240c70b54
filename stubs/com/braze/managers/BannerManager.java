// Stand-in for an internal of the Braze SDK's managers (not served): a log line
// of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.managers;

public final class BannerManager {
    public static Object b() { return null; }
    public static Object c() { return null; }
    public static Object c(com.braze.models.Banner p0) { return null; }
    public static Object d(com.braze.models.Banner p0) { return null; }
    public static Object e(java.lang.String p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b(com.braze.managers.d_2 p0) { return null; }
    public static Object h() { return null; }
    public static Object h(String p0) { return null; }
    public static Object i() { return null; }
    public static Object i(String p0) { return null; }
    public static Object k() { return null; }
    public static Object l() { return null; }
    private BannerManager() {
    }

    public static Object g() {
        return null;
    }
}
