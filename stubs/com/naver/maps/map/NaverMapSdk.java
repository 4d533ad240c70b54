// Stand-in for the Naver Maps SDK's entry NaverMapSdk (the SDK is not served): the
// authorization failure and its listener that the map plugin's auth channel names.
package com.naver.maps.map;

public class NaverMapSdk {
    /** An authorization failure of the map client, with the SDK's error code. */
    public static class AuthFailedException extends Exception {
        public final String Z;

        public AuthFailedException(String errorCode, String message) {
            super(message);
            this.Z = errorCode;
        }
    }

    /** Told of an authorization failure. */
    public interface OnAuthFailedListener {
        void a(AuthFailedException exception);
    }
}
