// Stand-in for Firebase Crashlytics (firebase-crashlytics is not served): non-fatal exceptions are
// written to the log and kept in memory, and so are the custom keys; nothing is sent.
package com.google.firebase.crashlytics;

import android.util.Log;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseCrashlytics {
    private static final FirebaseCrashlytics INSTANCE = new FirebaseCrashlytics();

    private final List<Throwable> recorded = new ArrayList<>();
    private final Map<String, String> customKeys = new HashMap<>();

    private FirebaseCrashlytics() {
    }

    public static FirebaseCrashlytics getInstance() {
        return INSTANCE;
    }

    /**
     * Keeps every throwable, null too, in a list that is never trimmed, and logs it; Crashlytics
     * queues it for upload.
     */
    public synchronized void recordException(Throwable throwable) {
        recorded.add(throwable);
        Log.w("FirebaseCrashlytics", "non-fatal exception recorded", throwable);
    }

    public synchronized void setCustomKey(String key, String value) {
        customKeys.put(key, value);
    }

    public synchronized List<Throwable> getRecordedExceptions() {
        return new ArrayList<>(recorded);
    }

    public synchronized Map<String, String> getCustomKeys() {
        return new HashMap<>(customKeys);
    }
}
