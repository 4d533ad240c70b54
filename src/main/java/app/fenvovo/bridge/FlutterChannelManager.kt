/*
 * Connects an Android activity to a Flutter engine over one method channel. setUpMethodChannel
 * binds the channel to the engine's messenger and installs a handler. The other members either
 * answer calls coming from Dart (soft input mode, toasts, the job page, analytics, preferences, ad
 * loading) or push events to Dart (back press, map moves, refresh). All of them share the
 * singleton's methodChannel and weak activity reference, so setUpMethodChannel must run before any
 * outgoing event can be delivered; until then the senders log and return. Incoming-call methods
 * answer through the supplied result, while outgoing ones only log Dart's reply.
 */
package app.fenvovo.bridge

import android.app.Activity
import android.os.Build
import android.util.Log
import android.view.WindowManager
import androidx.annotation.RequiresApi
import analytics.AnalyticsUtil
import analytics.Ga4Tracker
import app.auth.callback.FlutterChannelHandler
import app.codeselect.AdLoaderHolder
import app.codeselect.BoardAdLoadListener
import app.credential.CredentialHelper
import app.data.AppPrefs
import app.navigation2.Navigator
import app.search2.buildJobDetailUrl
import androidx.activity.result.ActivityResultLauncher
import app.util.PrefsUtil
import app.util.ToastMaker
import com.google.gson.Gson
import com.google.gson.JsonParseException
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition
import com.kakao.adfit.ads.na.AdFitBizBoardAdTemplateLayout
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import java.lang.ref.WeakReference

/**
 * As a Kotlin object this state is process-wide, so each activity that calls setUpMethodChannel
 * replaces the channel and activity reference left by the one before.
 */
object FlutterChannelManager {

    var cachedHelper: CredentialHelper? = null
    /**
     * Held weakly so the singleton does not keep a destroyed activity alive; readers call get()
     * and treat null as no activity, as notifyAndroidPop and loadFenvoVoAd do.
     */
    var activityRef: WeakReference<Activity>? = null
    var pendingResult: MethodChannel.Result? = null
    /**
     * Cleared by reset each time the channel is rebuilt.
     */
    var pendingValue: ActivityResultLauncher<String>? = null

    /**
     * Rebuilds the channel for the given activity: the old handler is detached, the weak reference
     * is replaced, and a new channel with a FlutterChannelHandler is attached to the engine from
     * FlutterEngineHolder. Any failure is logged and rethrown, so the caller sees it, and
     * methodChannel stays null after the earlier reset.
     */
    fun setUpMethodChannel(activity: Activity) {
        try {
            // reset runs first so the previous channel stops dispatching to its old handler before
            // a new one is registered on the messenger.
            reset()
            activityRef?.clear()
            activityRef = null
            activityRef = WeakReference(activity)

            val flutterEngine = FlutterEngineHolder.getOrCreateEngine(activity)

            // DartExecutor, BinaryMessenger, Renderer가 모두 준비되어야 채널 생성 가능
            val messenger = try {
                // takeIf gives null when the renderer is missing, and an exception while reading
                // the executor also becomes null, so both cases end in the IllegalStateException
                // below.
                flutterEngine.dartExecutor?.binaryMessenger?.takeIf { flutterEngine.renderer != null }
            } catch (e: Exception) {
                null
            } ?: throw IllegalStateException("Flutter engine is not ready for channel setup")

            // 새로운 MethodChannel 생성
            methodChannel = MethodChannel(messenger, "com.tellania.app.flutter")

            // ✅ MethodChannel.MethodCallHandler을 구현한 클래스
            methodChannel!!.setMethodCallHandler(FlutterChannelHandler(activity, 0))

        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Error setting up method channel", e)
            throw e
        }
    }


    /**
     * Detaches the handler before dropping the channel, so Dart calls on the old channel are no
     * longer routed here; the activity reference is left as it is.
     */
    fun reset() {
        methodChannel?.setMethodCallHandler(null)
        methodChannel = null
        pendingValue = null
    }

