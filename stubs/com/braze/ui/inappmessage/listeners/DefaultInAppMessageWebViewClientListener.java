// Stand-in for the Braze SDK's DefaultInAppMessageWebViewClientListener (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.listeners;

public class DefaultInAppMessageWebViewClientListener {
    public static Object c() { return null; }
}
