// Stand-in for the Braze SDK's UserJavascriptInterfaceBase (not served): only its helper that
// applies a notification subscription type to a user.
package com.braze.ui;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

public class UserJavascriptInterfaceBase {
    public static Object m(NotificationSubscriptionType type, BrazeUser user) {
        return user.setPushNotificationSubscriptionType(type);
    }
}
