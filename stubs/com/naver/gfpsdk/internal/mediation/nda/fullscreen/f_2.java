// Stand-in for an internal of the Naver ad SDK's full-screen ads (not in the tree, not served) under
// its short name: a view group of its controls; a and b (view, clicked) are taps on them. No Naver ad is
// shown here, so it does nothing.
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

public class f_2 extends FrameLayout {
    public f_2(Context context) {
        super(context);
    }

    public static void a(f_2 target, View clicked) {
    }

    public static void b(f_2 target, View clicked) {
    }
}
