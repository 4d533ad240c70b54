/*
 * Gathers the app's screen changes into one object. Each entry point builds an Intent for its
 * target screen and fills it with extras, turning objects and lists into JSON with Gson. It then
 * hands the intent to startActivityWithTransition or startActivityForResultWithTransition. Those
 * two write the open type into the "COMMON_OPEN_TYPE" extra, then use a shared-element transition
 * for type 7 or let applyTransition pick a window animation by number. The main-screen routes
 * reuse a running ActMain through the clear-top and single-top flags and tell it what to show with
 * "moveHome" and "moveHomeType". The exit and restart paths end in restartApp, which wraps
 * DeviceInfo.exitApp.
 */
package app.navigation2

import android.app.Activity
import app.api2.ApiManager
import android.content.Context
import android.content.Intent
import android.provider.Settings
import android.net.Uri
import android.os.Bundle
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.app.ActivityOptionsCompat
import androidx.core.net.toUri
import app.auth.model.CalvabexInitItem
import app.callback2.LoginType
import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.menu.MenuItem2
import app.ui.base.BaseWebActivity
import app.util.DeviceInfo
import app.util.DeviceInfo2
import app.util.Logger2
import app.web.DismissScriptListener
import com.tellania.app.R
import com.tellania.app.helper.DeepLinkHelper
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.calvabex.ActCalvabexChatRoom
import com.tellania.app.ui.calvabex.CalvabexRegDialogFragment
import com.tellania.app.ui.join.JoinActivity
import com.tellania.app.ui.login.ActLogin
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.login.ActLoginExecution
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActCodeSearchPicker
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.tellania.app.ui.search.ActKeywordSearchTypeB
import com.google.gson.Gson
import member.SocialLoginData

object Navigator {

