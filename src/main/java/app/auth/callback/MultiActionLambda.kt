/*
 * Acts as one callback whose behaviour is chosen by kind, casting the target and the argument to
 * the types each branch expects. Kind 0 logs a Throwable and asks a splash activity to log out.
 * Kind 1 runs a stored no-argument function. Every other kind handles an AlarmChildSelect from the
 * alarm setting screen. That branch dispatches first on the selection's category and then on the
 * item's code, opening confirmation dialogs, a message dialog, a bottom-sheet picker, web or
 * code-search popups, or a view-model request.
 */
package app.auth.callback

import alarmsetting.ui.AlarmNewsClickListener
import alarmsetting.ui.AlarmSettingBottomSheet
import alarmsetting.ui.ApplyDefaultClickListener
import alarmsetting.ui.DismissClickListener3
import alarmsetting.ui.DismissClickListener4
import alarmsetting.ui.DismissClickListener5
import alarmsetting.ui.DismissClickListener6
import alarmsetting.ui.SettingBundle
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.alarm.model.AlarmGroup
import app.audience.SelectableItem
import app.navigation2.Navigator
import app.search2.AlertDialogFactory
import app.system.model.AlarmChildSelect
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.setting.ActAppAlarmSetting
import com.tellania.app.ui.splash.ActSplash
import styleables.PrefsHelper

/**
 * Single-argument callback shared by several screens; [kind] selects the behaviour.
 */
