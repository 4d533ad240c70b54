package events

/**
 * Asks the main screen to switch to the my-page tab; the keyword search posts it on NavEventBus
 * before it closes.
 */
class MoveMyPageEvent
