// Stand-in for the Braze SDK's UserJavascriptInterfaceBase (not served): only its helper that
// applies a notification subscription type to a user, and the texts (c, k) that the SDK's
// JavaScript interface logs for a value it hands to a user.
package com.braze.ui;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

public class UserJavascriptInterfaceBase {
    public static Object n(java.lang.String p0, com.braze.BrazeUser p1) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object A(String p0) { return null; }
    public static Object b() { return null; }
    public static Object e(String p0) { return null; }
    public static Object p(String p0) { return null; }
    public static Object y(String p0) { return null; }
    public static Object m(NotificationSubscriptionType type, BrazeUser user) {
        return user.setPushNotificationSubscriptionType(type);
    }

    public static String c(String value, BrazeUser user) {
        return "Braze user " + user.getUserId() + ": " + value;
    }

    public static String k(String value, BrazeUser user) {
        return "Braze user " + user.getUserId() + " JavaScript value: " + value;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object i(String key, String value, BrazeUser user) {
        return null;
    }

    public static String G(String value, BrazeUser user) {
        return "Braze user " + (user == null ? null : user.getUserId()) + " JavaScript attribute: " + value;
    }

    public static String z(String value, BrazeUser user) {
        return "Braze user " + (user == null ? null : user.getUserId()) + " JavaScript call: " + value;
    }
}
