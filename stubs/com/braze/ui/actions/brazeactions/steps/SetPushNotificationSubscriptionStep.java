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

    /** a log line of the SDK's that a merged lambda of the app asks for; none in this stand-in */
    public static Object a(StepData data) {
        return null;
    }
}
