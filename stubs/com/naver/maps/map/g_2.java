// Stand-in for the Naver Maps SDK's entry under its short name (the SDK is not served): the
// authorization failure and its listener that the map plugin's auth channel names.
package com.naver.maps.map;

public class g_2 {
    /** An authorization failure of the map client, with the SDK's error code. */
    public static class a_2 extends Exception {
        public final String Z;

        public a_2(String errorCode, String message) {
            super(message);
            this.Z = errorCode;
        }
    }

    /** Told of an authorization failure. */
    public interface h_2 {
        void a(a_2 exception);
    }
}
