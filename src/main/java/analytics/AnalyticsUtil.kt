/*
 * Keeps the analytics advertising id (GAID) and the custom dimension list, and builds click events
 * that go out through AnalyticsSender. The GAID lives in a memory field backed by the
 * "GOOGLE_GAID" preference, so the gaid getter fills the field from preferences on demand. setGaid
 * either saves a given id or, when called with nothing and nothing is stored, fetches one on a
 * background thread. setCustomDimensions saves the list as JSON under "GOOGLE_GA_CUSTOM" and keeps
 * it in memory for dimensionFiveValue.
 */
package analytics

import android.content.Context
import com.tellania.app.TellaniaApp
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.gson.Gson
import app.analytics2.GaCustom
import app.util.PrefsUtil
import event.AnalyticsEvent

object AnalyticsUtil {

    private var cachedGaid: String? = null
    private var customDimensions: ArrayList<GaCustom>? = null
    var adId: String? = null

    @JvmStatic
    fun sendClickEvent(
        context: Context,
        category: String,
        action: String,
        label: String
    ) {
        // create gets action and label, each followed by a key name; the puts below then store
        // action and label again under their own keys, along with the category and the fixed type
        // and event name.
        val gaEvent = AnalyticsEvent.create(action, "action", label, "label")

        gaEvent.put("type", "E")
        gaEvent.put("event_name", "click_event")
        gaEvent.put("category", category)
        gaEvent.put("action", action)
        gaEvent.put("label", label)

        AnalyticsSender.send(gaEvent)
    }

    /**
     * Custom Dimension 값 중에서 index = 5 인 것만을 따로 반환
     */
    val dimensionFiveValue: String
        get() {
            if (customDimensions != null) {
                val len = customDimensions!!.size
                for (i in 0 until len) {
                    // The index is compared as the string "5". The first match wins, and a null
                    // value gives "". A null list or a list with no index "5" also gives "", so
                    // callers can't tell "missing" from "empty".
                    if (customDimensions!![i].getIndex() == "5") {
                        return if (customDimensions!![i].getValue() != null
                        ) customDimensions!![i].getValue()!!
                        else ""
                    }
                }
            }
            return ""
        }

    val gaid: String
        get() {
            // An empty cache counts as unset, so until a non-empty id is saved every read goes
            // back to preferences. A missing key reads as "".
            if (cachedGaid.isNullOrEmpty()
            ) {
                cachedGaid = PrefsUtil.mPreferences.getString(
                    "GOOGLE_GAID", ""
                ) ?: ""
            }

            return cachedGaid ?: ""
        }

    /**
     * Called as each screen is created: starts the advertising id lookup when none is stored yet.
     */
    @JvmStatic
    fun init(context: Context) {
        setGaid(null)
    }

    /**
     * 광고 ID 가져와서 저장한다.
     */
    fun setGaid(gaid: String?) {
        // A null or empty argument means "look it up", while a non-empty one is saved at once. The
        // lookup starts only when the getter finds no id in memory or in preferences.
        if (gaid.isNullOrEmpty()
        ) {
            if (this.gaid.isEmpty()
            ) {
                // getAdvertisingIdInfo blocks and may not be called on the main thread, hence the
                // plain Thread. cachedGaid is set only when the thread ends, so calls made before
                // then each start another lookup.
                Thread {
                    try {
                        // Google 광고ID 가져오기
                        val adIdInfo = AdvertisingIdClient.getAdvertisingIdInfo(
                            TellaniaApp.appContext()
                        )
                        // A null id is saved as "", which the checks above treat as unset, so the
                        // next setGaid(null) looks it up again.
                        val GAID = adIdInfo.id ?: ""
                        val editor = PrefsUtil.mPreferences.edit()
                        editor.putString("GOOGLE_GAID", GAID)
                        editor.apply()
                        cachedGaid = GAID
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }.start()
            }
        } else {
            val editor = PrefsUtil.mPreferences.edit()
            editor.putString("GOOGLE_GAID", gaid)
            editor.apply()
            cachedGaid = gaid
        }
    }

    fun setCustomDimensions(dimensions: ArrayList<GaCustom>?) {
        try {
            // A null or empty list is saved as "", not "[]".
            val gsonData =
                if ((dimensions != null) && !dimensions.isEmpty()) Gson().toJson(
                    dimensions
                )
                else ""
            val editor = PrefsUtil.mPreferences.edit()
            editor.putString("GOOGLE_GA_CUSTOM", gsonData)
            editor.apply()
            // dimensionFiveValue reads this field, not the saved JSON, so the two stay in step
            // only through this method.
            customDimensions = dimensions
        } catch (e: Exception) {
            // If serializing fails, both the preference and the field are cleared so they don't
            // disagree.
            val editor = PrefsUtil.mPreferences.edit()
            editor.putString("GOOGLE_GA_CUSTOM", "")
            editor.apply()
            customDimensions = null
        }
    }
}
