// Stand-in for the Braze SDK's BrazeFirebaseMessagingService (not served): log lines and values of the SDK's that merged lambdas of the app
// ask for; none in this stand-in.
package com.braze.push;

public class BrazeFirebaseMessagingService {
    public static final Companion Companion = new Companion();

    public static final class Companion {
        public Object b(String p0) { return null; }
        public Object d() { return null; }
        public Object f(String p0) { return null; }
        public Object h(String p0, String p1) { return null; }
        public Object l(String p0) { return null; }
    }

}
