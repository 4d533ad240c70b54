package com.google.firebase.sessions;

import ln.RestrictedComponentContainer;

/**
 * Stand-in for the Firebase Sessions registrar (not served): its component factory (short name a)
 * builds the sessions component, which tracks nothing here.
 */
public class FirebaseSessionsRegistrar {
    public static FirebaseSessions a(RestrictedComponentContainer container) {
        return new FirebaseSessions();
    }
}
