// Stand-in for the Braze SDK's InAppMessageHtmlBaseView$messageWebView$7 (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.ui.inappmessage.views;

public class InAppMessageHtmlBaseView$messageWebView$7 {
    public static Object a() { return null; }
    public static Object c(android.webkit.WebView.HitTestResult p0) { return null; }
    public static Object f(android.webkit.ConsoleMessage p0) { return null; }
}
