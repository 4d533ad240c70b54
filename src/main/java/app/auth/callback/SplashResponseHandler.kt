/*
 * Handles three kinds of callback result, picked by the kind passed to the constructor. For the
 * startup response, a failure shows a reload dialog and returns early. A success stores the app
 * key, menus, notices, version, banner and area data in preferences and shared stores. It then
 * either shows an update dialog or continues to auto-login. The second kind runs a task on a
 * view's looper thread, and the rest turn a map search error into an error state on the fragment
 * plus a crash report.
 */
package app.auth.callback

import android.os.Looper
import analytics.BrazeHelper
import analytics.CrashlyticsUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.edit
import api.model.ErrorBody
import app.data.AppPrefs
import app.interest.QuareMexFragment
import app.navigation2.MenuRepository
import app.navigation2.Navigator
import app.search2.SearchCodeStore
import app.startup.data.AppStartData
import app.translate.UiTaskRunnable
import app.util.DeviceInfo
import app.util.Logger2
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.ui.splash.ActSplash
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import app.crash.CrashReporter
import retrofit2.Response
import styleables.PrefsHelper
import w0.ViewHost

/**
 * Dispatches on kind. 0 handles the app/start response for ActSplash, 1 runs a Function0 for a
 * ViewHost, and any other value handles a map search failure for QuareMexFragment. target and arg
 * must have the types cast for that kind, otherwise a ClassCastException is thrown.
 */
