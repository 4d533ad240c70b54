package app.web

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.location.Location
import android.net.Uri
import android.webkit.WebView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import analytics.Ga4Tracker
import app.location.LocationFinder
import app.login.LoginAfterMoveMenu
import app.recent.LoginPreferences
import app.search2.EventBus
import app.search2.ScrapEvent
import app.util.DeviceInfo
import app.site.spi.ExternalApplyBottomSheet
import com.tellania.app.web.ABWebView
import app.navigation.events.MainToApp
import app.navigation.events.NavEventBus
import app.navigation.events.ShowMainAreaPopup
import app.navigation2.Navigator
import app.obvavik.EventHub
import app.obvavik.OfferwallHolder
import app.obvavik.TnkRewardEvent
import app.ui.base.BaseWebActivity
import app.util.Logger2
import app.util.ToastMaker
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.setting.ActCallSetting
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.map.ActWorkplaceMap
import com.tellania.app.ui.map.data.QuareMexInfo
import com.tellania.app.ui.map.data.WorkplaceMapInfo
import com.tellania.app.ui.search.ActDetailSearch
import com.tellania.app.tracker.adbrix.Adbrix
import com.google.gson.Gson
import org.json.JSONObject
import styleables.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * Carries out one toapp:// call from a page on the main thread. The host names the action and the
 * query holds its arguments, as the bridges write them (toapp://openPopup?url=...&title=...).
 * Actions that need the main screen (openSideMenu) are handed to it as a MainToApp event.
 */
class ToAppRunnable(private val view: WebView, private val uri: Uri, private val url: String) : Runnable {

    override fun run() {
        // A web view created in a BaseWebActivity has that activity as its context. Anywhere else
        // activity is null, every branch guarded by activity? or activity != null does nothing,
        // and the branches that need only a Context still run.
        val context = view.context
        val activity = context as? BaseWebActivity
        Logger2.printDebug("toapp :: $url")
        // Exceptions from any branch end here, for example a JSONException from a malformed
        // firebaseEvent param or a failed startActivity. The rest of that branch is skipped and
        // the page gets no reply.
        try {
            when (uri.host ?: "") {
                "openPopup" -> Navigator.openWebPopup(activity, arg("title"), arg("url"), arg("postParam"))
                "openSideMenu" -> {
                    // Posted first; then a screen other than the main one closes itself. Without a
                    // BaseWebActivity host, nothing closes.
                    NavEventBus.post(MainToApp(uri))
                    if (activity != null && activity !is ActMain) activity.finish()
                }
                "thisFinish" -> activity?.run {
                    // A missing or non-numeric type gives 0: type=abc gives 0 and type=3 gives 3.
                    // Both fields are set before finish, so they are in place when the activity
                    // finishes.
                    popupType = arg("type").toIntOrNull() ?: 0
                    popupParam = arg("value")
                    finish()
                }
                "refreshWebPage" -> if (arg("refreshThis") == "1") view.reload() else activity?.reloadWebView()
                "historyBack" -> {
                    if (arg("message").isNotEmpty()) ToastMaker.show(context, arg("message"))
                    // Within the web view's own history this steps back one page. On the first
                    // page the whole screen finishes instead, or nothing happens without a
                    // BaseWebActivity.
                    if (view.canGoBack()) view.goBack() else activity?.finish()
                }
                "goHome" -> Navigator.openMainHome(context)
                // The bridges' logout (logout, logout_new): logged out on the server and here, then
                // the main home, as the settings' logout does.
                "logout" -> activity?.requestLogoutMsa({ Navigator.openMainHome(context) })
                "goMenuPage" -> Navigator.openMenu(context, arg("url"), arg("menuNo").toIntOrNull() ?: 0, arg("param"))
                "login" -> Navigator.openLogin(context, arg("isOnly") == "1", arg("type").toIntOrNull() ?: 0)
                "searchKeyword" -> if (activity != null) Navigator.openKeywordSearch(activity)
                "openWebBrowser" -> Navigator.openBrowser(context, arg("url"))
                // The call and push settings, opened as the settings screen's buttons open them.
                "openCallCheckSetting" -> Navigator.startActivityWithTransition(context, Intent(context, ActCallSetting::class.java), 2)
                "goAlarm" -> Navigator.startActivityWithTransition(context, Intent(context, ActAppAlarmSetting::class.java)
                    .putExtra("COMMON_POPUP_TITLE", context.getString(R.string.menu_04)), 2)
                // The TNK offerwall: the common web page opens it (TnkRewardHandler) and runs the
                // page's close callback when it closes.
                "openTnkOfferwall" -> {
                    // ifEmpty maps an absent or empty closeCallbackFunc to null, so no close
                    // callback is kept. The key is stored before the event is emitted, so it is
                    // already set when the event is handled.
                    OfferwallHolder.offerwallKey = arg("closeCallbackFunc").ifEmpty { null }
                    EventHub.events.onNext(TnkRewardEvent())
                }
                // The job page's workplace map (LegacyWebBridge.goGibRead_Map): ActWorkplaceMap
                // shows the workplace at the page's coordinates.
                "goGibReadMap" -> Navigator.startActivityWithTransition(context, Intent(context, ActWorkplaceMap::class.java)
                    .putExtra(ActWorkplaceMap.INTENT_KEY, WorkplaceMapInfo(arg("gLat").toDoubleOrNull() ?: 0.0,
                        arg("gLon").toDoubleOrNull() ?: 0.0, arg("x"), arg("y"), arg("cName"), arg("gGino"))), 2)
                "showToast" -> ToastMaker.show(context, arg("message"))
                "setPageTitle" -> activity?.getViewModel()?.setTitle(arg("title"))
                "copyClipboard" -> {
                    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                    // The clip label is fixed. A missing text argument still replaces the
                    // clipboard, with empty text.
                    clipboard.setPrimaryClip(ClipData.newPlainText("text", arg("text")))
                    if (arg("toastMsg").isNotEmpty()) ToastMaker.show(context, arg("toastMsg"))
                }
                "goAppOrStore" -> openAppOrStore(context, arg("pkgName"))
                "goDeepLink" -> {
                    // The link opens when something handles it; otherwise the fallback page or the
                    // package's store page.
                    try {
                        // NEW_TASK lets the start work from a context that is not an activity.
                        // When nothing handles the link, startActivity throws
                        // ActivityNotFoundException and the catch below takes over.
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(arg("deepLink"))).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    } catch (e: Exception) {
                        // A fallback url takes precedence over pkgName.
                        if (arg("url").isNotEmpty()) Navigator.openUrl(context, arg("url")) else openAppOrStore(context, arg("pkgName"))
                    }
                }
                // The external apply form in a bottom sheet: the page hears of a finished
                // application (callback) and of the sheet's closing (closeCallback).
                "showExternalApplySheet" -> (context as? FragmentActivity)?.let { showExternalApplySheet(it) }
                // The page's location (android.chkLocation): found, it is handed to the page's
                // location_success; a refused or failed lookup is only cancelled.
                "checkLocation" -> if (activity != null && view is ABWebView) {
                    // If requireLocationFinder is null, no lookup starts. Otherwise the answer
                    // arrives later through PageLocationListener, possibly after this runnable has
                    // returned.
                    activity.requireLocationFinder?.requestLocation(activity, PageLocationListener(activity, view), view, false)
                }
                // The home page's area selector (ShowMainAreaPopupHandler on ActMain): the pick runs
                // the page's callback script. selectCode has no place in the sheet.
                "openMainAreaSelector" -> NavEventBus.post(ShowMainAreaPopup(arg("callbackScript")))
                // My page as ActMain's footer opens it; from another screen through ActMain (move type 2).
                "goMyPage" -> if (activity is ActMain) activity.moveMyPage() else Navigator.openHome(context)
                // The job map (menu 106) at the page's hotspot, as ActWorkplaceMap's nearby button opens it.
                "goMapToHotSpot" -> Navigator.openMenu(context, "", 106, Gson().toJson(QuareMexInfo(arg("lat").toDoubleOrNull() ?: 0.0,
                    arg("lon").toDoubleOrNull() ?: 0.0, hotSpotName = arg("name")).apply { markHotSpot() }))
                // The suit menu, as the home's suit button opens it (the suit number and resume flag have no place there).
                "goSuitSearch" -> Navigator.openMenu(context, menuNo = 104)
                // ActDetailSearch's condition setup (type 0) for the menu on screen; hideType has no place there.
                "goConditionSearch" -> Navigator.startActivityWithTransition(context, Intent(context, ActDetailSearch::class.java)
                    .putExtra("type", 0).putExtra("value2", (activity as? ActMain)?.getSubFragmentType() ?: 0)
                    .putExtra("param", arg("param")), 1)
                // The sign-up page's social buttons and its login after the sign-up, as the login screens start them.
                "joinSNS" -> if (activity != null && arg("type").isNotEmpty()) Navigator.openLoginExecution(activity, snsType = arg("type"))
                "setLogin" -> if (activity != null) Navigator.openLoginExecution(activity, arg("loginType").toIntOrNull() ?: 0, arg("id"),
                    arg("pw").toCharArray(), moveData = arg("reUrl").ifEmpty { null }?.let { LoginAfterMoveMenu(moveUrl = it) })
                // A scrap made on a page: the screens reload as for a scrap made in the app.
                "scrap" -> EventBus.postEvent(ScrapEvent(view.hashCode(), arg("id"), arg("isScrap") == "1"))
                // The member's data a page changed, kept where the app reads it back.
                "setUserName" -> LoginPreferences.saveName(context, arg("name"))
                "setBirthday" -> LoginPreferences.saveBirthday(context, arg("birthday"))
                "setPassword" -> LoginPreferences.saveEncValue(context, arg("xmCDz"))
                "setTeenageAndCertState" -> PrefsHelper.getPreferences(context).edit()
                    .putBoolean("teenState", arg("teenage") == "1").putBoolean("certState", arg("cert") == "1").apply()
                "setFraudCallChkStatus" -> PrefsHelper.getPreferences(context).edit().putBoolean("SETTING_SAGI_CALL_INFO", arg("state") == "1").apply()
                "setJiwonCallChkStatus" -> PrefsHelper.getPreferences(context).edit()
                    .putBoolean("SETTING_JIWON_CALL_INFO_" + LoginPreferences.getLoginId(context), arg("state") == "1").apply()
                // The job page's header: its title and the capture, scrap and share buttons it shows.
                "setGibStatus" -> activity?.getViewModel()?.run {
                    // The title is kept when the page sends none, but the three flags are always
                    // passed. An absent flag therefore passes false, and only 1 counts as true.
                    if (arg("title").isNotEmpty()) setTitle(arg("title"))
                    setCaptureIcon(arg("viewCapture") == "1")
                    setScrapIcon(arg("viewScrap") == "1")
                    // The share link is the web view's current page, or empty if it has no URL.
                    setShareUrl(view.url ?: "", arg("viewShare") == "1")
                }
                "setRightButton" -> activity?.getViewModel()?.setContent(arg("text"), arg("script"))
                "setShareButton" -> activity?.getViewModel()?.setShareUrl(arg("shareUrl"), arg("visibility") == "1")
                "adbrix" -> Adbrix.retention(arg("name"), context)
                // A page's GA4 event: its name, and its parameters as a JSON object.
                "firebaseEvent" -> Ga4Tracker.sendGa4Data(JSONObject(arg("param").ifEmpty { "{}" }).put("type", "E").put("event_name", arg("event")))
                "addCalendarEvent" -> if (activity != null) DeviceInfo.addCalendarEvent(activity, arg("title"), arg("description"), arg("location"),
                    calendarTime(arg("startDate")), calendarTime(arg("endDate")), 0)
                // fcmRemoveFromType, resetNoticeTime and setFinishScript ask for what only the older
                // layer holds (see the README); AppleLogin is answered by AppleLoginDialog's bridge.
                else -> Logger2.printDebug("toapp not handled :: $url")
            }
        } catch (e: Exception) {
            Logger2.reportError(e)
        }
    }

    /**
     * Holds the activity and web view until the finder answers. A found location is posted to the
     * web view, so LocationSuccessRunnable runs on the main thread whichever thread the finder
     * calls from; a cancel sends the page nothing.
     */
    private class PageLocationListener(val activity: BaseWebActivity, val webView: ABWebView) : LocationFinder.LocationResultListener {
        override fun onLocationFound(location: Location) {
            webView.post(LocationSuccessRunnable(activity, webView, location))
        }

        override fun onCancel() {}
    }

    private fun arg(name: String): String = uri.getQueryParameter(name) ?: ""

    /** A page's calendar date: epoch milliseconds, or yyyy-MM-dd with or without HH:mm. */
    private fun calendarTime(value: String): Long = value.toLongOrNull()
        ?: listOf("yyyy-MM-dd HH:mm", "yyyy-MM-dd").firstNotNullOfOrNull { runCatching { SimpleDateFormat(it, Locale.KOREA).parse(value)?.time }.getOrNull() }
        ?: 0L

    /**
     * Without an ABWebView there is nothing to call back into, so the sheet is not shown at all.
     */
    private fun showExternalApplySheet(activity: FragmentActivity) {
        val webView = view as? ABWebView ?: return
        val fm = activity.supportFragmentManager
        // Both listeners are registered before the sheet is shown and are tied to the activity's
        // lifecycle. A later call on the same activity replaces them, because the fragment manager
        // keeps one listener per key.
        fm.setFragmentResultListener(ExternalApplyBottomSheet.RESULT_COMPLETED, activity, ApplySheetImmediateListener(webView, arg("callback")))
        fm.setFragmentResultListener(ExternalApplyBottomSheet.RESULT_CLOSED, activity, ApplySheetCloseListener(webView, arg("closeCallback")))
        // The sheet gets only the page's url; the callbacks stay with the listeners above.
        ExternalApplyBottomSheet().apply { arguments = bundleOf("url" to arg("url")) }.show(fm, "ExternalApplyBottomSheet")
    }

    private fun openAppOrStore(context: Context, pkgName: String) {
        val launch = context.packageManager.getLaunchIntentForPackage(pkgName)
        if (launch != null) {
            context.startActivity(launch.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } else {
            Navigator.openUrl(context, "market://details?id=$pkgName")
        }
    }
}
