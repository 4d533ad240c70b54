// Stand-in for an internal of the Naver ad SDK core (not in the tree, not served) under its short
// name: a view's click steps (the SDK's click handlers); no Naver ad is shown here, so they do
// nothing.
package com.naver.gfpsdk.internal.mediation.nativevideo;

import android.view.View;

import kotlin.jvm.functions.Function0;

public class e0_2 {
    public static void a(Function0<?> onClick, View clicked) {
    }

    public static void a(e0_2 target, View clicked) {
    }
}
