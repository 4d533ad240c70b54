package com.tellania.app.fcm;

/**
 * Missing from the first commit, written from its caller (ConsumerDispatch kind 2, the reply to a
 * push-token registration): the app's push-token service class. Only the class-init marker the
 * caller reads is here.
 */
public final class FirebaseInstanceIDService {
    public static final int stableFlags = 0;
}
