package com.applovin.impl;

/**
 * Stand-in for an AppLovin SDK internal (the SDK is not served here): b_2 is its three-value
 * callback, c runs the task it was given.
 */
public final class s4_2 {
    private s4_2() {
    }

    public interface b_2 {
        void a(boolean flag, Object first, Object second);
    }

    public static void c(Runnable task, boolean flag, Object first, Object second) {
        task.run();
    }
}
