/*
 * Adapts one object to three callback interfaces, with target read as a different type by each
 * entry point. accept passes a value to a function or ResponseCallback chosen by kind,
 * onComponentAvailable stores a crash-report component in a holder, and onMethodCall answers
 * Flutter method-channel calls for an Activity. Most channel branches reply through result
 * themselves, while some hand result to FlutterChannelManager. Several branches also read shared
 * state there: activityRef, pendingResult, pendingValue and cachedHelper. That state must be set
 * up elsewhere before the matching calls arrive.
 */
package app.auth.callback

import analytics.BackgroundTask
import analytics.BrazeHelper
import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.webkit.CookieManager
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.fenvovo.bridge.FlutterChannelManager
import app.fenvovo.bridge.FlutterMapFragment
import app.fenvovo.bridge.FlutterPopCleanupRunnable
import app.api2.ApiManager
import app.data.AppPrefs
import app.crashreport.CrashReportHolder
import app.crashreport.NativeCrashInfo
import app.dispatch.ActivityRefreshRunnable
import app.home.ResponseCallback
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.getBaseUrl
import app.search2.CookieHelper
import app.util.AesCipher
import app.util.DeviceInfo
import app.util.Logger2
import app.util.PrefsUtil
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.tellania.app.ui.splash.ActSplash
import filter.FilterRepository
import io.flutter.plugin.common.MethodCall
import io.flutter.plugin.common.MethodChannel
import mo.ComponentRegistry
import mo.ModelProvider
import java.util.ArrayList
import java.util.HashMap

