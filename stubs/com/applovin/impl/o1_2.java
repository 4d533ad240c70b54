// Stand-in for an internal of the AppLovin SDK (not in the tree and not served here) under its short
// name: a(target, view) is a tap inside the SDK's views; the SDK does not run here, so it does
// nothing.
package com.applovin.impl;

import android.view.View;

public class o1_2 {
    public static void a(o1_2 target, View clicked) {
    }
}
