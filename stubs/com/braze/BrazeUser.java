// Stand-in for the Braze SDK's BrazeUser (not served): keeps the user's custom attributes in memory.
package com.braze;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BrazeUser {
    public static Object P(java.lang.String p0) { return null; }
    public static Object R(java.lang.String p0) { return null; }
    public static Object c(java.lang.String p0) { return null; }
    public static Object v(java.lang.String p0) { return null; }
    // log lines of the SDK's that merged lambdas of the app ask for; none in this stand-in
    public static Object A(com.braze.enums.NotificationSubscriptionType p0) { return null; }
    public static Object F() { return null; }
    public static Object J() { return null; }
    public static Object L(String p0) { return null; }
    public static Object M() { return null; }
    public static Object O() { return null; }
    public static Object U(String p0) { return null; }
    public static Object Y() { return null; }
    public static Object g() { return null; }
    public static Object h(String p0) { return null; }
    public static Object l(String p0) { return null; }
    public static Object n(String p0) { return null; }
    public static Object o() { return null; }
    public static Object x() { return null; }
    public static Object z(String p0) { return null; }
    /** A default value of the SDK's (short name merged lambdas call); none in this stand-in. */
    public static Object u() {
        return null;
    }

    private final String userId;
    private final Map<String, Object> attributes = new HashMap<>();

    BrazeUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() { return userId; }

    public Map<String, Object> getCustomAttributes() { return attributes; }

    public boolean setCustomUserAttribute(String key, String value) { return put(key, value); }

    public boolean setCustomUserAttribute(String key, boolean value) { return put(key, value); }

    public boolean setCustomUserAttribute(String key, int value) { return put(key, value); }

    public boolean setCustomUserAttribute(String key, long value) { return put(key, value); }

    public boolean setCustomUserAttribute(String key, float value) { return put(key, value); }

    public boolean setCustomUserAttribute(String key, double value) { return put(key, value); }

    public boolean unsetCustomUserAttribute(String key) {
        attributes.remove(key);
        return true;
    }

    public boolean setCustomAttributeArray(String key, String[] values) {
        return put(key, new ArrayList<>(Arrays.asList(values)));
    }

    @SuppressWarnings("unchecked")
    public boolean addToCustomAttributeArray(String key, String value) {
        Object current = attributes.get(key);
        List<String> list = current instanceof List ? (List<String>) current : new ArrayList<>();
        list.add(value);
        return put(key, list);
    }

    public boolean removeFromCustomAttributeArray(String key, String value) {
        Object current = attributes.get(key);
        if (current instanceof List) ((List<?>) current).remove(value);
        return true;
    }

    /**
     * The real SDK keeps the push subscription state apart from custom attributes. This stub files
     * it in the same map under the key push_subscribe, so getCustomAttributes shows it.
     */
    public boolean setPushNotificationSubscriptionType(com.braze.enums.NotificationSubscriptionType type) {
        return put("push_subscribe", type);
    }

    /**
     * Only a null or empty key is refused here. The real SDK sends accepted changes to Braze,
     * while this map stays in memory.
     */
    private boolean put(String key, Object value) {
        if (key == null || key.isEmpty()) return false;
        attributes.put(key, value);
        return true;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object p() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object m() {
        return null;
    }

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object S() {
        return null;
    }

    /** A log line of the SDK's that a merged lambda of the app (ObjectSwitchSupplierD kind 2) asks for; none in this stand-in. */
    public static Object H(String p0) {
        return null;
    }
}
