// Stand-in for an internal of the Naver ad SDK's full-screen ads (not in the tree, not served) under
// its short name: a(target, view) is a tap on its controls. No Naver ad is shown here, so it does
// nothing.
package com.naver.gfpsdk.internal.mediation.nda.fullscreen;

import android.view.View;

public class b_2 {
    public static void a(b_2 target, View clicked) {
    }
}
