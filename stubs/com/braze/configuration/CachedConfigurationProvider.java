// Stand-in for the Braze SDK's CachedConfigurationProvider (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.configuration;

public class CachedConfigurationProvider {
    public static Object a() { return null; }
}
