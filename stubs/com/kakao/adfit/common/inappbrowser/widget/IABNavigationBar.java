// Stand-in for Kakao AdFit's in-app browser (not served): its navigation bar. m(bar, view) is a tap
// on it; no AdFit page is opened here, so it does nothing.
package com.kakao.adfit.common.inappbrowser.widget;

import android.view.View;

public class IABNavigationBar {
    public static void m(IABNavigationBar bar, View clicked) {
    }
}
