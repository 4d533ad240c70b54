// Stand-in for the Braze SDK's BrazePushEventType (not served).
package com.braze.enums;

public enum BrazePushEventType {
    NOTIFICATION_RECEIVED, NOTIFICATION_OPENED, NOTIFICATION_DELETED
}
