// Stand-in for a Braze SDK manager under its short name (not served): a, d and e are the texts the
// SDK logs for a model it stores, adds and drops; nothing is stored here.
package com.braze.managers;

public final class r_2 {
    public static Object c(com.braze.models.l_2 p0) { return null; }
    public static Object j() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object b() { return null; }
    public static Object m() { return null; }
    public static Object a(long p0) { return null; }
    public static Object a(com.braze.managers.r_2 p0) { return null; }
    public static String a(com.braze.models.l_2 model) {
        return "Storing Braze model " + model;
    }

    public static String d(com.braze.models.l_2 model) {
        return "Adding Braze model " + model;
    }

    public static String e(com.braze.models.l_2 model) {
        return "Dropping Braze model " + model;
    }
}
