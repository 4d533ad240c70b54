/*
 * Turns app events into Firebase Analytics calls. trackCampaign reads campaign parameters from a
 * deep-link or push URI and logs them as one campaign_details event. sendPageView and other
 * callers pass a JSONObject to sendGa4Data. That method adds ad ids, login state and stored custom
 * dimensions on a main-thread coroutine, then splits the keys into user properties and event
 * parameters. The custom dimension list stays cached between calls and is dropped whenever the
 * login flag reads false.
 */
package analytics

import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.util.Base64
import com.tellania.app.TellaniaApp
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.gson.Gson
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.analytics2.GaCustom
import app.analytics2.GaDeepLink
import org.json.JSONObject
import app.util.Logger2
import app.util.PrefsUtil
import java.net.URLDecoder

object Ga4Tracker {
    /**
     * Custom dimensions parsed from the GOOGLE_GA_CUSTOM preference; filled only while logged in
     * and reset to null on a logged-out send.
     */
    private var customDimensions: ArrayList<GaCustom>? = null

    /**
     * Percent-decodes as UTF-8 and returns the input unchanged when an escape is malformed, so
     * "a%20b" gives "a b" while "100%" comes back as is.
     */
    private fun decodeOrRaw(value: String?): String? =
        try { URLDecoder.decode(value, "UTF-8") } catch (e: IllegalArgumentException) { value }

    /**
     * Only "deeplink" and "apppush" add parameters; any other data value still logs
     * campaign_details with an empty bundle.
     */
    fun trackCampaign(context: Context, uri: Uri, data: String) {
        val mFirebaseAnalytics = FirebaseAnalytics.getInstance(context)
        var deepLinkURL: String? = uri.toString()
        val params = Bundle()

        if (data == "deeplink") {
            val deepType = uri.getQueryParameter("type").orEmpty()

            val isBraze = deepType == "brazePush"

            uri.getQueryParameter("param")?.let {
                val json = try {
                    // The param value is read as Base64-encoded JSON; if decoding throws, the raw
                    // text goes to Gson instead.
                    String(Base64.decode(it.toByteArray(Charsets.UTF_8), Base64.DEFAULT), Charsets.UTF_8)
                } catch (e: Throwable) { it }

                val entity = try {
                    Gson().fromJson(json, GaDeepLink::class.java)
                } catch (e: Exception) { GaDeepLink() } ?: GaDeepLink()

                // Only non-null fields are added, each URL-decoded; for a Braze link, source and
                // medium are then overwritten below.
                entity.run {
                    getSource()?.let { params.putString("source", decodeOrRaw(getSource())) }
                    getMedium()?.let { params.putString("medium", decodeOrRaw(getMedium())) }
                    getTerm()?.let { params.putString("term", decodeOrRaw(getTerm())) }
                    getContent()?.let { params.putString("content", decodeOrRaw(getContent())) }
                    getCampaign()?.let { params.putString("campaign", decodeOrRaw(getCampaign())) }
                }
            }

            if (isBraze) {
                params.putString("screen_name", "앱푸시(braze)")
                params.putString("source", "braze")
                params.putString("medium", "apppush")
            } else {
               params.putString("screen_name", "딥링크")
            }
        }else if (data == "apppush") {
            params.putString("screen_name", "앱푸시(mpush)")
            params.putString("source", "push.sample.example")
            params.putString("medium", "apppush")

            val url = if (deepLinkURL!!.contains("://")) uri.encodedQuery else deepLinkURL
            if (url != null) {
                val idx = url.split("&").toTypedArray()
                for (item in idx) {
                    // Position after the first '='; with no '=' it is 0 and the whole item becomes
                    // the value. Keys match anywhere in the item, and the first matching branch
                    // wins.
                    val t = item.indexOf("=") + 1
                    if (item.contains("utm_term")) {
                        val s = item.substring(t)
                        params.putString(
                            "term",
                            decodeOrRaw(s)
                        )
                    } else if (item.contains("utm_content")) {
                        val s = item.substring(t)
                        params.putString(
                            "content",
                            decodeOrRaw(s)
                        )
                    } else if (item.contains("utm_campaign")) {
                        val s = item.substring(t)
                        params.putString(
                            "campaign",
                            decodeOrRaw(s)
                        )
                    }
                }
            }
        }
        mFirebaseAnalytics.logEvent("campaign_details", params)
    }

    /**
     * Builds a type P record that sendGa4Data logs as screen_view; dimension4 is not a
     * user-property number, so APP goes out as an event parameter.
     */
    fun sendPageView(title: String, location: String) {
        Logger2.printDebug("title ::$title")
        Logger2.printDebug("location ::$location")
        val obj = JSONObject()
        obj.put("type", "P")
        obj.put("title", title)
        obj.put("location", location)
        obj.put("dimension4", "APP")
        sendGa4Data(obj)
    }

