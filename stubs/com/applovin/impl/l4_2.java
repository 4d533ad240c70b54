// Stand-in for an internal of the AppLovin SDK (not in the tree and not served here) under its short
// name: n is a step the SDK runs on the main thread; the SDK does not run here, so it does nothing.
package com.applovin.impl;

public class l4_2 {
    public static void n(l4_2 target) {
    }

    /** other steps of the SDK's that merged runnables of the app call (BackPressRunnable kind 1, FlutterPopCleanupRunnable kind 1); nothing here */
    public static void q(l4_2 target) {
    }

    public static void j(l4_2 target) {
    }
}
