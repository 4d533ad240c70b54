/*
 * Handles Braze push events by logging whether each is an open or a receipt and recording the open
 * flag in BrazeHelper.pushOpened.
 */
package analytics

import app.util.Logger2
import com.braze.enums.BrazePushEventType
import com.braze.events.BrazePushEvent
import com.braze.events.IEventSubscriber
import com.braze.models.push.BrazeNotificationPayload

class PushEventSubscriber : IEventSubscriber<BrazePushEvent> {
    override fun trigger(event: BrazePushEvent) {
        val payload: BrazeNotificationPayload = event.notificationPayload
        // Identity comparison is enough because enum constants are singletons.
        val isPushOpenEvent = event.eventType === BrazePushEventType.NOTIFICATION_OPENED
        Logger2.printDebug("subscribeToPushNotificationEvents isPushOpenEvent :: $isPushOpenEvent")

        // The flag is written on every event, so a received or other event after an open clears
        // it; readers see only the latest event's type.
        BrazeHelper.pushOpened = isPushOpenEvent
        val isPushReceivedEvent = event.eventType === BrazePushEventType.NOTIFICATION_RECEIVED
        Logger2.printDebug("subscribeToPushNotificationEvents isPushReceivedEvent :: $isPushReceivedEvent")

        // simply reading direct properties from the BrazePushEvent object
        event.eventType
        payload.titleText
        payload.notificationReceivedTimestampMillis

        Logger2.printDebug("subscribeToPushNotificationEvents deeplink :: ${payload.deeplink}")

        payload.brazeExtras.getString("my first kvp")
        payload.brazeExtras.getString("my second kvp")
    }
}
