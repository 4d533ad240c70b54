/*
 * Holds one click's category, action and label and forwards them to Ga4Tracker as a type E record
 * named click_event. There, category and label are matched by substring and action by exact name.
 * Reading any companion member initializes every object it refers to, including GaClickEvents.
 */
package analytics

import org.json.JSONObject
import app.util.Logger2

data class GaClickEvent(
    val category: String,
    val action: String,
    val label: String) {

    companion object {
        @JvmField val HEADER_SOURCE = OnboardingStates
        @JvmField val FOOTER_SOURCE = SignUpStates
        @JvmField val LABEL_SOURCE = AppSettingsStates
        private val COMMON_EVENTS = GaClickEvents
        @JvmField val DEFAULT_SOURCE = HomeScreenStates
        @JvmField val FALLBACK_SOURCE = SearchConditions
    }

    /**
     * Logging is asynchronous: sendGa4Data returns before the event reaches Firebase.
     */
    fun sendClickEvent() {
        Logger2.printDebug("category :: $category")
        Logger2.printDebug("action :: $action")
        Logger2.printDebug("label :: $label")
        val obj = JSONObject()
        obj.put("type", "E")
        obj.put("event_name", "click_event")

        obj.put("category", category)
        obj.put("action", action)
        obj.put("label", label)

        Ga4Tracker.sendGa4Data(obj)
    }

    // The app's Java callers send the event under these names.
    fun send() = sendClickEvent()
    fun track() = sendClickEvent()
    fun trigger() = sendClickEvent()
}
