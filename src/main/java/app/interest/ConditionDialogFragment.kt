/*
 * Bottom sheet that shows the condition settings layout and sends each tap through onViewClicked,
 * which matches the tapped view's id against views of the binding, cast to AbstractItemBinding2.
 * The icon only closes the sheet. The footer and content layouts each log a click event and then
 * open a web popup at their own relative path before closing. The view model is resolved lazily
 * and handed to the base class as its toolbar view model.
 */
package app.interest

import android.os.Bundle
import android.view.View

import com.tellania.app.R

import app.tellania.albamonz.TellaniaZViewModel2
import app.ui.base.BaseBindingBottomSheetDialogFragment
import app.ui.binding.AbstractItemBinding2
import app.navigation2.Navigator
import app.ui.callback.WebViewToolbarViewModel
import analytics.AnalyticsUtil

class ConditionDialogFragment: BaseBindingBottomSheetDialogFragment() {

    companion object {
        @JvmField
        val TAG: String = ConditionDialogFragment::class.java.simpleName
    }
    /**
     * The view model is created once on first access. Mode NONE skips locking, so it must only be
     * read from one thread.
     */
    val viewModel: TellaniaZViewModel2 by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, TellaniaZViewModel2::class) { h60.ViewModelOwner(viewModelStore, this) }
    }

    override fun getViewModel(): WebViewToolbarViewModel = viewModel

    override fun getLayoutResId(): Int = R.layout.fragment_albamonz_condition

    override fun initView(view: View, savedInstanceState: Bundle?) {
    }

    override fun onViewClicked(view: View) {
        // Branches compare view ids, so a click on a view whose id matches none of the three does
        // nothing. The binding is cast again in each branch.
        when (view.id) {
            (binding as AbstractItemBinding2).icon.id -> {
                dismiss()
            }
            (binding as AbstractItemBinding2).footerLayout.id -> {
                // The footer and content branches differ only in the last analytics string and the
                // popup path, which is "config" here and "schedule" below.
                AnalyticsUtil.sendClickEvent(
                    requireContext(),
                    "예시서비스_지도_MO",
                    "맞춤조건설정",
                    "업무"
                )
                // The url is a relative path with no scheme or host.
                Navigator.openWebPopup(
                    activity = activity,
                    url = "jobs/example-service/config"
                )
                dismiss()
            }
            (binding as AbstractItemBinding2).contentLayout.id -> {
                AnalyticsUtil.sendClickEvent(
                    requireContext(),
                    "예시서비스_지도_MO",
                    "맞춤조건설정",
                    "스케줄"
                )
                Navigator.openWebPopup(
                    activity = activity,
                    url = "jobs/example-service/schedule"
                )
                dismiss()
            }
        }
    }
}
