// Stand-in for Kakao AdFit's media ad view (not served): a plain frame; no media ad is ever loaded,
// so its click, mute and playback handlers that the app's merged listeners call do nothing.
package com.kakao.adfit.ads.media;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

public class MediaAdView extends FrameLayout {
    public MediaAdView(Context context) {
        super(context);
    }

    public MediaAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static void b(MediaAdView view) {
    }

    public static void h(MediaAdView view, View v) {
    }

    public static void i(MediaAdView view, View v) {
    }

    public static void j(MediaAdView view, View v) {
    }

    public static void k(MediaAdView view, View v) {
    }

    public static void n(MediaAdView view, View v) {
    }
}
