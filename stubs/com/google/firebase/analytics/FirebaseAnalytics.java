// Stand-in for Firebase Analytics (GA4; firebase-analytics is not served): keeps the events logged,
// the user id and the user properties in memory, per process. Nothing is sent. The field a is the
// SDK's measurement client under its short name; its zzk(origin, name, value, ...) sets a user
// property.
package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public final class FirebaseAnalytics {
    private static FirebaseAnalytics instance;

    /** an event as logged */
    public static final class LoggedEvent {
        public final String name;
        public final Bundle params;

        LoggedEvent(String name, Bundle params) {
            this.name = name;
            this.params = params;
        }
    }

    /** the measurement client */
    public final class Client {
        public void zzk(String origin, String name, Object value, boolean fromApp) {
            userProperties.put(name, value == null ? null : String.valueOf(value));
        }
    }

    public final Client a = new Client();
    private String userId;
    private final Map<String, String> userProperties = new HashMap<>();
    private final List<LoggedEvent> events = new ArrayList<>();

    public static synchronized FirebaseAnalytics getInstance(Context context) {
        if (instance == null) instance = new FirebaseAnalytics();
        return instance;
    }

    /**
     * Keeps the Bundle itself, not a copy, in a list that is never trimmed; Firebase Analytics
     * sends the event instead.
     */
    public void logEvent(String name, Bundle params) {
        events.add(new LoggedEvent(name, params));
    }

    public void setUserProperty(String name, String value) {
        userProperties.put(name, value);
    }

    public void setUserId(String id) {
        this.userId = id;
    }

    public String getUserId() { return userId; }

    public Map<String, String> getUserProperties() { return userProperties; }

    /**
     * Not part of Firebase Analytics; hands out the live list.
     */
    public List<LoggedEvent> getLoggedEvents() { return events; }
}
