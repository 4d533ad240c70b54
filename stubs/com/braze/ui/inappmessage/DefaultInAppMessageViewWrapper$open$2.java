// Stand-in for the Braze SDK's DefaultInAppMessageViewWrapper$open$2 (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage;

public class DefaultInAppMessageViewWrapper$open$2 {
    public static Object b(com.braze.ui.inappmessage.DefaultInAppMessageViewWrapper p0, android.view.ViewGroup p1) { return null; }
}
