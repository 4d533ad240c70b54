// Stand-in for the Braze SDK's InAppMessageHtmlBaseView (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.views;

public class InAppMessageHtmlBaseView {
    public static Object c(android.webkit.WebView p0) { return null; }
    public static Object a() { return null; }
    public static Object h() { return null; }
    public static Object i() { return null; }
}
