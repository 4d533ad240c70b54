// Stand-in for the Braze SDK's Braze (not served): one instance per process that keeps the current
// user, the push token, the advertising id and the custom events logged, in memory. Nothing is
// sent; requestImmediateDataFlush counts the flushes asked for.
package com.braze;

import android.content.Context;

import com.braze.events.BrazePushEvent;
import com.braze.events.IEventSubscriber;
import com.braze.models.outgoing.BrazeProperties;

import java.util.ArrayList;
import java.util.List;

public class Braze {
    public static Object B() { return null; }
    public static Object C1() { return null; }
    public static Object f0() { return null; }
    public static Object g0() { return null; }
    public static Object l1() { return null; }
    public static Object u0() { return null; }
    public static Object z0() { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object A0(com.braze.Braze p0, com.braze.events.InAppMessageEvent p1) { return null; }
    public static Object B0() { return null; }
    public static Object C() { return null; }
    public static Object F() { return null; }
    public static Object F0(com.braze.Braze p0) { return null; }
    public static Object F1() { return null; }
    public static Object G1(String p0) { return null; }
    public static Object H() { return null; }
    public static Object H0() { return null; }
    public static Object I() { return null; }
    public static Object I0() { return null; }
    public static Object I1() { return null; }
    public static Object K0() { return null; }
    public static Object N0() { return null; }
    public static Object O0(String p0) { return null; }
    public static Object P0() { return null; }
    public static Object Q() { return null; }
    public static Object Q0() { return null; }
    public static Object S0() { return null; }
    public static Object T() { return null; }
    public static Object Y() { return null; }
    public static Object Y0() { return null; }
    public static Object Z0() { return null; }
    public static Object a() { return null; }
    public static Object a1() { return null; }
    public static Object b0() { return null; }
    public static Object b1() { return null; }
    public static Object c1() { return null; }
    public static Object d() { return null; }
    public static Object e0() { return null; }
    public static Object f1() { return null; }
    public static Object g() { return null; }
    public static Object h() { return null; }
    public static Object h0() { return null; }
    public static Object i0(com.braze.Braze p0) { return null; }
    public static Object j(com.braze.Braze p0, com.braze.events.InAppMessageEvent p1) { return null; }
    public static Object j1() { return null; }
    public static Object l(String p0, String p1) { return null; }
    public static Object l0() { return null; }
    public static Object o() { return null; }
    public static Object o1() { return null; }
    public static Object p(String p0) { return null; }
    public static Object p1() { return null; }
    public static Object q() { return null; }
    public static Object q1() { return null; }
    public static Object r1(String p0) { return null; }
    public static Object t() { return null; }
    public static Object u() { return null; }
    public static Object w() { return null; }
    public static Object w0() { return null; }
    public static Object y() { return null; }
    public static Object z1() { return null; }
    public static final Companion Companion = new Companion();

    public static final class Companion {
        // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
        public Object d() { return null; }
        public Object g() { return null; }
        public Object h() { return null; }
        public Object o() { return null; }
        public Object q() { return null; }
        public Object c() { return null; }
        public Object e() { return null; }
        public Object i() { return null; }
        public Object j() { return null; }
        public Object k() { return null; }
        public Object l() { return null; }
        public Object m() { return null; }
        public Object n() { return null; }
        public Object p(com.braze.configuration.BrazeConfig p0) { return null; }
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object B1() {
        return null;
    }

    private static Braze instance;

    /** a custom event as logged */
    public static final class LoggedEvent {
        public final String name;
        public final BrazeProperties properties;

        LoggedEvent(String name, BrazeProperties properties) {
            this.name = name;
            this.properties = properties;
        }
    }

    private BrazeUser currentUser = new BrazeUser(null);
    private String registeredPushToken;
    private String googleAdvertisingId;
    private boolean adTrackingLimited;
    private int flushRequests;
    private final List<LoggedEvent> events = new ArrayList<>();
    private final List<IEventSubscriber<BrazePushEvent>> pushSubscribers = new ArrayList<>();

    // Short-named members that merged lambdas of the app call: the SDK's log-line text for an
    // in-app message event, and two default values of the SDK's, which this stand-in does not have.
    public static String L(com.braze.events.InAppMessageEvent event) {
        return "In-app message event: " + event;
    }

    public static Object v0() {
        return null;
    }

    public static Object T0() {
        return null;
    }

    public static synchronized Braze getInstance(Context context) {
        if (instance == null) instance = new Braze();
        return instance;
    }

    public BrazeUser getCurrentUser() { return currentUser; }

    public void changeUser(String userId) {
        if (userId == null || userId.isEmpty()) return;
        if (userId.equals(currentUser.getUserId())) return;
        currentUser = new BrazeUser(userId);
    }

    public String getRegisteredPushToken() { return registeredPushToken; }

    /**
     * The real SDK registers the token with Braze for push delivery; this stub only keeps it for
     * getRegisteredPushToken.
     */
    public void setRegisteredPushToken(String token) { this.registeredPushToken = token; }

    public String getGoogleAdvertisingId() { return googleAdvertisingId; }

    /**
     * The real SDK forwards the id and the limit flag to Braze; here both only stay in fields.
     */
    public void setGoogleAdvertisingId(String id, boolean limitAdTracking) {
        this.googleAdvertisingId = id;
        this.adTrackingLimited = limitAdTracking;
    }

    public boolean isAdTrackingLimited() { return adTrackingLimited; }

    public void logCustomEvent(String name) { logCustomEvent(name, null); }

    /**
     * Events stay in memory in call order and are never sent, unlike the real SDK, which queues
     * them for upload. Neither the name nor the properties are checked here.
     */
    public void logCustomEvent(String name, BrazeProperties properties) {
        events.add(new LoggedEvent(name, properties));
    }

    public List<LoggedEvent> getLoggedEvents() { return events; }

    /**
     * The real SDK sends its queued data to the Braze servers on this call. Here nothing is queued
     * or sent, so the call only raises the count that getFlushRequests reports.
     */
    public void requestImmediateDataFlush() { flushRequests++; }

    public int getFlushRequests() { return flushRequests; }

    public void subscribeToPushNotificationEvents(IEventSubscriber<BrazePushEvent> subscriber) {
        pushSubscribers.add(subscriber);
    }

    /** hands a push event to the subscribers, as the SDK does when a push arrives or is opened */
    public void publishPushEvent(BrazePushEvent event) {
        for (IEventSubscriber<BrazePushEvent> s : new ArrayList<>(pushSubscribers)) s.trigger(event);
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object O(String value) {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object J1() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object J0() {
        return null;
    }
    public static Object A1() { return null; }
    public static Object o0(android.app.Activity p0, Braze p1) { return null; }
}
