package app.navigation.events

/**
 * Posted when the first sub page after onboarding closes, so the service introduction can show.
 */
class ServiceIntroduceEvent
