package analytics

import org.json.JSONObject
import app.util.Logger2

data class GaClickEvent(
    val category: String,
    val action: String,
    val label: String) {

    companion object {
        val HEADER_SOURCE = OnboardingStates
        val FOOTER_SOURCE = SignUpStates
        val LABEL_SOURCE = AppSettingsStates
        private val COMMON_EVENTS = GaClickEvents
        val DEFAULT_SOURCE = HomeScreenStates
        val FALLBACK_SOURCE = SearchConditions
    }

    /**
     * Sent as a click_event whose category, action and label become event parameters through
     * Ga4Tracker.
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
}
