// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served): non-fatal exceptions are
// handed to Sentry, which the app already carries (sentry-android).
package com.google.firebase.crashlytics;

import io.sentry.Sentry;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    public void recordException(Throwable throwable) {
        Sentry.captureException(throwable);
    }
}
