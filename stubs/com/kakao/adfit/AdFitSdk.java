package com.kakao.adfit;

import android.webkit.WebView;

/**
 * Stand-in for Kakao AdFit's SDK entry (not served): register would let AdFit's scripts in the web
 * view reach the native SDK; with no SDK here, the web view is left as it is.
 */
public final class AdFitSdk {

    private AdFitSdk() {
    }

    public static void register(WebView webView) {
    }
}
