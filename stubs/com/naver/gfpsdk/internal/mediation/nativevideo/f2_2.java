// Stand-in for an internal of the Naver ad SDK core (not in the tree, not served) under its short
// name: a dialog of the SDK's; a(dialog, view) is a tap on it. No Naver ad is shown here, so it does
// nothing.
package com.naver.gfpsdk.internal.mediation.nativevideo;

import android.view.View;

public class f2_2 {
    public static void a(f2_2 target, View clicked) {
    }
}
