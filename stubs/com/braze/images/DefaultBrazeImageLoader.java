// Stand-in for the Braze SDK's DefaultBrazeImageLoader (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.images;

public class DefaultBrazeImageLoader {
    public static Object h(String p0) { return null; }
    public static Object k(String p0) { return null; }
    public static Object m(String p0) { return null; }
    public static Object n() { return null; }
    public static Object o() { return null; }
}
