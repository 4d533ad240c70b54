// Stand-in for the Braze SDK's BrazeConfigurationProvider (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.configuration;

public class BrazeConfigurationProvider {
    public static Object j() { return null; }
    public static Object u() { return null; }
    public static Object g() { return null; }
    public static Object i() { return null; }
    public static Object l() { return null; }
    public static Object m() { return null; }
    public static Object o() { return null; }
    public static Object p() { return null; }
    public static Object r(String p0) { return null; }
    public static Object s() { return null; }
    public static Object t() { return null; }
}