    /**
     * 앱 종료
     */
    @JvmStatic
    fun restartApp(
        activity: Activity
    ) {
        // Any exception from DeviceInfo.exitApp is only printed, so it never reaches callers such
        // as rateApp or restartWithData.
        try {
            DeviceInfo.exitApp(activity)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Relaunches the app's launcher activity in a fresh task, then calls restartApp.
     * Intent.makeRestartActivityTask clears the task and starts its root anew. The optional intent
     * lends the new launch its data Uri and its "hashMap" extra, so a link or payload that reached
     * the old screen reaches the new one. If the package has no launch intent, nothing is started
     * and restartApp is not called.
     */
    @JvmStatic
    fun restartWithData(
        activity: Activity,
        intent: Intent? = null
    ) {
        val pm = activity.packageManager
        pm.getLaunchIntentForPackage(activity.packageName)?.let { mainIntent ->
            val reStartIntent = Intent.makeRestartActivityTask(mainIntent.component)
            intent?.data?.let { reStartIntent.data = it }
            if (intent != null) {
                val hashMap = DeviceInfo2.getHashMapExtra(intent) as HashMap<*, *>?
                if (hashMap != null) {
                    Logger2.d("hash map :: $hashMap")
                    reStartIntent.putExtra("hashMap", hashMap)
                }
            }
            activity.startActivity(reStartIntent)
            // startActivity is called first, so the relaunch is already requested before
            // DeviceInfo.exitApp runs.
            restartApp(activity)
        }
    }

    /**
     * 새로고침 팝업
     */
    @JvmStatic
    fun showReloadDialog(
        activity: BaseWebActivity,
        msg: String
    ) {
        // A dead activity cannot host a dialog, so it goes straight to restartApp instead.
        if (!activity.isActivityAlive) {
            restartApp(activity)
        } else {
            val positiveName = activity.getString(R.string.btn_ok)
            val negativeName = activity.getString(R.string.btn_reload)
            val positiveListener = ForcedLogoutListener(activity)
            val negativeListener = SplashRedirectListener(activity, 0)
            // With cancelable set to false, back presses and outside taps do nothing. The dialog
            // ends only through OK (ForcedLogoutListener) or reload (SplashRedirectListener with
            // 0).
            val builder = AlertDialog.Builder(activity).apply {
                setTitle(null)
                setCancelable(false)
                setMessage(msg)
                setPositiveButton(positiveName, positiveListener)
                setNegativeButton(negativeName, negativeListener)
            }
            builder.show()
        }
    }

    /**
     * Routes a DeepLinkHelper launch. It resolves an app type, sends type 23 to ActLogin and any
     * other type to ActMain, and passes the launch intent's data Uri on either way.
     */
    @JvmStatic
    fun routeDeepLink(activity: DeepLinkHelper) {
        // The type is taken in this order: a nonzero APP_TYPE extra, then the data Uri's appType
        // query parameter parsed as Int, then the APP_TYPE extra even when it is 0, and 0 when
        // there are no extras. Example: the extras hold APP_TYPE 0 and the Uri ends in
        // ?appType=23, so the first test fails and the query gives 23.
        val appType = if ((activity.intent?.extras?.getInt("APP_TYPE", 0) != null) && (activity.intent?.extras?.getInt("APP_TYPE", 0) != 0)) {
            activity.intent?.extras?.getInt("APP_TYPE", 0)
        } else {
            if (activity.intent?.data?.getQueryParameter("appType") != null) {
                activity.intent?.data?.getQueryParameter("appType")?.toInt()
            } else {
                if (activity.intent?.extras?.getInt("APP_TYPE", 0) != null) {
                    activity.intent?.extras?.getInt("APP_TYPE", 0)
                } else {
                    0
                }
            }
        }

        if (appType == 23) {
            Logger2.d("data :: ${activity.intent.data}")
            val intent = Intent(activity, ActLogin::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = activity.intent.data
            activity.startActivity(intent)
            // finishAffinity closes this activity and those below it in the task with the same
            // affinity, so back from ActLogin does not return here.
            activity.finishAffinity()
        } else { // 그 이외 메인 페이지로 이동
            val intent = Intent(activity, ActMain::class.java)
            intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.data = activity.intent.data
            // A push's data goes on with it, as restartWithData hands it on.
            DeviceInfo2.getHashMapExtra(activity.intent)?.let { intent.putExtra("hashMap", it) }
            // openType 6 starts ActMain without animation, and finishAfter set to true finishes
            // the helper right after the start.
            startActivityWithTransition(activity, intent, 6, true)
        }
    }

    /**
     * Shows CalvabexRegDialogFragment only over a BaseWebActivity, with the init item as JSON in
     * the "param" argument. Any other context shows nothing.
     */
    @JvmStatic
    fun openCalvabexRegistration(
        context: Context,
        gCalvabexInitItem: CalvabexInitItem,
        dismissListener: DismissScriptListener?
    ) {
        if (context is BaseWebActivity) {
            val gson = Gson()
            val param = gson.toJson(gCalvabexInitItem)
            val dialog = CalvabexRegDialogFragment()
            val bundle = Bundle()
            bundle.putString("param", param)
            dialog.arguments = bundle
            dialog.dismissListener = dismissListener
            // The "FrgCalvabexReg" tag lets the dialog be looked up again in
            // supportFragmentManager.
            dialog.show(context.supportFragmentManager, "FrgCalvabexReg")
        }
    }

    /**
     * Brings ActMain forward with moveHomeType 0, moveLogout false and the given switches. Clear
     * top plus single top reuse a running instance, and new task allows a non-Activity context.
     * LoginMoveData, when given, travels as JSON under "MOVE_DATA". openType 6 means no animation.
     */
    @JvmStatic
    fun openMainHome(
        context: Context,
        moveFinish: Boolean = false,
        moveChat: Boolean = false,
        loginMoveData: LoginMoveData? = null,
        showLocationAgree: Boolean = false
    ) {
        val mainIntent = Intent(context, ActMain::class.java).apply {
            putExtra("moveHome", true)
            putExtra("moveHomeType", 0)
            putExtra("moveLogout", false)
            putExtra("MOVE_CHAT", moveChat)
            putExtra("moveFinish", moveFinish)
            putExtra("SHOW_LOCATION_AGREE", showLocationAgree)
            loginMoveData?.let {
                val gson = Gson()
                val moveData = gson.toJson(loginMoveData)
                putExtra("MOVE_DATA", moveData)
            }
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityWithTransition(context, mainIntent, 6)
    }

    /**
     * Opens JoinActivity with the login type and the onboarding flag. Social login data and the
     * after-login menu, when present, go along as JSON under "EXTRA_SOCIAL_DATA" and "MOVE_DATA".
     * A requestCode makes it a for-result start, so the caller's onActivityResult gets the
     * outcome; without one it is a plain start. Both starts use openType 5, the slide_in_down
     * animation.
     */
    @JvmStatic
    fun openJoin(
        activity: BaseWebActivity,
        individualMemType: LoginType,
        socialLoginData: SocialLoginData? = null,
        requestCode: Int? = null,
        isFromOnboarding: Boolean,
        loginAfterMoveMenu: LoginAfterMoveMenu? = null
    ) {
        val intent = Intent(activity, JoinActivity::class.java)
        intent.putExtra("EXTRA_LOGIN_TYPE", individualMemType)
        intent.putExtra("IS_FROM_ONBOARDING", isFromOnboarding)
        socialLoginData?.let {
            val gson = Gson()
            val data = gson.toJson(it)
            intent.putExtra("EXTRA_SOCIAL_DATA", data)
        }
        if (loginAfterMoveMenu != null) {
            val gson = Gson()
            val data = gson.toJson(loginAfterMoveMenu)
            intent.putExtra("MOVE_DATA", data)
        }
        if (requestCode != null) {
            startActivityForResultWithTransition(
                activity,
                intent,
                requestCode,
                5
            )
        } else {
            startActivityWithTransition(activity, intent, 5)
        }
    }

    /**
     * Only a BaseWebActivity opens ActKeywordSearchTypeB, and any other activity is ignored. The
     * keyword goes in "pParam" and "pParam2" is always empty. The result comes back under request
     * code 4005, the same code openWebPopup uses by default, with openType 1, which means no
     * animation.
     */
    @JvmStatic
    fun openKeywordSearch(
        context: Activity,
        keyword: String = ""
    ) {
        if (context is BaseWebActivity) {
            val intent = Intent(context, ActKeywordSearchTypeB::class.java)
            intent.putExtra("pParam", keyword)
            intent.putExtra("pParam2", "")
            startActivityForResultWithTransition(
                context,
                intent,
                4005,
                1
            )
        }
    }

    /**
     * Opens ActLogin with single top and clear top, so an ActLogin already in the task is reused
     * and the screens above it are closed. openType 5 slides it in.
     */
    @JvmStatic
    fun openLogin(
        context: Context,
        value: Boolean = false,
        type: Int = 0,
        param: Boolean = false,
        moveData: LoginMoveData? = null,
        userId: String = "",
        isFromOnboarding: Boolean = false
    ) {
        val intent = Intent(context, ActLogin::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.putExtra("type", type)
        intent.putExtra("value", value)
        intent.putExtra("param", param)
        if (moveData != null) {
            val gson = Gson()
            val jsonMoveData = gson.toJson(moveData)
            intent.putExtra("MOVE_DATA", jsonMoveData)
        } else {
            // An empty string is stored instead of leaving the key out, so "MOVE_DATA" is always
            // present and is empty when there is no move data.
            intent.putExtra("MOVE_DATA", "")
        }
        intent.putExtra("id", userId)
        intent.putExtra("IS_FROM_ONBOARDING", isFromOnboarding)
        // Login is started before the join page is finished, so the caller is still alive when the
        // transition is applied to it.
        startActivityWithTransition(context, intent, 5)
        // close Join Web page
        if (context is ActCommonWebView && context.isActivityAlive && context.isJoinPage) {
            context.finish()
        }
    }

    /**
     * Starts ActLoginExecution for result under request code 4006 with openType 1. Some parameters
     * travel under other key names: encValue goes as "value" and snsType as "param2". The password
     * stays a char array extra, the captcha values may be null extras, and moveData goes as JSON
     * under "MOVE_DATA".
     */
    @JvmStatic
    fun openLoginExecution(
        activity: Activity,
        type: Int = 0,
        id: String = "",
        pw: CharArray? = null,
        code: String = "",
        encValue: String = "",
        snsType: String = "",
        param: Boolean = false,
        value2: Boolean = false,
        param3: Boolean = false,
        pParam: Boolean = false,
        pValue: Boolean = false,
        moveData: LoginAfterMoveMenu? = null,
        captchaKey: String? = "",
        captchaText: String? = "",
        uri: Uri? = null,
        isFromOnboarding: Boolean = false
    ) {
        val intent = Intent(activity, ActLoginExecution::class.java).apply {
            putExtra("type", type)
            putExtra("id", id)
            putExtra("pw", pw)
            putExtra("code", code)
            putExtra("value", encValue)
            putExtra("value2", value2)
            putExtra("param2", snsType)
            putExtra("param", param)
            putExtra("param3", param3)
            putExtra("pParam", pParam)
            putExtra("pValue", pValue)
            putExtra("CAPTCHA_KEY", captchaKey)
            putExtra("CAPTCHA_TEXT", captchaText)
            putExtra("IS_FROM_ONBOARDING", isFromOnboarding)
            // Any Throwable while storing the Uri's string form is printed, and the launch goes on
            // without that extra.
            try {
                uri?.let { putExtra("BRAZE_SEND_EVENT", it.toString()) }
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            moveData?.let {
                val gson = Gson()
                val data = gson.toJson(it)
                putExtra("MOVE_DATA", data)
            }
        }
        startActivityForResultWithTransition(
            activity,
            intent,
            4006,
            1
        )
    }

    /**
     * url becomes the Uri of an ACTION_SENDTO intent, such as a mailto: address. resolveActivity
     * first checks that some app can take it; when none can, a short error_go_mail toast is shown
     * instead. The start runs inside apply while the intent is being built, and any exception is
     * printed.
     */
    @JvmStatic
    fun sendMail(context: Context, url: String) {
        try {
            val emailIntent = Intent(Intent.ACTION_SENDTO).apply {
                data = Uri.parse(url)
                if (resolveActivity(context.packageManager) != null) {
                    context.startActivity(this)
                } else {
                    Toast.makeText(context, context.getString(R.string.error_go_mail), Toast.LENGTH_SHORT).show()
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens a menu screen inside ActMain by number, with moveHomeType 1 for every found menu. Menu
     * numbers that are special or not found fall back to the main home.
     */
    @JvmStatic
    fun openMenu(
        context: Context,
        url: String = "",
        menuNo: Int,
        param: String = "",
        value2: Boolean = false,
        isFromOnboarding: Boolean = false
    ) {
        // Zero or negative numbers mean the main home, and only -100 also sets moveFinish.
        // Example: menuNo 0 gives openMainHome(context, false), while menuNo -100 gives
        // openMainHome(context, true).
        if (menuNo <= 0) {
            openMainHome(context, (menuNo == -100))
        } else if (menuNo == 9094) {
            val intent = Intent(context, ActMain::class.java).apply {
                putExtra("moveHome", true)
                putExtra("moveHomeType", 1)
                val gson = Gson()
                val menuItem = MenuItem2()
                menuItem.setId(9094)
                val menuItemJson = gson.toJson(menuItem)
                putExtra("MenuData", menuItemJson)
                putExtra("param", param)
                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            startActivityWithTransition(context, intent, 1)
        } else {
            // Only the children of each loaded menu are compared, and the first child whose id
            // equals menuNo wins. The return after the start keeps the fallback below from also
            // running.
            val menuList = MenuRepository.loadMenusWithoutMain(context)
            for (menu in menuList) {
                for (item in menu.getChildren()) {
                    if (item.getId() == menuNo) {
                        // Menu 106 gets only the menu JSON and param; url, value, value2 and the
                        // onboarding flag are not sent for it.
                        if (menuNo == 106) {
                            val intent = Intent(context, ActMain::class.java).apply {
                                putExtra("moveHome", true)
                                putExtra("moveHomeType", 1)
                                putExtra("param", param)
                                val gson = Gson()
                                val menuItemJson = gson.toJson(item)
                                putExtra("MenuData", menuItemJson)
                                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivityWithTransition(context, intent, 1)
                        } else {
                            val intent = Intent(context, ActMain::class.java).apply {
                                putExtra("moveHome", true)
                                putExtra("moveHomeType", 1)
                                val gson = Gson()
                                val menuItemJson = gson.toJson(item)
                                putExtra("MenuData", menuItemJson)
                                putExtra("url", url)
                                putExtra("param", param)
                                putExtra("value", false)
                                putExtra("value2", value2)
                                putExtra("IS_FROM_ONBOARDING", isFromOnboarding)
                                flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_SINGLE_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK)
                            }
                            startActivityWithTransition(context, intent, 1)
                        }
                        return
                    }
                }
            }
            // No child matched, so the main home opens without moveFinish.
            openMainHome(context, false)
        }
    }

    /**
     * Brings ActMain forward with moveHomeType 2 and no other extras, without animation. Across
     * this object, openMainHome sends moveHomeType 0, openMenu sends 1 and this method sends 2.
     */
    @JvmStatic
    fun openHome(
        context: Context
    ) {
        val intent = Intent(context, ActMain::class.java).apply {
            putExtra("moveHome", true)
            putExtra("moveHomeType", 2)
            flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or
                    Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        startActivityWithTransition(context, intent, 6)
    }

    /**
     * Tries the market: Uri first. If that start throws, for example when no app handles market
     * links, the Play Store web page opens through openUrl instead. restartApp then runs in both
     * cases.
     */
    @JvmStatic
    fun rateApp(
        activity: BaseWebActivity
    ) {
        val packageName = activity.applicationContext.packageName
        try {
            val market = Intent(Intent.ACTION_VIEW).apply {
                flags = Intent.FLAG_ACTIVITY_NEW_TASK
                data = "market://details?id=$packageName".toUri()
            }
            startActivityWithTransition(activity, market, 0)
        } catch (e: Exception) {
            openUrl(activity, "https://play.google.com/store/apps/details?id=$packageName")
        }
        restartApp(activity)
    }

    /**
     * makeMainSelectorActivity with the APP_BROWSER category limits the choice to browser apps. If
     * that start throws, a plain VIEW intent lets any handler take the url, and a second failure
     * is only printed.
     */
    @JvmStatic
    fun openBrowser(
        context: Context,
        url: String
    ) {
        val intent: Intent
        try {
            intent = Intent.makeMainSelectorActivity("android.intent.action.MAIN", "android.intent.category.APP_BROWSER").apply {
                data = url.toUri()
                flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        } catch (e: Exception) {
            try {
                val backup = Intent("android.intent.action.VIEW").apply {
                    data = url.toUri()
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                context.startActivity(backup)
            } catch (e1: Exception) {
                e1.printStackTrace()
            }
        }
    }

    /**
     * Opens ActCodeSearchPicker for result with the codes and the current selection. openType 8
     * matches no branch of applyTransition, so no pending transition is set.
     */
    @JvmStatic
    fun openCodeSearchPicker(
        activity: BaseWebActivity,
        title: String,
        codes: Array<String>,
        select: String,
        requestCode: Int
    ) {
        val intent = Intent(activity, ActCodeSearchPicker::class.java)
        intent.putExtra("COMMON_POPUP_TITLE", title)
        intent.putExtra("code", codes)
        intent.putExtra("select", select)
        startActivityForResultWithTransition(activity, intent, requestCode, 8)
    }

    /**
     * Opens ActCodeSearchPopup for result, with request code 4009 by default. The selection list
     * goes as Gson JSON under "select" and the callback script under "result". openType 7 uses the
     * shared-element transition from the caller's loading view when it has one.
     */
    @JvmStatic
    fun openCodeSearchPopup(
        activity: Activity,
        type: Int,
        title: String,
        codeList: String = "",
        selectList: ArrayList<*> = arrayListOf<String>(),
        count: Int = 1,
        usKeyword: Boolean = true,
        isAll: Boolean = true,
        isSiFull: Boolean = true,
        isLimitGu: Boolean = false,
        useGroup: Boolean = true,
        isGroup: Boolean = false,
        useBar: Boolean = false,
        isBar: Boolean = true,
        useSaved: Boolean = false,
        isSaved: Boolean = false,
        fragmentType: Int = 0,
        userRecommend: Int = 0,
        callbackScript: String = "",
        isNotZero: Boolean = false,
        requestCode: Int = 4009
    ) {
        // 다른 화면에서 열린 요청이거나 화면이 보이지 않으면 무시
        if ((fragmentType != 0 && activity is ActMain && fragmentType != activity.getSubFragmentType()) ||
            (activity is BaseWebActivity && !activity.getViewModel().isForeground)) {
            // An ignored request starts nothing, so no result comes back for requestCode.
            return
        }
        val intent = Intent(activity, ActCodeSearchPopup::class.java).apply {
            putExtra("COMMON_POPUP_TITLE", title)
            putExtra("type", type)
            putExtra("count", count)
            putExtra("code", codeList)
            val gson = Gson()
            val value = gson.toJson(selectList)
            putExtra("select", value)
            putExtra("useGroup", useGroup)
            putExtra("isGroup", isGroup)
            putExtra("isAll", isAll)
            putExtra("isSiFull", isSiFull)
            putExtra("isLimitGu", isLimitGu)
            putExtra("useBar", useBar)
            putExtra("isBar", isBar)
            putExtra("userRecommend", userRecommend)
            putExtra("usKeyword", usKeyword)
            putExtra("useSaved", useSaved)
            putExtra("isSaved", isSaved)
            putExtra("isNotZero", isNotZero)
            putExtra("result", callbackScript)
        }
        startActivityForResultWithTransition(activity, intent, requestCode, 7)
    }

    /**
     * Opens ActCalvabexChatRoom for the room id, reusing an instance already on top through single
     * top and clear top. openType defaults to 2 (slide_in_right), and the animation applies only
     * when context is an Activity.
     */
    @JvmStatic
    fun openChatRoom(
        context: Context,
        id: String,
        title: String = "",
        openType: Int = 2
    ) {
        val mainIntent = Intent(context, ActCalvabexChatRoom::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP or
                    Intent.FLAG_ACTIVITY_CLEAR_TOP)
            putExtra("COMMON_POPUP_TITLE", title)
            putExtra("id", id)
        }
        startActivityWithTransition(context, mainIntent, openType)
    }

    /**
     * Opens ActCommonWebView, and does nothing when activity is null. A null param is sent as an
     * empty string, value2 is always false, and requestParam goes under "param2". commonType
     * forces a for-result start even when startForResult is false. By default it is a for-result
     * start with request code 4005 and openType 2.
     */
    @JvmStatic
    fun openWebPopup(
        activity: Activity?,
        title: String = "",
        url: String,
        param: String? = null,
        commonType: Boolean = false,
        openType: Int = 2,
        startForResult: Boolean = true,
        value: Boolean = false,
        requestParam: String = "",
        requestCode: Int = 4005,
        id: String? = null,
        pw: CharArray? = null,
        moveData: LoginAfterMoveMenu? = null
    ) {
        if (activity != null) {
            Logger2.d("openPopup :: $url")
            val intent = Intent(activity, ActCommonWebView::class.java)
            intent.putExtra("COMMON_POPUP_TITLE", title)
            intent.putExtra("url", url)
            intent.putExtra("param", param ?: "")
            intent.putExtra("value", value)
            intent.putExtra("value2", false)
            intent.putExtra("COMMON_TYPE", commonType)
            intent.putExtra("param2", requestParam)
            intent.putExtra("id", id)
            intent.putExtra("pw", pw)
            moveData?.let {
                val gson = Gson()
                val data = gson.toJson(it)
                intent.putExtra("MOVE_DATA", data)
            }
            if (commonType || startForResult) {
                startActivityForResultWithTransition(activity, intent, requestCode, openType)
            } else {
                startActivityWithTransition(activity, intent, openType)
            }
        }
    }

    /**
     * A web page in the common web view; a relative url is resolved there. Without a title bar the
     * title is left empty, and isReload is handed on as the page's "value" extra.
     */
    /**
     * The alarm settings screen opened on one alarm type (e.g. 13, the push area alarm); the
     * extras tell ActAppAlarmSetting what to show first.
     */
    @JvmStatic
    fun openAlarmSetting(
        context: Context,
        type: Int,
        title: String,
        noticeTime: Int = 0,
        isShowAlarmDetailListButton: Boolean = true,
        showEmptyView: Boolean = false,
        pushAreaPopupType: Int = 0
    ) {
        val intent = Intent(context, ActAppAlarmSetting::class.java).apply {
            putExtra("COMMON_POPUP_TITLE", title)
            putExtra("type", type)
            putExtra("noticeTime", noticeTime)
            putExtra("isShowAlarmDetailListButton", isShowAlarmDetailListButton)
            putExtra("showEmptyView", showEmptyView)
            putExtra("pushAreaPopupType", pushAreaPopupType)
        }
        // A plain start with no result, using openType 2 (slide_in_right).
        startActivityWithTransition(context, intent, 2)
    }

    /**
     * The scrapped (favourite) jobs: menu 101.
     */
    @JvmStatic
    fun openMyJobScrap(context: Context) {
        // url and param stay empty, so this is a plain lookup of menu 101 through openMenu's child
        // search.
        openMenu(context, menuNo = 101)
    }

    /**
     * Each terms page is a path resolved by ApiManager.getWebUrl and shown with openWebPopup's
     * defaults: no title, a for-result start under 4005, and slide_in_right.
     */
    @JvmStatic
    fun openPrivacyPolicy(activity: Activity) {
        openWebPopup(activity, url = ApiManager.getWebUrl(activity, "service-center/terms/privacy"))
    }

    @JvmStatic
    fun openTermsAgreement(activity: Activity) {
        openWebPopup(activity, url = ApiManager.getWebUrl(activity, "service-center/terms"))
    }

    @JvmStatic
    fun openTermsOfService(activity: Activity) {
        openWebPopup(activity, url = ApiManager.getWebUrl(activity, "service-center/terms/member"))
    }

    @JvmStatic
    fun openWebPage(
        context: Context,
        title: String = "",
        url: String,
        param: String? = null,
        isReload: Boolean = false,
        showTitleBar: Boolean = true,
        callback: (() -> Unit)? = null
    ) {
        // context as? Activity turns a non-Activity context into null, so openWebPopup shows
        // nothing. The callback runs right after the start request either way, not when the page
        // closes.
        openWebPopup(context as? Activity, if (showTitleBar) title else "", url, param, value = isReload)
        callback?.invoke()
    }

    /**
     * The system settings page of this app.
     */
    @JvmStatic
    fun moveToSettings(context: Context) {
        val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null))
        // The new-task flag lets this start from a non-Activity context.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent)
    }

    /**
     * Opens any url with ACTION_VIEW and openType 0, so no pending transition is set. A null url
     * does nothing, and a start failure is only printed.
     */
    @JvmStatic
    fun openUrl(
        context: Context,
        url: String?
    ) {
        if (url != null) {
            try {
                val intent = Intent(Intent.ACTION_VIEW).apply {
                    data = if (url.trim().startsWith("http", true)) {
                        url.toUri().normalizeScheme()
                    } else {
                        url.toUri()
                    }
                    flags = (Intent.FLAG_ACTIVITY_NEW_TASK)
                }
                startActivityWithTransition(context, intent, 0)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Maps open types to a pending window animation. Types 1, 6 and 7 turn the animation off, and
     * types 2 to 5 use slide_in_right, slide_in_left, slide_in_up and slide_in_down over a held
     * old screen. Type 0 and any other number leave the system default. overridePendingTransition
     * only works when called right after the start or finish it should animate.
     */
    @JvmStatic
    fun applyTransition(
        transitionType: Int,
        activity: Activity
    ) {
        when (transitionType) {
            0 -> return
            1 -> activity.overridePendingTransition(0, 0)
            2 -> activity.overridePendingTransition(R.anim.slide_in_right, R.anim.hold)
            3 -> activity.overridePendingTransition(R.anim.slide_in_left, R.anim.hold)
            4 -> activity.overridePendingTransition(R.anim.slide_in_up, R.anim.hold)
            5 -> activity.overridePendingTransition(R.anim.slide_in_down, R.anim.hold)
            6 -> activity.overridePendingTransition(0, 0)
            7 -> activity.overridePendingTransition(0, 0)
        }
    }

    /**
     * Writes the open type into "COMMON_OPEN_TYPE", then starts the intent. openType 7 from a
     * BaseWebActivity with a loading view builds a scene transition that shares that view under
     * the search_element_name name; otherwise applyTransition picks the animation. The transition
     * and finishAfter take effect only when context is an Activity, and finishAfter finishes it
     * after the start.
     */
    @JvmStatic
    fun startActivityWithTransition(
        context: Context,
        intent: Intent,
        openType: Int,
        finishAfter: Boolean = false
    ) {
        intent.putExtra("COMMON_OPEN_TYPE", openType)
        val options = if (openType == 7 && context is Activity) {
            val name = context.getString(R.string.search_element_name)
            if (context is BaseWebActivity && context.loadingView != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(context, context.loadingView!!, name)
            } else null
        } else null
        if (options == null) {
            context.startActivity(intent)
        } else {
            context.startActivity(intent, options.toBundle())
        }
        if (context is Activity) {
            // applyTransition is skipped when scene options were used, leaving the shared-element
            // animation alone.
            if (options == null) applyTransition(openType, context)
            if (finishAfter) context.finish()
        }
    }

    /**
     * Does the same as startActivityWithTransition for for-result starts, always from an Activity
     * and without finishAfter. Null options pass a null bundle to startActivityForResult, which
     * gives a plain start.
     */
    @JvmStatic
    fun startActivityForResultWithTransition(
        activity: Activity,
        intent: Intent,
        requestCode: Int,
        openType: Int
    ) {
        intent.putExtra("COMMON_OPEN_TYPE", openType)
        val options = if (openType == 7) {
            val name = activity.getString(R.string.search_element_name)
            if (activity is BaseWebActivity && activity.loadingView != null) {
                ActivityOptionsCompat.makeSceneTransitionAnimation(activity, activity.loadingView!!, name)
            } else null
        } else null
        activity.startActivityForResult(intent, requestCode, options?.toBundle())
        if (options == null) applyTransition(openType, activity)
    }
}
