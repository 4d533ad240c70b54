package app.system.model

/**
 * Posted on RxBus by the push-agreement popup's button: the agreement's type (the popup's
 * position) and the value chosen, which the main screen sends on and reloads with.
 */
data class AgreePushData(val type: Int, val suit: String)
