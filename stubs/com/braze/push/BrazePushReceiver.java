// Stand-in for the Braze SDK's BrazePushReceiver (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.push;

public class BrazePushReceiver {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object b() { return null; }
        public Object f() { return null; }
        public Object g(String p0) { return null; }
        public Object i() { return null; }
        public Object j() { return null; }
        public Object k() { return null; }
        public Object l(String p0) { return null; }
        public Object m() { return null; }
        public Object n(android.content.Intent p0) { return null; }
        public Object o() { return null; }
        public Object p(String p0) { return null; }
        public Object q() { return null; }
        public Object s(android.content.Intent p0) { return null; }
        public Object t() { return null; }
        public Object v() { return null; }
    }

}