class SplashResponseHandler(
    private val target: Any?,
    private val kind: Int
) : Function1<Any?, Any?> {

    /**
     * Every branch ends by returning Unit. arg is cast differently per kind, as a Response, a
     * Function0 or a Throwable.
     */
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val activity = target as ActSplash

                val context = activity.activityContext
                // Generic type arguments are erased, so this cast checks only that arg is a
                // Response, not that its body is AppStartData.
                val response = arg as Response<AppStartData>
                Logger2.printDebug("isSuccessful" + response.isSuccessful)
                Logger2.printDebug("body" + response.body())
                Logger2.printDebug("code" + response.code())
                try {
                    if (!response.isSuccessful) {
                        // A missing error body becomes an empty string, which is both parsed below
                        // and attached to the error log.
                        val errMsg: String = response.errorBody()?.string() ?: ""
                        var displayErrMsg = context.getString(R.string.msg_error_api_splash)
                        try {
                            val type = object : TypeToken<ErrorBody>() {}.type
                            // If parsing throws, or the parsed body carries no message, the
                            // generic splash error string remains the text shown to the user.
                            val errorBodyData = Gson().fromJson<ErrorBody>(errMsg, type)
                            Logger2.printDebug("errorBodyData.message" + errorBodyData.message)
                            errorBodyData.message?.let { displayErrMsg = it }
                        } catch (ex: Throwable) {
                            CrashReporter.instance.report(ex)
                            CrashlyticsUtils.sendErrorLog(
                                AppPrefs.getAppKeyFromContext(activity),
                                "app/start",
                                errorBody = errMsg,
                                throwable = ex
                            )
                        }
                        // The early return means none of the preference writes below happen for a
                        // failed response.
                        Navigator.showReloadDialog(context, displayErrMsg)
                        return Unit
                    }
                    Logger2.printDebug("it.body()?.keyNo :: " + response.body()?.keyNo.toString())
                    // A null or zero keyNo leaves the stored app key unchanged and only reports
                    // the body. Startup still continues.
                    if (response.body()?.keyNo != null && response.body()?.keyNo != 0) {
                        AppPrefs.setAppKey(context, response.body()?.keyNo.toString())
                    } else {
                        try {
                            // Throwing and immediately catching creates an exception with a stack
                            // trace for the crash reporter, without aborting the success path.
                            throw RuntimeException("Wrong App Key Number")
                        } catch (e: Throwable) {
                            CrashReporter.instance.report(e)
                            CrashlyticsUtils.sendErrorLog(
                                AppPrefs.getAppKey(),
                                body = response.body().toString()
                            )
                        }
                    }

                    // This runs whether or not a valid app key was stored just above.
                    activity.mViewModel.loadHomeViewType()
                    // When menu is null, the earlier "menu_data" value is left in place, unlike
                    // the calvabex and GNB keys below, which are always overwritten.
                    response.body()?.menu?.let {
                        val menuJson = Gson().toJson(it)
                        PrefsHelper.getPreferences(context).edit { putString("menu_data", menuJson) }
                    }
                    response.body()?.bottomMenu?.let {
                        MenuRepository.saveTabMenus(
                            context,
                            response.body()?.bottomMenu!!
                        )
                    }
                    response.body()?.notice?.let {
                        val menuJson = Gson().toJson(it)
                        PrefsHelper.getPreferences(context).edit { putString("menu_notice_data", menuJson) }
                    }
                    // A null or empty eventLayer leaves SearchCodeStore.cachedText at its earlier
                    // value.
                    response.body()?.eventLayer?.let {
                        // cachedText is not set for an empty eventLayer list.
                        if (it.isNotEmpty()) {
                            val gson = Gson()
                            SearchCodeStore.cachedText =
                                gson.toJson(
                                    response.body()?.eventLayer
                                )
                            
                        }
                    }

                    val lastVersion = response.body()?.latestVer
                    // APP_LAST_VER always receives a value: the server's latestVer, or else the
                    // installed version name.
                    val appLastVersion =
                        lastVersion ?: DeviceInfo.getVersionNameFromContext(
                            context
                        )
                    PrefsHelper.getPreferences(context).edit {
                        putString("APP_LAST_VER", appLastVersion)
                    }
                    // A missing calvabex, image or color is stored as an empty string, overwriting
                    // any earlier value.
                    PrefsHelper.getPreferences(context).edit {
                        putString(
                            "CALVABEX_ALL_DATA",
                            response.body()?.calvabex?.let { Gson().toJson(it) } ?: ""
                        )
                    }
                    PrefsHelper.getPreferences(context).edit {
                        putString("GNB_IMAGE", response.body()?.gnbBackgroundImageUrl ?: "")
                    }
                    PrefsHelper.getPreferences(context).edit {
                        putString("GNB_COLOR", response.body()?.gnbBackgroundColor ?: "")
                    }
                    // pushText starts empty, so SearchCodeStore.emptyText is cleared on every
                    // successful start unless the prompt text is built below.
                    var pushText = ""
                    // SECUND_MAIN_CHECK moves -1 → 1 → 0. On the first launch, -1 fails the check
                    // below and is then set to 1. A later launch with eventPushStat 0 finds 1 and
                    // sets it to 0, so the prompt text is built at most once. If eventPushStat is
                    // not 0, the value stays 1 and the check repeats on the next launch.
                    val secundMainCheck =
                        PrefsHelper.getPreferences(context).getInt("SECUND_MAIN_CHECK", -1)
                    if (response.body()?.eventPushStat == 0 && secundMainCheck == 1) {
                        PrefsUtil.putInt(context, "SECUND_MAIN_CHECK", 0)
                        // Once FIRST_PUSH_ALERT_CHECK is true, the counter is still moved to 0,
                        // but pushText stays empty.
                        if (!PrefsHelper.getPreferences(context).getBoolean("FIRST_PUSH_ALERT_CHECK", false)) {
                            pushText =
                                response.body()?.pushAgreeText
                                    ?.takeIf { it.isNotEmpty() } ?: context.getString(
                                    R.string.alarm_alert_contents
                                )
                            // Braces mark highlighted text. For example, "Allow {alerts}" becomes
                            // "Allow <font color='#FF6633'>alerts</font>". Only braces are
                            // replaced, so unmatched braces produce unbalanced tags.
                            pushText = pushText.replace("{", "<font color='#FF6633'>")
                            pushText = pushText.replace("}", "</font>")
                        }
                    }
                    SearchCodeStore.emptyText = pushText
                    if (secundMainCheck == -1) {
                        PrefsUtil.putInt(context, "SECUND_MAIN_CHECK", 1)
                    }
                    val areaInfoData = response.body()?.area

                    // The area is written only when both code and name are non-empty. Otherwise
                    // the previously stored areaCode is kept.
                    if (areaInfoData != null && areaInfoData.code.isNotEmpty() && areaInfoData.name.isNotEmpty()) {
                        val json = Gson().toJson(areaInfoData)
                        PrefsUtil.mPreferences
                            .edit { putString("areaCode", json) }
                    }
                    var regId = ""
                    // Any exception while reading the stored registration id is swallowed and
                    // leaves regId empty, so no push token is sent.
                    try {
                        val registrationId: String? =
                            PrefsUtil.mPreferences.getString("registration_id", "")
                        if (registrationId.isNullOrEmpty()) {
                            Logger2.info("FcmManager", "Registration not found.")
                        } else {
                            regId = registrationId
                        }
                    }catch (e:Exception){}

                    if (regId.isNotEmpty()) {
                        BrazeHelper.setPushToken(activity.applicationContext, regId)
                    }

                    // updateType 1 offers update or later, and 2 offers update or exit. Any other
                    // value, including null, continues with requestAutoLogin. Both dialogs are
                    // non-cancelable, so a button must be chosen.
                    when (response.body()?.updateType) {
                        // With a server updateMessage, that text is shown with LoginDialogListener
                        // and AppUpdateFailListener. Without one, the app_update string is shown
                        // with ConfirmDialogListener and SplashDismissListener. The elvis branch
                        // runs only when updateMessage is null, because show() returns a dialog.
                        1 -> {
                            response.body()?.updateMessage?.let {
                                AlertDialog.Builder(context)
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(it)
                                    .setPositiveButton(
                                        context.getString(R.string.btn_update),
                                        LoginDialogListener(
                                            activity,
                                            0
                                        )
                                    )
                                    .setNegativeButton(
                                        context.getString(R.string.btn_after),
                                        AppUpdateFailListener(activity)
                                    )
                                    .show()
                            }
                                ?: AlertDialog.Builder(context)
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(context.getString(R.string.app_update))
                                    .setPositiveButton(
                                        context.getString(R.string.btn_update),
                                        ConfirmDialogListener(activity, 0)
                                    )
                                    .setNegativeButton(
                                        context.getString(R.string.btn_after),
                                        SplashDismissListener(activity)
                                    )
                                    .show()
                        }

                        // Same split as kind 1: a server message uses PushAreaDialogClick and
                        // SplashNotifyDialogListener, and the default message uses
                        // ForceUpdateDialogListener and AppUpdateExitListener. The second button
                        // here is exit rather than later.
                        2 -> {
                            response.body()?.updateMessage?.let {
                                AlertDialog.Builder(context)
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(it)
                                    .setPositiveButton(
                                        context.getString(R.string.btn_update),
                                        PushAreaDialogClick(
                                            activity,
                                            0
                                        )
                                    )
                                    .setNegativeButton(
                                        context.getString(R.string.btn_exit),
                                        SplashNotifyDialogListener(activity)
                                    )
                                    .show()
                            }
                                ?: AlertDialog.Builder(context)
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(context.getString(R.string.app_update))
                                    .setPositiveButton(
                                        context.getString(R.string.btn_update),
                                        ForceUpdateDialogListener(activity)
                                    )
                                    .setNegativeButton(
                                        context.getString(R.string.btn_exit),
                                        AppUpdateExitListener(activity)
                                    )
                                    .show()
                        }

                        else -> {
                            // Only in this branch does startup continue straight into auto-login.
                            // The update branches leave that to their dialog listeners.
                            activity.requestAutoLogin()
                        }
                    }
                } catch (e: Exception) {
                    Logger2.printError(e.toString())
                    Navigator.showReloadDialog(context, context.getString(R.string.msg_error_api_splash))
                }
            }

            1 -> {
                // Runs the task directly when already on the view's looper, otherwise posts it
                val host = target as ViewHost
                val function = arg as Function0<*>
                val view = host.view
                // A task already on the view's looper thread runs synchronously. Otherwise it is
                // wrapped and queued, so it runs later and its result is discarded.
                if (view.handler?.looper == Looper.myLooper()) {
                    function.invoke()
                } else {
                    view.handler?.post(UiTaskRunnable(function, 2))
                }
            }
            else -> {
                // This branch is taken for every kind other than 0 and 1.
                val fragment = target as QuareMexFragment

                val throwable = arg as Throwable
                Logger2.printDebug("throwable :: $throwable")
                // Loading is turned off and both the empty and network-error flags are set, so the
                // fragment shows its error state rather than stale results.
                fragment.viewModel.isLoading.set(false)
                fragment.viewModel.showEmpty = true
                fragment.viewModel.isNetworkError.set(true)
                var conditionJson = ""
                // If the search condition cannot be serialized, the error is logged and the report
                // below still goes out with empty params.
                try {
                    conditionJson = Gson().toJson(fragment.mSearchQuery?.condition)
                } catch (e: Throwable) {
                    Logger2.reportError(e)
                }
                // The crash report is sent only while the fragment is attached to an activity. A
                // detached fragment gets its UI flags updated but nothing is reported.
                fragment.activity?.let {
                    CrashReporter.instance.report(throwable)
                    CrashlyticsUtils.sendErrorLog(
                        AppPrefs.getAppKeyFromContext(it),
                        "recruit/search/map",
                        params = conditionJson,
                        throwable = throwable
                    )
                }
            }
        }
        return Unit
    }
}