    /**
     * Asks Dart whether it consumed a back press and reports the answer through callback. Without
     * a channel or a live activity it answers false at once. Otherwise a Boolean reply is passed
     * on, and a null or non-Boolean reply counts as handled. An error, a missing Dart handler or a
     * thrown exception yields false.
     */
    fun notifyAndroidPop(callback: (Boolean) -> Unit) {
        if (methodChannel == null) {
            Log.w("FlutterChannelManager", "MethodChannel is null, returning false")
            callback(false)
            return
        }

        // Activity가 유효한지 확인
        val activity = activityRef?.get()
        if (activity == null) {
            Log.w("FlutterChannelManager", "Activity is null, returning false")
            callback(false)
            return
        }

        try {
            methodChannel?.invokeMethod(
                "onAndroidPopEvent",
                null,
                object : MethodChannel.Result {
                    override fun success(result: Any?) {
                        // Example: a reply of false passes false, while a reply of null or a
                        // string passes true.
                        val handled = (result as? Boolean) ?: true
                        Log.d("FlutterChannelManager", "notifyAndroidPop success: handled=$handled")
                        callback(handled)
                    }

                    override fun error(
                        errorCode: String,
                        errorMessage: String?,
                        errorDetails: Any?
                    ) {
                        Log.e(
                            "FlutterChannelManager",
                            "notifyAndroidPop error: $errorCode - $errorMessage"
                        )
                        callback(false)
                    }

                    override fun notImplemented() {
                        Log.w("FlutterChannelManager", "notifyAndroidPop not implemented")
                        callback(false)
                    }
                }
            )
            // Logged right after dispatch; Dart's reply arrives later through the Result above, so
            // the callback has usually not run yet.
            Log.d("FlutterChannelManager", "invokeMethod 호출 완료")
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "executeFlutterPop 예외: ${e.message}")
            e.printStackTrace()
            callback(false)
        }
    }
    /**
     * Set only by setUpMethodChannel and cleared by reset. The outgoing senders copy it into a
     * local first, so the null check and the call use the same reference.
     */
    private var methodChannel: MethodChannel? = null

    // Soft Input Mode 설정
    fun setSoftInputMode(activity: Activity, call: MethodCall, result: MethodChannel.Result) {
        // Maps the requested mode to a window soft input flag and answers true. A missing mode and
        // any unrecognised value both fall back to adjustResize, so "adjustFoo" resizes.
        try {
            val mode = call.argument<String>("mode") ?: "adjustResize"
            Log.d("FlutterChannelManager", "Setting soft input mode to: $mode")

            val window = activity.window
            // A null window answers WINDOW_ERROR instead of throwing.
            if (window != null) {
                val softInputMode = when (mode) {
                    "adjustResize" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                    "adjustPan" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN
                    "adjustNothing" -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
                    else -> WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
                }

                window.setSoftInputMode(softInputMode)
                Log.d("FlutterChannelManager", "Soft input mode set successfully to: $mode")
                result.success(true)
            } else {
                Log.e("FlutterChannelManager", "Activity window is null")
                result.error("WINDOW_ERROR", "Activity window is null", null)
            }
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Error setting soft input mode", e)
            result.error("SOFT_INPUT_ERROR", e.message, null)
        }
    }

    // Toast 메시지 표시
    @RequiresApi(Build.VERSION_CODES.R)
    fun showToast(activity: Activity, call: MethodCall, result: MethodChannel.Result) {
        // Shows message as a toast built by ToastMaker and answers true; failures answer
        // TOAST_ERROR.
        try {
            val message = call.argument<String>("message") ?: ""
            val bottomPadding = call.argument<Double>("bottomPadding") ?: 0.0

            // An absent message became an empty string above, so both cases answer INVALID_MESSAGE
            // and no toast is shown.
            if (message.isEmpty()) {
                result.error("INVALID_MESSAGE", "Message is empty", null)
                return
            }

            Log.d("FlutterChannelManager", "Showing toast: message=$message, bottomPadding=${bottomPadding.toInt()}")
            ToastMaker.makeToast(activity, message).show()
            result.success(true)
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Error showing toast", e)
            result.error("TOAST_ERROR", e.message, null)
        }
    }

    // 채용 정보 페이지 열기
    @RequiresApi(Build.VERSION_CODES.R)
    fun openRecruitPage(activity: Activity, call: MethodCall, result: MethodChannel.Result) {
        // Builds the job detail URL and opens it in a web popup. A missing recruitNo becomes 0 and
        // is still used in the URL; a missing apply flag means a plain view.
        try {
            val recruitNo = call.argument<Int>("recruitNo") ?: 0
            val isApply = call.argument<Boolean>("apply") ?: false
            val additionalQueryString = call.argument<String>("additionalQueryString") ?: ""

            Log.d("FlutterChannelManager", "recruitNo: $recruitNo, isApply: $isApply, additionalQueryString: $additionalQueryString")

            // Apply mode adds applyClick=y on top of isScrapReload=y; buildJobDetailUrl turns the
            // id and this map into the page URL.
            val query = if (isApply)
                mapOf(
                    "isScrapReload" to "y",
                    "applyClick" to "y"
                )
            else
                mapOf(
                    "isScrapReload" to "y"
                )
            var finalUrl = buildJobDetailUrl(recruitNo.toString(), query)
            // The extra string is appended verbatim after '&', so "from=home" gives
            // "...&from=home"; an empty string adds nothing.
            if(additionalQueryString.isNotEmpty())
                finalUrl = "$finalUrl&$additionalQueryString"

            Log.d("FlutterChannelManager", "finalUrl: $finalUrl")
            // Opened as a modal: it slides up from the bottom (open type 4).
            Navigator.openWebPopup(activity = activity, title = "채용 정보", url = finalUrl, openType = 4)
            result.success(true)
        } catch (e : Exception){
            // Exceptions from URL building or from opening the popup answer NAVIGATION_ERROR
            // without a log line.
            result.error("NAVIGATION_ERROR", e.message, null)
        }
    }


    // GA 이벤트 전송
    fun sendGaEvent(activity: Activity, call: MethodCall, result: MethodChannel.Result) {
        // Forwards a click event to AnalyticsUtil. Category, action and label must all be
        // non-empty, and a missing one counts as empty, so an absent label answers
        // INVALID_GA_PARAMS and nothing is sent.
        try {
            val category = call.argument<String>("category") ?: ""
            val action = call.argument<String>("action") ?: ""
            val label = call.argument<String>("label") ?: ""

            if (category.isEmpty() || action.isEmpty() || label.isEmpty()) {
                result.error("INVALID_GA_PARAMS", "Category, action, or label is empty", null)
                return
            }

            Log.d("FlutterChannelManager", "Sending GA event: category=$category, action=$action, label=$label")
            AnalyticsUtil.sendClickEvent(activity, category, action, label)

            result.success(true)
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Error sending GA event", e)
            result.error("GA_EVENT_ERROR", e.message, null)
        }
    }

    // GA 페이지뷰 전송 (Ga4Tracker 사용)
    fun sendGaPageView(call: MethodCall, result: MethodChannel.Result) {
        // Sends a page view through Ga4Tracker with pageName as the title and pageUrl as the
        // location. Either one missing or empty answers INVALID_GA_PARAMS, and failures reuse
        // sendGaEvent's GA_EVENT_ERROR code.
        try {
            val pageName = call.argument<String>("pageName") ?: ""
            val pageUrl = call.argument<String>("pageUrl") ?: ""
            if (pageName.isEmpty() || pageUrl.isEmpty()) {
                result.error("INVALID_GA_PARAMS", "pageName or pageUrl is empty", null)
                return
            }
            Log.d("FlutterChannelManager", "Sending GA page view: pageName=$pageName, pageUrl=$pageUrl")
            Ga4Tracker.sendPageView(title = pageName, location = pageUrl)
            result.success(true)
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Error sending GA event", e)
            result.error("GA_EVENT_ERROR", e.message, null)
        }
    }

    // Shared Preferences 설정
    fun setPreference(call: MethodCall, result: MethodChannel.Result) {
        // Writes one SharedPreferences entry chosen by type, which defaults to string. A value of
        // the wrong type is stored as that type's default, so type int with value "5" stores 0. An
        // unknown type writes nothing yet still answers success(null), and a missing key becomes
        // the empty-string key.
        val key = call.argument<String>("key") ?: ""
        val value = call.argument<Any?>("value")
        val type = call.argument<String>("type") ?: "string"

        when (type) {
            "string" -> PrefsUtil.mPreferences.edit().putString(key, value as? String ?: "").apply()
            "int" -> PrefsUtil.mPreferences.edit().putInt(key, (value as? Int) ?: 0).apply()
            "bool" -> PrefsUtil.mPreferences.edit().putBoolean(key, (value as? Boolean) ?: false).apply()
            "custom" -> {
                // MY_SPOT_LIST is stored as JSON so that getPreference can parse it back into
                // maps; a non-list value is stored as "[]".
                if (key == "MY_SPOT_LIST") {
                    // List to JSON string
                    val gson = Gson()
                    val jsonString = gson.toJson(value as? List<*> ?: emptyList<Any>())
                    PrefsUtil.mPreferences.edit().putString(key, jsonString ?: "").apply()
                    Log.d("FlutterChannel", "setPreference: key=$key, custom count=${(value as? List<*>)?.size ?: 0}, type=$type")
                } else {
                    // Other custom keys store value.toString(), so a null value is stored as the
                    // text "null".
                    PrefsUtil.mPreferences.edit().putString(key, value.toString()).apply()
                }
            }
        }

        result.success(null)
    }

    // Shared Preferences 가져오기
    fun getPreference(call: MethodCall, result: MethodChannel.Result) {
        // Reads one entry by type and answers with it. The string case ignores defaultValue and
        // returns "" when absent. The int and bool cases use defaultValue only when it has the
        // right type, otherwise 0 or false. An unknown type answers success(null) after a warning.
        try {
            val key = call.argument<String>("key") ?: ""
            val type = call.argument<String>("type") ?: "string"
            val defaultValue = call.argument<Any>("defaultValue")

            Log.d("FlutterChannelManager", "getPreference called: key=$key, type=$type, defaultValue=$defaultValue")

            val value = when (type) {
                "string" -> PrefsUtil.mPreferences.getString(key, "") ?: ""
                "int" -> PrefsUtil.mPreferences.getInt(key, (defaultValue as? Int) ?: 0)
                "bool" -> PrefsUtil.mPreferences.getBoolean(key, (defaultValue as? Boolean) ?: false)
                "custom" -> {
                    // Custom 타입(리스트 등) 지원
                    if (key == "MY_SPOT_LIST") {
                        // Both custom branches parse the stored string as a JSON list of maps. An
                        // absent or empty value, JSON null and malformed JSON all yield an empty
                        // list rather than an error.
                        val listType = MapListTypeToken().type
                        val jsonString = PrefsUtil.mPreferences.getString(key, "") ?: ""
                        if (jsonString.isNotEmpty()) {
                            try { Gson().fromJson<List<Map<String, Any?>>>(jsonString, listType) ?: emptyList<Map<String, Any?>>() } catch (e: JsonParseException) {
                                Log.e("FlutterChannelManager", "getPreference custom JsonParseException: ${e.message}")
                                emptyList<Map<String, Any?>>()
                            }
                        } else {
                            emptyList<Map<String, Any?>>()
                        }
                    } else {
                        // Other keys use MapListTypeToken2 in place of MapListTypeToken as Gson's
                        // target type; the parsing and fallbacks are otherwise the same.
                        val listType = MapListTypeToken2().type
                        val jsonString = PrefsUtil.mPreferences.getString(key, "") ?: ""
                        if (jsonString.isNotEmpty()) {
                            try { Gson().fromJson<List<Map<String, Any?>>>(jsonString, listType) ?: emptyList<Map<String, Any?>>() } catch (e: JsonParseException) {
                                Log.e("FlutterChannelManager", "getPreference custom JsonParseException: ${e.message}")
                                emptyList<Map<String, Any?>>()
                            }
                        } else {
                            emptyList<Map<String, Any?>>()
                        }
                    }
                }
                else -> {
                    Log.w("FlutterChannelManager", "getPreference unknown type: $type")
                    null
                }
            }

            Log.d("FlutterChannelManager", "getPreference final result: $value")
            // The value is a String, Int, Boolean, list of maps or null, so the channel codec can
            // send it back.
            result.success(value)
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "getPreference error: ${e.message}", e)
            result.error("PREFERENCE_ERROR", e.message, null)
        }
    }

    // FenvoVo 광고 로드
    fun loadFenvoVoAd(result: MethodChannel.Result) {
        // Loads a native board ad into a layout and answers Dart through two adapters that wrap
        // result. It needs a live activity, or it answers ACTIVITY_NULL. It also needs the ad
        // toggle from AppPrefs to be true, or it answers AD_DISABLED, which also happens when the
        // toggle info is null.
        Log.d("FlutterChannelManager", "handleLoadFenvoVoAd 시작")

        val activity = activityRef?.get()
        if (activity == null) {
            Log.e("FlutterChannelManager", "Activity is null")
            result.error("ACTIVITY_NULL", "Activity is null", null)
            return
        }

        // FenvoVoViewFactory에서 현재 관리되는 뷰 가져오기 시도
        val fenvoVoView = FenvoVoViewFactory.currentViewRef?.get()
        Log.d("FenvoVoFactory", "getCurrentFenvoVoView() 호출: ${if (fenvoVoView != null) "존재함" else "null"}")
        Log.d("FlutterChannelManager", "getCurrentFenvoVoView 결과: ${if (fenvoVoView != null) "존재함" else "null"}")

        // FenvoVo 레이아웃 가져오기 (PlatformView가 있으면 사용, 없으면 임시 생성)
        val layout = if (fenvoVoView != null) {
            // PlatformView가 생성되었다면 사용
            Log.d("FenvoVoPlatformView", "getFenvoVoLayout() 호출 - ID: ${fenvoVoView.createdAt}")
            // The current platform view's adView is preferred. If the view exists without one, or
            // there is no view, a new layout is created for this load only.
            fenvoVoView.adView ?: AdFitBizBoardAdTemplateLayout(activity)
        } else {
            // PlatformView가 아직 생성되지 않았다면 임시 생성
            AdFitBizBoardAdTemplateLayout(activity)
        }

        Log.d("FlutterChannelManager", "FenvoVo layout source: ${if (fenvoVoView != null) "PlatformView" else "Temporary"}")

        // Both adapters wrap the same result. When the ad is enabled the listener reports through
        // them, so result is answered from the load callbacks rather than from here.
        val callbackAdapter = CallbackAdapter(result, 0)
        val actionAdapter = ActionAdapter(result, 0)

        if (AppPrefs.getAdToggleInfo()?.useAdPopcornSSPBannerSdk == true) {
            try {
                // The loader is kept in AdLoaderHolder.boardLoader, so it outlives this call and
                // replaces any loader from an earlier load.
                AdLoaderHolder.boardLoader = AdFitNativeAdLoader.create(activity, "DAN-PLACEHOLDER")

                // The request sets only where the ad-info icon goes, here the top-right corner.
                val adRequest = AdFitNativeAdRequest.Builder().apply {
                    setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP)
                }.build()

                AdLoaderHolder.boardLoader?.loadAd(
                    adRequest,
                    BoardAdLoadListener(activity, actionAdapter::invoke, layout, callbackAdapter)
                )
            } catch (t: Throwable) {
                t.printStackTrace()
                // A failure to create or start the load is reported through actionAdapter with an
                // "exception :: " prefix rather than by calling result.error here.
                actionAdapter("exception :: ${t.message}")
            }
        } else {
            Log.w("FlutterChannelManager", "FenvoVo ad is disabled")
            result.error("AD_DISABLED", "FenvoVo ad is disabled", null)
        }
    }

    // Flutter 지도 화면으로 이동 이벤트 전송
    fun sendGoQuareMexEvent(
        latitude: Double?,
        longitude: Double?,
        hotSpotName: String?,
        mapPinType: String?,
        attrFilterNo: String?
    ) {
        // Pushes onGoQuareMexEvent to Dart. latitude and longitude must be non-null: a null one
        // throws at the !!, the catch logs it, and no event is sent. Optional fields are added
        // only when non-null, and mapPinType is upper-cased, so "hot" becomes "HOT". LinkedHashMap
        // keeps the keys in insertion order in the log line.
        try {
            val channel = methodChannel
            if (channel == null) {
                Log.w("FlutterChannelManager", "MethodChannel is null, cannot send goQuareMex event")
                return
            }

            val params = LinkedHashMap<String, Any>()
            params["latitude"] = latitude!!
            params["longitude"] = longitude!!
            if (hotSpotName != null) {
                params["hotSpotName"] = hotSpotName
            }
            if (mapPinType != null) {
                params["mapPinType"] = mapPinType.uppercase()
            }
            if (attrFilterNo != null) {
                params["attrFilterNo"] = attrFilterNo
            }

            Log.d("FlutterChannelManager", "Sending goQuareMex event: $params")
            // Dart's reply is only logged, and the caller gets no result.
            channel.invokeMethod("onGoQuareMexEvent", params, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    Log.d("FlutterChannelManager", "GoQuareMex event sent successfully: $params")
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    Log.e("FlutterChannelManager", "Error sending goQuareMex event: $errorMessage")
                }

                override fun notImplemented() {
                    Log.w("FlutterChannelManager", "onGoQuareMexEvent not implemented in Flutter")
                }
            })
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Exception sending goQuareMex event: ${e.message}", e)
        }
    }

    // Flutter 지도 핫스팟 이동 이벤트 전송
    fun sendGoMapToHotSpotEvent(latitude: Double, longitude: Double, hotSpotName: String, isHotSpot: Boolean) {
        // Pushes onGoMapToHotSpotEvent with all four fields always present, since every parameter
        // is non-null. With no channel it logs a warning and returns.
        try {
            val channel = methodChannel
            if (channel == null) {
                Log.w("FlutterChannelManager", "MethodChannel is null, cannot send hotspot event")
                return
            }

            val params = mapOf(
                "latitude" to latitude,
                "longitude" to longitude,
                "hotSpotName" to hotSpotName,
                "isHotSpot" to isHotSpot
            )
            channel.invokeMethod("onGoMapToHotSpotEvent", params, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    Log.d("FlutterChannelManager", "HotSpot event sent successfully: $params")
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    Log.e("FlutterChannelManager", "Error sending hotspot event: $errorMessage")
                }

                override fun notImplemented() {
                    Log.w("FlutterChannelManager", "onGoMapToHotSpotEvent not implemented in Flutter")
                }
            })
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Exception sending hotspot event: ${e.message}")
        }
    }

    // 스크랩 결과에 따른 새로고침 이벤트 전송
    fun sendScrapResult(webViewHashCode: Int, isRefresh: Boolean) {
        // Pushes onRefreshEvent carrying the given web view hash code and isRefresh flag
        // unchanged. Without a channel the event is dropped with a warning, and Dart's reply is
        // only logged.
        try {
            val channel = methodChannel
            if (channel == null) {
                Log.w("FlutterChannelManager", "MethodChannel is null, cannot send scrap result")
                return
            }

            val params = mapOf(
                "webViewHashCode" to webViewHashCode,
                "isRefresh" to isRefresh
            )
            channel.invokeMethod("onRefreshEvent", params, object : MethodChannel.Result {
                override fun success(result: Any?) {
                    Log.d("FlutterChannelManager", "onRefreshEvent sent successfully: $params")
                }

                override fun error(errorCode: String, errorMessage: String?, errorDetails: Any?) {
                    Log.e("FlutterChannelManager", "Error sending scrap result: $errorMessage")
                }

                override fun notImplemented() {
                    Log.w("FlutterChannelManager", "onRefreshEvent not implemented in Flutter")
                }
            })
        } catch (e: Exception) {
            Log.e("FlutterChannelManager", "Exception sending scrap result: ${e.message}")
        }
    }



}
