// Stand-in for an internal of the Naver ad SDK (not in the tree and not served here) under its short
// name: b, h, j and n are steps of the SDK's video player that hand a g20_2.g_2 value to a g_2 owner. The
// SDK's player does not run here, so they do nothing.
package com.naver.ads.internal.video;

public final class m60_2 {
    private m60_2() {
    }

    public interface g_2 {
    }

    public static void h(g_2 owner, g20_2.g_2 value) {
    }

    public static void j(g_2 owner, g20_2.g_2 value) {
    }

    public static void n(g_2 owner, g20_2.g_2 value) {
    }

    public static void b(g_2 owner, g20_2.g_2 value) {
    }
}
