// Stand-in for the Braze SDK's runtime configuration provider (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.configuration;

public class RuntimeAppConfigurationProvider {
    public static Object a(BrazeConfig config) {
        return null;
    }
}