    fun sendGa4Data(jsonData: JSONObject) {
        Logger2.printDebug("jsonData :: $jsonData")
        // Returns at once; the enrichment and logging run later on the main thread, so the passed
        // JSONObject is still being modified after this call returns.
        CoroutineScope(Dispatchers.Main).launch {
            try {
                // The ad id falls back to the saved preference when missing or empty, and an empty
                // string is sent if neither exists.
                if (AnalyticsUtil.adId == null || AnalyticsUtil.adId!!.isEmpty())
                    AnalyticsUtil.adId = PrefsUtil.getString("GOOGLE_CLIENT_SAVED_ID", "")

                jsonData.put("dimension1", AnalyticsUtil.adId ?: "")
                jsonData.put("dimension2", AnalyticsUtil.gaid)

                // When logged out the cache is cleared; when logged in it is parsed from
                // preferences only if null or empty, so later sends reuse the same list.
                PrefsUtil.getBoolean("isLogin", false).also {
                    if (!it) {
                        customDimensions = null // 로그아웃일경우 초기화
                    } else if (customDimensions == null || customDimensions!!.isEmpty()) {
                        val gaCustom: String = PrefsUtil.getString("GOOGLE_GA_CUSTOM", "")
                        if (!gaCustom.isEmpty())
                            customDimensions = Gson().fromJson(gaCustom, CustomDimensionListType().type)
                    }
                    customDimensions?.forEach {
                        // Entries with an empty index or value are skipped; index "12" with value
                        // "A" becomes key dimension12.
                        if (!(it.getIndex().isNullOrEmpty() || it.getValue().isNullOrEmpty()))
                            jsonData.put("dimension${it.getIndex()}", it.getValue() ?: "")
                    }
                }
                jsonData.put("dimension22", if(PrefsUtil.getBoolean("isLogin", false)) "Y" else "N")
            } catch (e: Exception) {e.printStackTrace()}

            // An enrichment failure is only printed, and the record is still sent with whatever
            // fields were added before it.
            try {
                val firebaseAnalytics = FirebaseAnalytics.getInstance(TellaniaApp.ContextHolder.getAppContext())

                val mBundle = Bundle()
                // Category and label keys are put here first and then rewritten by the
                // non-dimension branch below, with the same value or its shortened form.
                for (k in jsonData.keys()) {
                    val key = k.toString()
                    if (key.contains("category")) mBundle.putString(key, jsonData.getString(key))
                    if (key == "action") mBundle.putString(key, jsonData.getString(key))
                    if (key.contains("label")) mBundle.putString(key, jsonData.getString(key))

                    // The number left after removing "dimension" picks the route: listed numbers
                    // become user properties and stay out of the bundle, while others such as
                    // dimension22 travel as event parameters.
                    if (key.contains("dimension")) {
                        when (key.replace("dimension","")) {
                            "1", "2", "3", "5", "6", "7", "8", "9",
                            "20", "21", "29" -> { // 사용자 속성으로 설정
                                firebaseAnalytics.setUserProperty(key, jsonData.getString(key))
                            }
                            "10", "11", "12", "13", "14", "15", "16", "17", "18", "19",
                            "23", "24", "25", "26", "27",
                            "30", "31", "32", "33", "34" -> {	// 사용자 속성으로 설정
                                firebaseAnalytics.setUserProperty(key, jsonData.getString(key))
                            }
                            "41", "53", "54", "55" -> {	// 첫 '.' 앞부분만 전송
                                // Keeps the text before the first '.', e.g. "1.5" becomes "1"; a
                                // value without a '.' passes whole.
                                val value = jsonData.getString(key)
                                mBundle.putString(key, value.split(".").get(0))
                            }
                            else -> {
                                mBundle.putString(key, jsonData.getString(key))
                            }
                        }
                    } else {
                        val value = jsonData.getString(key)
                        // Values longer than 500 characters are cut at the first '.'; one with no
                        // '.' keeps its full length.
                        if (value.length > 500) //value length limit 체크
                            mBundle.putString(key, value.split(".").get(0))
                        else
                            mBundle.putString(key, jsonData.getString(key))
                    }

                    // Replaces the string put above with a double; a non-numeric metric throws,
                    // and the catch then ends the send, so nothing is logged.
                    if (key.contains("metric")) mBundle.putDouble(key, jsonData.getDouble(key))

                    // dimension5 is also a user-property number, so it is set both as a property
                    // and as the user id.
                    if (key == "dimension5")
                        firebaseAnalytics.setUserId(jsonData.getString(key))
                }

                // A record without type throws here and nothing is logged; one that is neither
                // type P nor carries event_name is dropped.
                if (jsonData.getString("type") == "P") {
                    // screen_name falls back to an empty string when title is absent.
                    mBundle.putString("screen_name" , if (jsonData.has("title")) jsonData.getString("title") else "")
                    // location 의 첫 '.' 앞부분을 screen_class 로 사용, 비어 있으면 넣지 않음
                    val screenClass = if (jsonData.has("location")) jsonData.getString("location").split(".").get(0) else ""
                    if (screenClass.isNotEmpty()) mBundle.putString("screen_class", screenClass)
                    firebaseAnalytics.logEvent("screen_view", mBundle)
                } else if (jsonData.has("event_name")) {
                    // The event_name and type keys themselves were also copied into the bundle as
                    // parameters.
                    val eventName: String = jsonData.getString("event_name")
                    firebaseAnalytics.logEvent(eventName, mBundle)
                }
            } catch (e: Exception) {e.printStackTrace()}
        }
    }
}
