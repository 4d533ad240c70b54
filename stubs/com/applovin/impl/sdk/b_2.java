// Stand-in for an internal of the AppLovin SDK (not in the tree and not served here) under its short
// name: a is a step the SDK runs on the main thread; the SDK does not run here, so it does nothing.
package com.applovin.impl.sdk;

public class b_2 {
    public static void a(b_2 target) {
    }
}
