// The Naver ad SDK's logger NasLogger (the files call NasLogger.a_3.x): hands each call on to
// the tree's AdsLog (a error, b warn, c debug, e info, f warn; a is AdsLog's minimum level).
package com.naver.ads;

import java.util.concurrent.atomic.AtomicInteger;

public final class NasLogger {
    public static final AtomicInteger a = AdsLog.INSTANCE.getMinLogLevel();

    public static final class a_3 {
        public static void a(String tag, String message, Object... args) {
            AdsLog.INSTANCE.e(tag, message, args);
        }

        public static void b(String tag, String message, Object... args) {
            AdsLog.INSTANCE.w(tag, message, args);
        }

        public static void c(String tag, String message, Object... args) {
            AdsLog.INSTANCE.d(tag, message, args);
        }

        public static void e(String tag, String message, Object... args) {
            AdsLog.INSTANCE.i(tag, message, args);
        }

        public static void f(String tag, String message, Object... args) {
            AdsLog.INSTANCE.w(tag, message, args);
        }
    }
}
