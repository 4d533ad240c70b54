// Stand-in for the Braze SDK's DefaultInAppMessageHtmlViewFactory (not served): log lines of the SDK's that merged lambdas of
// the app ask for; none in this stand-in.
package com.braze.ui.inappmessage.factories;

public class DefaultInAppMessageHtmlViewFactory {
    public static Object a() { return null; }
}
