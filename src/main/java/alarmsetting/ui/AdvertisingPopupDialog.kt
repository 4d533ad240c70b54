/*
 * Shows a popup whose content comes from properties set before it is shown: initView copies the
 * alarm groups, term type and message into observable view model fields that the layout binds to.
 * Clicks dismiss it, pass an apply click to the listener, toggle two sections so that at most one
 * is open, or store a dismissal date before closing. An event bus subscription, kept in the base
 * class disposables, closes the popup whenever an OpenAppIntent event arrives.
 */
package alarmsetting.ui

import android.content.SharedPreferences
import android.os.Bundle
import android.text.Html
import android.text.Html.FROM_HTML_MODE_LEGACY
import android.view.View
import app.search2.EventBus
import app.search2.OpenAppIntent
import app.alarm.model.AlarmGroup
import app.ui.base.BaseBindingDialogFragment
import app.ui.binding.DetailBinding2
import app.ui.viewmodel.AdvertisingDetailViewModel
import com.tellania.app.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale

class AdvertisingPopupDialog :
    BaseBindingDialogFragment() {

    private val advertisingViewModel: AdvertisingDetailViewModel by viewModel()

    /**
     * Picks the terms URL in initView: 1 and -1 have their own paths, and any other value gets the
     * fallback path. A null value leaves the headline unset.
     */
    var termType: Int? = null
    var message: String? = null

    /**
     * Must be set before initView runs. When it is null, initView fills nothing, so termType and
     * message are ignored as well.
     */
    var alarmDataList: ArrayList<AlarmGroup>? = null
    var clickListener: AdvertisingApplyClickListener? = null

    override fun getLayoutResId(): Int = R.layout.dialog_advertising_popup_2

    override fun getViewModel(): AdvertisingDetailViewModel = advertisingViewModel

    override fun onResume() {
        super.onResume()
        context?.let {
            (binding as DetailBinding2).webView.setBackgroundColor(it.getColor(R.color.bg_gray_50))
        }
    }

    override fun initView(view: View, savedInstanceState: Bundle?) {
        EventBus.observeEvent(OpenAppIntent::class.java)
            .subscribe {
                dismissAllowingStateLoss()
            }?.let { disposables.add(it) }
        alarmDataList?.let { groups ->
            advertisingViewModel.selectedTitle.set(
                String.format(
                    getViewModel().getStringById(R.string.advertising_comment_12),
                    groups.size
                )
            )
            advertisingViewModel.commentSource.setData(groups)
            termType?.let { type ->
                getViewModel().headlineText.set(
                    when (type) {
                        1 -> getViewModel().apiManager.buildUrl("service-center/terms/app/resume")
                        -1 -> getViewModel().apiManager.buildUrl("service-center/terms/app/inner-non-member")
                        // 나머지 case
                        else -> getViewModel().apiManager.buildUrl("service-center/terms/app/sult")
                    }
                )
            }
            // Each literal (선택) marker in the message is wrapped in a grey font tag before the
            // HTML is parsed, so only that marker is shown in grey.
            message?.let { textHtml ->
                getViewModel().footerHtml.set(
                    Html.fromHtml(
                        textHtml.replace("(선택)", "<font color=\"#9E9E9E\">(선택)</font>"),
                        FROM_HTML_MODE_LEGACY
                    )
                )
            }
        }
    }

    override fun onViewClicked(view: View) {
        when (view.id) {
            R.id.btn_advertising -> {
                dismissAllowingStateLoss()
                // The dialog is dismissed before the listener runs, so the callback must not rely
                // on the dialog still being shown.
                clickListener?.onClick(view)
            }
            R.id.ic_close -> {
                dismissAllowingStateLoss()
            }
            R.id.cl_term -> {
                getViewModel().visibleFlag.set(
                    getViewModel().visibleFlag.get()?.not()
                )
                // Opening the terms section closes the alarm section: visible false and expanded
                // true becomes visible true and expanded false. A null flag stays null after the
                // toggle.
                if (getViewModel().visibleFlag.get() == true) {
                    getViewModel().expandedFlag.set(false)
                }
            }
            R.id.cl_alarm -> {
                getViewModel().expandedFlag.set(
                    getViewModel().expandedFlag.get()?.not()
                )
                if (getViewModel().expandedFlag.get() == true) {
                    getViewModel().visibleFlag.set(false)
                }
            }
            // 6일 뒤 날짜를 저장하고 닫기
            R.id.tv_close -> {
                // Without a context nothing is saved and the dialog stays open. The date is
                // formatted as yyyy-MM-dd in the default locale and written asynchronously by
                // apply.
                context?.let {
                    val calendar: Calendar = Calendar.getInstance()
                    calendar.add(Calendar.DATE, 6)
                    val date = Date(calendar.timeInMillis)
                    val format: String =
                        SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
                    val pref = PrefsHelper.getPreferences(it)
                    val editor: SharedPreferences.Editor = pref.edit()
                    editor.putString("AD_TERM_WEEK_CLOSE", format)
                    editor.apply()
                    dismissAllowingStateLoss()
                }
            }
            else -> Unit
        }
    }

}
