package com.braze.analytics

import com.braze.models.ObserverEntry
import com.braze.models.outgoing.event.OutgoingEvent
import com.braze.support.BrazeLogger
import com.braze.support.BrazeLogger.brazelog

/**
 * The implementation required to create Braze Feed card events. This implementation ignores all card control
 * and card dismissal events.
 */
class FeedCardEventFactory: AdEvent {
    /**
     * Viewed events are not supported for Feed cards. This logs a warning and returns null.
     */
    override fun createFeedCardViewedEvent(cardId: String): ObserverEntry? {
        brazelog(BrazeLogger.Priority.W) {
            "Cannot create card dismissed event for Feed card. Returning null. Card id: $cardId"
        }
        // Not supported for Feed cards.
        return null
    }

    /**
     * Click events are passed to the shared card click event.
     */
    override fun createFeedCardClickedEvent(cardId: String): ObserverEntry? = OutgoingEvent.createCardClickEvent(cardId)

    /**
     * Control events are not supported. This logs a warning and returns null.
     */
    override fun createFeedCardControlEvent(cardId: String): ObserverEntry? {
        brazelog(BrazeLogger.Priority.W) {
            "Cannot create card control event for Feed card. Returning null. Card id: $cardId"
        }
        // Not supported for Feed cards.
        return null
    }

    /**
     * Dismissal events are sent, despite the class note.
     */
    override fun createFeedCardDismissedEvent(cardId: String): ObserverEntry? = OutgoingEvent.createCardDismissedEvent(cardId)
}
