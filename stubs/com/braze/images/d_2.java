// Stand-in for an internal of the Braze SDK's image loader under its short name (not served): log
// lines of the SDK's that merged lambdas of the app ask for; none in this stand-in.
package com.braze.images;

public final class d_2 {
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object d() { return null; }
    private d_2() {
    }

    public static Object a() {
        return null;
    }

    public static Object b() {
        return null;
    }

    public static Object c() {
        return null;
    }
}
