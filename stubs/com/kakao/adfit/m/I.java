// Stand-in for an internal of Kakao AdFit (not served) under its obfuscated name com.kakao.adfit.m.I:
// c is a step of the SDK's that SplashRunnable kind 1 runs on it; the SDK does not run here, so it
// does nothing.
package com.kakao.adfit.m;

public class I {
    public static void c(I target) {
    }
}