class FlutterChannelHandler(
    val target: Any,
    val kind: Int
) : g00.RxConsumer<Any?>,
    MethodChannel.MethodCallHandler,
    ComponentRegistry.ComponentListener {

    /**
     * Kind 2's target is a ResponseCallback; every other kind's target is a plain callback of the
     * value.
     */
    override fun accept(value: Any?) {
        // Kinds 0, 4 and every unlisted kind cast target to a one-argument function and pass value
        // straight through; only kind 2 expects a ResponseCallback.
        when (kind) {
            0 -> {
                val callback = target as (Any?) -> Any?
                val noResult = ActSplash.NO_RESULT
                callback.invoke(value)
            }
            2 -> {
                // A target of any other type throws ClassCastException here, and the exception
                // escapes accept.
                val callback = target as ResponseCallback
                callback.invoke(value)
            }
            4 -> {
                val callback = target as (Any?) -> Any?
                val defaultType = ActCodeSearchPopup.DEFAULT_TYPE
                callback.invoke(value)
            }
            else -> {
                val callback = target as (Any?) -> Any?
                callback.invoke(value)
            }
        }
    }

    override fun onComponentAvailable(provider: ModelProvider) {
        val info = target as CrashReportHolder
        // Level 3 is Log.DEBUG, so the message appears only when that tag is enabled for debug
        // logging.
        if (Log.isLoggable("FirebaseCrashlytics", 3)) {
            Log.d("FirebaseCrashlytics", "Crashlytics native component now available.", null)
        }
        // provider.get() must yield a NativeCrashInfo, or the cast throws before the holder's ref
        // is set.
        info.ref.set(provider.get() as NativeCrashInfo)
    }

    override fun onMethodCall(call: MethodCall, result: MethodChannel.Result) {
        // The cast runs before dispatch, so every method name, unknown ones included, requires an
        // Activity target; any other target throws and no reply is sent.
        val activity = target as Activity
        when (call.method) {
            "setPreference" -> {
                // Preference reads and writes are delegated, and FlutterChannelManager answers
                // result itself.
                FlutterChannelManager.setPreference(call, result)
            }
            "getPreference" -> {
                FlutterChannelManager.getPreference(call, result)
            }
            "requestLocationPermission" -> {
                try {
                    // checkSelfPermission returns PERMISSION_GRANTED or PERMISSION_DENIED; the
                    // else branch handles any other value.
                    val permissionCheck = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION)
                    ActivityCompat.shouldShowRequestPermissionRationale(activity, Manifest.permission.ACCESS_FINE_LOCATION)

                    when (permissionCheck) {
                        PackageManager.PERMISSION_DENIED -> {
                            Log.d("FlutterChannelManager", "Requesting location permission")
                            // Once the launcher exists, this branch sends no reply itself; the
                            // stored pendingResult is the only handle left for answering the call.
                            FlutterChannelManager.pendingResult = result
                            // If pendingValue is null, nothing is launched and the call is
                            // answered with an error at once, though pendingResult still holds
                            // result.
                            FlutterChannelManager.pendingValue?.launch(Manifest.permission.ACCESS_FINE_LOCATION) ?: run {
                                Log.e("FlutterChannelManager", "Permission launcher is null")
                                result.error("PERMISSION_ERROR", "Permission launcher not initialized", null)
                            }
                        }
                        PackageManager.PERMISSION_GRANTED -> {
                            Log.d("FlutterChannelManager", "Location permission already granted")
                            // permanentlyDenied is reported as false because the permission is
                            // already held.
                            result.success(mapOf("result" to true, "permanentlyDenied" to false))
                        }
                        else -> {
                            Log.e("FlutterChannelManager", "Unknown permission status: $permissionCheck")
                            result.error("PERMISSION_ERROR", "Unknown permission status", null)
                        }
                    }
                } catch (e: Exception) {
                    // Exceptions from the permission APIs become PERMISSION_ERROR carrying the
                    // exception message.
                    Log.e("FlutterChannelManager", "Error requesting location permission", e)
                    result.error("PERMISSION_ERROR", e.message, null)
                }
            }
            "checkLocationPermission" -> {
                // The reply depends on activityRef still holding an activity; a cleared or null
                // reference gives an error rather than false.
                val act = FlutterChannelManager.activityRef?.get()
                if (act != null) {
                    val hasPermission = ContextCompat.checkSelfPermission(activity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED
                    result.success(mapOf("result" to hasPermission))
                } else {
                    result.error("PERMISSION_ERROR", "Activity is null", null)
                }
            }
            "isLogin" -> {
                try {
                    // A missing key reads as false, so a user with no saved flag is reported as
                    // not logged in.
                    val bl = PrefsUtil.mPreferences.getBoolean("isLogin", false)
                    result.success(bl)
                } catch (e: Exception) {
                    result.error("LOGIN_ERROR", e.message, null)
                }
            }
            "showLoginPage" -> {
                try {
                    val act = FlutterChannelManager.activityRef?.get()
                    if (act != null) {
                        // Login opens from the activityRef activity, not the target, and true is
                        // sent as soon as openLogin returns, not when login finishes.
                        Navigator.openLogin(act)
                        result.success(true)
                    } else {
                        result.error("ACTIVITY_NULL", "Activity is null", null)
                    }
                } catch (e: Exception) {
                    result.error("LOGIN_ERROR", e.message, null)
                }
            }
            "nativeWebViewOpen" -> {
                try {
                    // A missing webUrl argument becomes empty and is answered with INVALID_URL
                    // instead of failing on null.
                    val webUrl: String = call.argument("webUrl") ?: ""
                    Log.d("FlutterChannelManager", "webUrl: $webUrl")
                    
                    if (webUrl.isNotEmpty()) {
                        Navigator.openWebPage(activity, url = webUrl)
                        result.success(true)
                    } else {
                        result.error("INVALID_URL", "Web URL is empty", null)
                    }
                } catch (e: Exception) {
                    result.error("NAVIGATION_ERROR", e.message, null)
                }
            }
            "sendGAPageView" -> {
                // The delegated handlers below receive result and answer it themselves.
                FlutterChannelManager.sendGaPageView(call, result)
            }
            "sendGAEvent" -> {
                FlutterChannelManager.sendGaEvent(activity, call, result)
            }
            "nativeWebViewRecruitDetailOpen" -> {
                FlutterChannelManager.openRecruitPage(activity, call, result)
            }
            "getUserInfo" -> {
                try {
                    // external_k_value is parsed as an Int, so "123" gives 123. A non-numeric
                    // value or one beyond Int range is logged and gives null, and an absent key
                    // also gives null.
                    val memberNo = run {
                        val externalId = PrefsUtil.mPreferences.getString("external_k_value", "") ?: ""
                        if (externalId.isNotEmpty()) {
                            try {
                                externalId.toInt()
                            } catch (e: NumberFormatException) {
                                Log.e("FlutterChannelManager", "Failed to parse memberNo from externalId: $externalId", e)
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // Saved type 0 maps to "personal" and 1 to "company"; any other code sends
                    // null.
                    val memberType = when (LoginPreferences.getSavedCorpType()) {
                        0 -> "personal"
                        1 -> "company"
                        else -> null
                    }

                    // The stored value goes through AesCipher.decrypt only when non-empty. A
                    // decrypt failure is printed and treated as empty, so gender becomes null
                    // instead of failing the whole call.
                    val gender = run {
                        val genderCode = try {
                            val value = PrefsUtil.mPreferences.getString("l_gd", "") ?: ""
                            if (value != "") {
                                AesCipher.decrypt(value)
                            } else ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        when {
                            genderCode.length > 0 -> genderCode
                            else -> null
                        }
                    }

                    // Same decrypt-or-empty fallback as gender, followed by an integer parse: a
                    // decrypted "27" gives 27, while "27y" is logged and gives null.
                    val age = run {
                        val ageText = try {
                            val value = PrefsUtil.mPreferences.getString("l_ae", "") ?: ""
                            if (value != "") {
                                AesCipher.decrypt(value)
                            } else ""
                        } catch (e: Exception) {
                            e.printStackTrace()
                            ""
                        }
                        if (ageText.isNotEmpty()) {
                            try {
                                ageText.toInt()
                            } catch (e: NumberFormatException) {
                                Log.e("FlutterChannelManager", "Failed to parse age: $ageText", e)
                                null
                            }
                        } else {
                            null
                        }
                    }

                    // Every key is always present, and values that are unavailable are sent as
                    // explicit nulls.
                    val resultMap = mapOf(
                        "memberNo" to memberNo,
                        "memberType" to memberType,
                        "gender" to gender,
                        "age" to age,
                        "uuid" to DeviceInfo.getDeviceId().let {
                            if (it.length > 0) it else null
                        },
                        "userAgent" to DeviceInfo.getUserAgent().let {
                            if (it.length > 0) it else null
                        }
                    )
                    Log.d("FlutterChannelManager", "getUserInfo result: $resultMap")
                    result.success(resultMap)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error getting user info", e)
                    result.error("USER_INFO_ERROR", e.message, null)
                }
            }
            "getEnvironmentInfo" -> {
                try {
                    // buildVariant is the fixed string "real", not a value read from the build.
                    val buildType = "real"
                    val appKey = AppPrefs.getAppKey()
                    // removeSuffix drops one trailing slash only: a base ending in "/" loses that
                    // slash, and one ending in "//" keeps one.
                    val webDomainUrl = getBaseUrl().removeSuffix("/")
                    // Each URL is read from its own freshly built ApiManager.
                    val generalBffApiUrl = ApiManager().generalBffApiUrl
                    val codeBffApiUrl = ApiManager().codeBffApiUrl

                    Log.d("FlutterChannelManager", "Flavor: $buildType")
                    Log.d("FlutterChannelManager", "AppKey: $appKey")
                    Log.d("FlutterChannelManager", "webUrlDomain: $webDomainUrl")
                    Log.d("FlutterChannelManager", "generalBffApiUrl: $generalBffApiUrl")
                    Log.d("FlutterChannelManager", "codeBffApiUrl: $codeBffApiUrl")

                    result.success(
                        mapOf(
                            "buildVariant" to buildType,
                            "appKey" to appKey,
                            "webDomainUrl" to webDomainUrl,
                            "generalBffApiUrl" to generalBffApiUrl,
                            "codeBffApiUrl" to codeBffApiUrl
                        )
                    )
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error getting build variant", e)
                    result.error("BUILD_VARIANT_ERROR", e.message, null)
                }
            }
            "getLoginType" -> {
                try {
                    // The raw saved code is returned, unlike getUserInfo, which maps 0 and 1 to
                    // names.
                    val loginType = LoginPreferences.getSavedCorpType()
                    result.success(loginType)
                } catch (e: Exception) {
                    result.error("LOGIN_TYPE_ERROR", e.message, null)
                }
            }
            "showToast" -> {
                FlutterChannelManager.showToast(activity, call, result)
            }
             "loadFenvoVoAd" -> {
                FlutterChannelManager.loadFenvoVoAd(result)
            }
            "setSoftInputMode" -> {
                FlutterChannelManager.setSoftInputMode(activity, call, result)
            }
            "getCookies" -> {
                val cookieMap = mutableMapOf<String, String>()
                val cookieManager = CookieManager.getInstance()
                // getCookie gives null when the base URL has no cookies, which leaves the map
                // empty.
                val cookieString = cookieManager.getCookie(getBaseUrl())

                // Entries are split on ";" and then on the first "=" only, so "a=b=c" gives key a
                // with value "b=c". Entries without "=" are dropped, and a repeated name keeps its
                // last value.
                cookieString?.let { cookies ->
                    cookies.split(";").forEach { cookie ->
                        val parts = cookie.trim().split("=", limit = 2)
                        if (parts.size == 2) {
                            cookieMap[parts[0].trim()] = parts[1].trim()
                        }
                    }
                }
                // Only cookie names are logged; values may hold session tokens
                Logger2.printDebug("WebView cookies from ${getBaseUrl()}: ${cookieMap.keys}")
                Log.d("FlutterChannelManager", "Cookies: ${cookieMap.keys}")
                // The full map, values included, is sent to Flutter, while the logs show only
                // names.
                result.success(cookieMap)
            }
            "refreshHome" -> {
                try {
                    Log.d("FlutterChannelManager", "[refreshHome] 홈 화면 리프레시 요청 수신")

                    val service = ApiManager()
                    val filterRepository = FilterRepository(service)

                    // The cookie is removed before the fetch starts, so fetchDisplayData runs
                    // without it.
                    CookieHelper.removeConditionIdCookie()

                    val onSuccess = {
                        Log.d("FlutterChannelManager", "[refreshHome] API 호출 성공")
                        result.success(true)
                    }

                    // A failed fetch still answers true; the error appears only in the log.
                    val onError = { error: Throwable ->
                        Log.e("FlutterChannelManager", "[refreshHome] API 호출 실패", error)
                        result.success(true)
                    }

                    // The reply comes from these callbacks, so result stays unanswered until
                    // fetchDisplayData invokes one; the catch covers only exceptions thrown while
                    // starting the fetch.
                    filterRepository.fetchDisplayData(
                        onSuccess,
                        onError
                    )

                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "[refreshHome] 예외 발생", e)
                    result.error("REFRESH_HOME_ERROR", e.message, null)
                }
            }
            "sendAppsFlyerEvent" -> {
                try {
                    // An event name is required, while parameters may be absent and then become an
                    // empty map.
                    val eventName = call.argument<String>("eventName") ?: ""
                    val parameters = call.argument<Map<String, Any>>("parameters")

                    if (eventName.isEmpty()) {
                        result.error("INVALID_EVENT_NAME", "Event name is empty", null)
                        return
                    }

                    Log.d("FlutterChannelManager", "Sending AppsFlyer event: eventName=$eventName, parameters=$parameters")
                    
                    // The HashMap constructor copies the entries, so BackgroundTask gets its own
                    // mutable map.
                    val params = HashMap<String, Any>(parameters ?: emptyMap())
                    
                    // The task is posted to the main looper and runs after this call returns, so
                    // success(true) confirms the post, not delivery of the event.
                    val handler = Handler(Looper.getMainLooper())
                    handler.post(BackgroundTask(0, params, eventName))
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error sending AppsFlyer event", e)
                    result.error("APPSFLYER_EVENT_ERROR", e.message, null)
                }
            }
            "showMenu" -> {
                try {
                    val act = FlutterChannelManager.activityRef?.get()
                    // Menu control works only when activityRef holds an ActMain; a null or
                    // different activity is answered with UI_CONTROL_ERROR.
                    if (act is ActMain) {
                        act.sendHeaderClickEvent("햄버거_알바지도")
                        result.success(true)
                    } else {
                        Log.e("FlutterChannelManager", "Activity is not ActMain")
                        result.error("UI_CONTROL_ERROR", "Activity is not ActMain", null)
                    }
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error showing menu", e)
                    result.error("UI_CONTROL_ERROR", e.message, null)
                }
            }
            "hideMenu" -> {
                try {
                    val act = FlutterChannelManager.activityRef?.get()
                    if (act is ActMain) {
                        act.closeDrawerIfOpen()
                        result.success(true)
                    } else {
                        Log.e("FlutterChannelManager", "Activity is not ActMain")
                        result.error("UI_CONTROL_ERROR", "Activity is not ActMain", null)
                    }
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error hiding menu", e)
                    result.error("UI_CONTROL_ERROR", e.message, null)
                }
            }
            "hideNavUi" -> {
                try {
                    // With no cached helper nothing is hidden, yet the call still answers true.
                    val cached = FlutterChannelManager.cachedHelper
                    
                    if (cached != null) {
                        // cached.value must be a FlutterMapFragment; otherwise the cast throws
                        // into the catch below.
                        val fragment: Fragment = cached.value as FlutterMapFragment
                        // A detached fragment has a null activity, so the runnable is skipped
                        // silently and true is still returned.
                        fragment.activity?.runOnUiThread(FlutterPopCleanupRunnable(fragment, 0))
                    }
                    
                    Log.d("FlutterChannelManager", "Footer hide requested from Flutter")
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error hiding footer", e)
                    result.error("UI_CONTROL_ERROR", e.message, null)
                }
            }
            "showNavUi" -> {
                try {
                    val cached = FlutterChannelManager.cachedHelper
                    
                    if (cached != null) {
                        val fragment: Fragment = cached.value as FlutterMapFragment
                        // Same null-helper and detached-fragment cases as hideNavUi, both still
                        // answering true.
                        fragment.activity?.runOnUiThread(ActivityRefreshRunnable(fragment, 1))
                    }
                    
                    Log.d("FlutterChannelManager", "Footer show requested from Flutter")
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error showing footer", e)
                    result.error("UI_CONTROL_ERROR", e.message, null)
                }
            }
            "sendBrazeCustomAttributeBoolean" -> {
                try {
                    val attributeName = call.argument<String>("attributeName") ?: ""
                    // A missing value defaults to false, and the Boolean reaches Braze as the
                    // string "true" or "false".
                    val value = call.argument<Boolean>("value") ?: false

                    if (attributeName.isEmpty()) {
                        result.error("INVALID_ATTRIBUTE_NAME", "Attribute name is empty", null)
                        return
                    }

                    Log.d("FlutterChannelManager", "Sending Braze custom attribute: name=$attributeName, value=$value")
                    
                    BrazeHelper.setCustomAttribute(activity, attributeName, value.toString())
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error sending Braze custom attribute", e)
                    result.error("BRAZE_ATTRIBUTE_ERROR", e.message, null)
                }
            }
            "sendBrazePageViewEvent" -> {
                try {
                    // The name comes from the pageName argument, and the event is logged with an
                    // empty property list.
                    val eventName = call.argument<String>("pageName") ?: ""

                    if (eventName.isEmpty()) {
                        result.error("INVALID_EVENT_NAME", "Event name is empty", null)
                        return
                    }

                    Log.d("FlutterChannelManager", "Sending Braze page view event: $eventName")
                    
                    BrazeHelper.logEvent(activity, eventName, ArrayList())
                    result.success(true)
                } catch (e: Exception) {
                    Log.e("FlutterChannelManager", "Error sending Braze page view event", e)
                    result.error("BRAZE_EVENT_ERROR", e.message, null)
                }
            }
            else -> {
                // Unrecognized names reply notImplemented, which the Flutter side receives as a
                // MissingPluginException.
                result.notImplemented()
            }
        }
    }
}
