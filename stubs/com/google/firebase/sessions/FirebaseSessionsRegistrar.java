package com.google.firebase.sessions;

import ln.b0_2;

/**
 * Stand-in for the Firebase Sessions registrar (not served): its component factory (short name a)
 * builds the sessions component, which tracks nothing here.
 */
public class FirebaseSessionsRegistrar {
    public static FirebaseSessions a(b0_2 container) {
        return new FirebaseSessions();
    }
}
