// Stand-in for Kakao AdFit's in-app browser (not served): its layout. c(layout, view) is a tap on
// it; no AdFit page is opened here, so it does nothing.
package com.kakao.adfit.common.inappbrowser.widget;

import android.view.View;

public class IABLayout {
    public static void c(IABLayout layout, View clicked) {
    }
}
