// Stand-in for the TNK offerwall SDK's UI (not in the tree and not served here): the web page of an
// ad's detail. Its a/b steps (clicks, a page's message, the toast) and the chrome client's log line
// belong to the SDK's UI, which does not run here (no offerwall is opened), so they do nothing.
package com.tnkfactory.ad.basic;

import android.view.View;
import android.webkit.JsResult;

public class AdDetailWebView {
    public static void a(AdDetailWebView view, View clicked) {
    }

    public static void a(AdDetailWebView view, String body) {
    }

    public static void b(AdDetailWebView view) {
    }

    public static class WebChromeClientClass {
        public static Object a(JsResult result) {
            return null;
        }
    }
}
