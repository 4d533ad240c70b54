// Stand-in for the Braze SDK's BrazeNotificationStyleFactory (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.push;

public class BrazeNotificationStyleFactory {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object h() { return null; }
        public Object a() { return null; }
        public Object c() { return null; }
        public Object g() { return null; }
        public Object n(String p0) { return null; }
        public Object q() { return null; }
        public Object t() { return null; }
        public Object u() { return null; }
        public Object b() { return null; }
        public Object d() { return null; }
        public Object f() { return null; }
        public Object j() { return null; }
        public Object k() { return null; }
        public Object l() { return null; }
        public Object o() { return null; }
        public Object p() { return null; }
        public Object s() { return null; }
    }

}
