// Stand-in for the Braze SDK's Banner (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.models;

public class Banner {
    public static Object b() { return null; }
}
