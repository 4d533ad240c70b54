package com.google.firebase.sessions;

/**
 * Stand-in for Firebase Sessions (not served): there is no Firebase backend here, so no session is
 * tracked or sent.
 */
public class FirebaseSessions {
}
