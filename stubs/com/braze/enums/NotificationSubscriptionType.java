// Stand-in for the Braze SDK's NotificationSubscriptionType (not served).
package com.braze.enums;

public enum NotificationSubscriptionType {
    OPTED_IN, SUBSCRIBED, UNSUBSCRIBED
}