class MultiActionLambda(val target: Any, val kind: Int) : Function1<Any, Any?> {
    /**
     * A target or argument of the wrong type for the chosen kind throws ClassCastException at the
     * cast. The result is the wrapped function's return value for kind 1 and Unit otherwise.
     */
    override fun invoke(arg: Any): Any? {
        return when (kind) {
            0 -> {
                // Kind 0 needs an ActSplash target and a Throwable argument.
                val splash = this.target as ActSplash
                val throwable: Throwable = arg as Throwable
                Logger2.printError("throwable :: " + throwable)
                // The logout request is handed a lambda that builds SplashShowAction(splash, 0)
                // and invokes it; when that lambda runs is up to requestLogoutMsa.
                splash.requestLogoutMsa({ SplashShowAction(splash, 0).invoke() }, false)
                Unit
            }
            1 -> {
                // The argument is ignored here, and whatever the function returns, including null,
                // becomes the callback's result.
                val function = this.target as Function0<*>
                function.invoke()
            }
            else -> {
                // Any kind other than 0 or 1 reaches this branch, so kind 2 and kind 7 behave
                // alike: the target must be ActAppAlarmSetting and the argument an
                // AlarmChildSelect.
                val setting = this.target as ActAppAlarmSetting
                val select = arg as AlarmChildSelect
                val code = select.category
                Logger2.printDebug("AlarmChildSelect")
                // Category 0 shows confirmation dialogs, 1 opens detail screens, 2 shows a plain
                // message and 3 shows a bottom-sheet picker. Any other category only writes the
                // debug log.
                when (code) {
                    0 -> {
                        // Item codes other than "1", "11", "12" and "13" show nothing. The four
                        // dialogs share one layout and differ only in the message and the
                        // positive-button listener, and each positive listener is given the
                        // setting screen to act on.
                        when (select.item.code) {
                            "1" -> {

                                val message = setting.getActivityContext().getString(R.string.alarm_sub1_suit)
                                val pButton = setting.getActivityContext().getString(R.string.btn_ok)
                                val nButton = setting.getActivityContext().getString(R.string.btn_cancel)

                                // Because the dialog is not cancelable, back presses and outside
                                // taps leave it open, so the user must choose OK or Cancel.
                                AlertDialog.Builder(setting.getActivityContext())
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(message)
                                    .setPositiveButton(pButton, ApplyDefaultClickListener(setting))
                                    .setNegativeButton(nButton, DismissClickListener3())
                                    .show()
                            }
                            "11" -> {// 개인 알림
                                val message = setting.getActivityContext().getString(R.string.alarm_sub11_news_alert)
                                val pButton = setting.getActivityContext().getString(R.string.btn_ok)
                                val nButton = setting.getActivityContext().getString(R.string.btn_cancel)

                                AlertDialog.Builder(setting.getActivityContext())
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(message)
                                    .setPositiveButton(pButton, AlarmNewsClickListener(setting))
                                    .setNegativeButton(nButton, DismissClickListener4())
                                    .show()
                            }
                            "12" -> {// 단시간 알림
                                val message = setting.getActivityContext().getString(R.string.alarm_sub12_alert)
                                val pButton = setting.getActivityContext().getString(R.string.btn_ok)
                                val nButton = setting.getActivityContext().getString(R.string.btn_cancel)

                                // The positive button here passes the screen plus the value 1 to
                                // BackgroundDataSettingsClick.
                                AlertDialog.Builder(setting.getActivityContext())
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(message)
                                    .setPositiveButton(pButton, BackgroundDataSettingsClick(setting, 1))
                                    .setNegativeButton(nButton, DismissClickListener5())
                                    .show()
                            }
                            "13" -> {
                                val message = setting.getActivityContext().getString(R.string.alarm_sub13_alert)
                                val pButton = setting.getActivityContext().getString(R.string.btn_ok)
                                val nButton = setting.getActivityContext().getString(R.string.btn_cancel)

                                AlertDialog.Builder(setting.getActivityContext())
                                    .setTitle(null)
                                    .setCancelable(false)
                                    .setMessage(message)
                                    .setPositiveButton(pButton, PushAreaDialogClick(setting, 1))
                                    .setNegativeButton(nButton, DismissClickListener6())
                                    .show()
                            }
                        }
                    }
                    2 -> {
                        // The name and content are joined with a blank line between them; for
                        // example, name "A" and content "B" give "A\n\nB".
                        val message2 = select.item.name + "\n\n" + select.item.content
                        AlertDialogFactory(setting.getActivityContext()).createMessage(message2)
                    }
                    3 -> {
                        // The children are copied into an ArrayList, which is Serializable and can
                        // go into the Bundle below. Each element is cast, so a child that is not
                        // an AlarmGroup throws here.
                        val items: ArrayList<AlarmGroup> = ArrayList()
                        for (item in select.item.items) {
                            items.add(item as AlarmGroup)
                        }

                        var p_title = select.item.popupTitle
                        // A popupTitle that is null or empty falls back to the string resource.
                        if( p_title.isNullOrEmpty()){
                            p_title = setting.getActivityContext().getString(R.string.alarm_dialog_title3)
                        }

                        // The holder is attached to the fragment as a property rather than through
                        // the Bundle, and it is set after the arguments.
                        val holderbundles = SettingBundle(setting, select.item)
                        val signBottomSheetDialogFragment =
                            AlarmSettingBottomSheet()
                        // An exception thrown while the arguments are built is discarded and the
                        // sheet is still shown. If setArguments was not reached, the sheet opens
                        // without "param" and "pTitle".
                        try {
                            val bundle = Bundle()
                            bundle.putSerializable("param", items)
                            bundle.putString( "pTitle",  p_title)
                            signBottomSheetDialogFragment.setArguments(bundle)
                        } catch (e: Exception) {
                        }

                        signBottomSheetDialogFragment.holder = holderbundles

                        // Show the bottom sheet dialog
                        val fragmentManager: FragmentManager = setting.getSupportFragmentManager()
                        // The tag lets the fragment manager identify this sheet.
                        signBottomSheetDialogFragment.show(
                            fragmentManager,
                            "FrgBottomSheetListDialog"
                        )
                    }
                    1 -> {
                        // The when subject is read once and the branches are tried in order. The
                        // resumeCode branch is therefore reached only when the code is not "11",
                        // "12" or "13".
                        when (select.item.code) {
                            "11" -> {//개인 알림 11번 상세.
                                val title = setting.getActivityContext().getString(R.string.alarm_sub11_news_title)
                                // This call and the one for "12" differ only in the title, the
                                // path, the seventh argument (false here, true there) and the last
                                // argument (1 here, 2 there).
                                Navigator.openWebPopup(
                                    setting.getActivityContext(),
                                    title,
                                    "personal/account/mailing",
                                    null,
                                    false,
                                    0,
                                    false,
                                    false,
                                    "",
                                    1
                                )
                            }
                            // 단시간, 구인알림
                            "12" -> {
                                val title = setting.getActivityContext().getString(R.string.alarm_subtitle_12_title)
                                Navigator.openWebPopup(
                                    setting.getActivityContext(),
                                    title,
                                    "jobs/short-term/calendar",
                                    null,
                                    false,
                                    0,
                                    true,
                                    false,
                                    "",
                                    2
                                )
                            }
                            // 지역구인 알림.
                            "13" -> {
                                val title = setting.getActivityContext().getString(R.string.alarm_subtitle_13_title)
                                val values: MutableList<SelectableItem> = mutableListOf()
                                // Only the first child is read, and its code is split on commas;
                                // for example, "A, B" yields SelectableItem("A", "") and
                                // SelectableItem("B", ""). With no children the list stays empty.
                                if( select.item.items.size != 0) {
                                    val stems_code = select.item.items.get(0).code.split(",")
                                    for( st in stems_code ){
                                        values.add(SelectableItem(st.trim(),""))
                                    }
                                }

                                // The flag is read before it is written. On the first visit
                                // is_first is false, the flag is stored as true and the popup
                                // receives 4. Every later visit passes 0 for that argument.
                                val is_first =  PrefsHelper.getPreferences(setting.getActivityContext()).getBoolean("IS_FIRST_USER_DONG_PUSH_AREA", false)
                                if( is_first == false ) {
                                    val editt = PrefsHelper.getPreferences(setting.getActivityContext()).edit()
                                    editt.putBoolean("IS_FIRST_USER_DONG_PUSH_AREA", true)
                                    editt.apply()
                                }

                                // The values are copied into an ArrayList for the popup, and the
                                // results come back under requestCode 3.
                                Navigator.openCodeSearchPopup(
                                    setting.getActivityContext(),
                                    13,
                                    title,
                                    "",
                                    ArrayList(values),
                                    5,
                                    false,
                                    false,
                                    false,
                                    true,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    false,
                                    0,
                                    if (is_first == false) 4 else 0,
                                    "",
                                    requestCode = 3
                                )
                            }
                            // This branch compares the code against a value read from the view
                            // model at runtime rather than against a constant; a match triggers
                            // the resume request.
                            setting.getViewModel().resumeCode -> {
                                setting.getViewModel().requestTellaniaZResume()
                            }
                        }
                    }
                }
                // The alarm branch yields Unit whatever was opened, including when nothing
                // matched.
                Unit
            }
        }
    }
}
