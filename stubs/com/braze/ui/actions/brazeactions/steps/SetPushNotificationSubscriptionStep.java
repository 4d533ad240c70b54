// Stand-in for the Braze SDK's SetPushNotificationSubscriptionStep (not served): b applies a push
// notification subscription type to the user, as the in-app message action step does.
package com.braze.ui.actions.brazeactions.steps;

import com.braze.BrazeUser;
import com.braze.enums.NotificationSubscriptionType;

public final class SetPushNotificationSubscriptionStep {
    private SetPushNotificationSubscriptionStep() {
    }

    public static Object b(NotificationSubscriptionType type, BrazeUser user) {
        return user.setPushNotificationSubscriptionType(type);
    }
}
