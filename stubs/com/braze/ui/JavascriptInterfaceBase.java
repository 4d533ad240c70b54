// Stand-in for the Braze SDK's in-app message JavaScript interface (not served): a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in.
package com.braze.ui;

public class JavascriptInterfaceBase {
    public static Object b(String value) {
        return null;
    }
}
