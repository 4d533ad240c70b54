/*
 * Shows a list of tool items passed in through the fragment arguments and handles taps on them.
 * onViewReady copies the parcelable list into the view model, and onBindView reacts to a tapped
 * item row whose tag holds its AlbaToolsItem. It logs a click event and then, for items that need
 * a login, may stop at an alert dialog whose listener takes over. Only when no dialog is shown
 * does it set the footer item count to 5 on the hosting activity and open the item's URL in a web
 * popup.
 */
package app.dialog

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import analytics.AnalyticsUtil
import app.api2.ApiManager
import app.auth.callback.CancelDialogListener
import home.AlbaToolsViewModel
import app.recent.LoginPreferences
import app.navigation2.Navigator
import app.ui.base.BaseFragment
import app.ui.binding.HomeBinding
import app.ui.binding.ListFooterBinding
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.common.ActCommonWebView
import com.tellania.app.ui.footer.data.AlbaToolsItem
import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.search.ActKeywordSearch
import org.koin.androidx.viewmodel.ext.android.viewModel

class AlbaToolsFragment : BaseFragment() {

    private val viewModel: AlbaToolsViewModel by viewModel()

    /**
     * Null until onViewReady finds a list under the arguments key, and stays null if the fragment
     * has no arguments or the key is absent.
     */
    var toolItems: ArrayList<AlbaToolsItem>? = null

    override fun getLayoutId(): Int {
        return R.layout.fragment_alba_tools
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    /**
     * Left empty, so title updates from the base class have no effect on this screen.
     */
    override fun setTitleText(sendObject: String, isShow: Boolean) {}

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        arguments?.let {
            toolItems = it.getParcelableArrayList(AlbaToolsFragment.Constants.KEY_ALBA_TOOLS_DATA)
        }
        // The view model is set only when a list was found; otherwise whatever it already held is
        // kept.
        toolItems?.let {
            viewModel.toolItems.set(it)
        }
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.clAlbaToolItem -> {
                (view.tag as? AlbaToolsItem)?.let { item ->
                    AnalyticsUtil.sendClickEvent(requireContext(),
                        "\uacf5\ud1b5_MO",
                        "\uac04\ud3b8\uc54c\ubc14\ud234",
                        "\uac04\ud3b8\uc54c\ubc14\ud234_" + item.title.replace(" ",""))
                    // Items without the login flag skip straight to opening the web popup.
                    if (item.isLogin) {
                        val loginTypeName =
                            if (item.loginType == "M") getString(R.string.login_str8) else getString(
                                R.string.login_str9
                            )
                        // Any value other than "M" counts as a client login, so the dialog
                        // listeners below get 1 for a client item and 0 for an "M" item.
                        val isClientLogin = item.loginType != "M"
                        // With no attached activity the login checks are skipped, and the block at
                        // the end also does nothing.
                        activity?.let { act ->
                            if (!LoginPreferences.isLoggedIn(act)) {
                                //로그인이 가능한 상태일 경우
                                if (!act.isFinishing) {
                                    DialogUtil.showAlertDialog(
                                        act,
                                        null,
                                        getString(R.string.alba_tool_login_alert1, loginTypeName),
                                        getString(R.string.btn_login),
                                        getString(R.string.btn_cancel),
                                        AlbaToolsRequestListener(
                                            this@AlbaToolsFragment,
                                            act,
                                            if (isClientLogin) 1 else 0,
                                            item
                                        ),
                                        CancelDialogListener()
                                    )
                                }
                                // This return leaves onBindView itself because let is inline, so
                                // no popup opens here and the dialog's listener decides what
                                // follows.
                                return
                            }

                            val myLoginType = LoginPreferences.getCorpType(act)
                            val loginType =
                                if (myLoginType == 0) getString(R.string.login_str8) else getString(R.string.login_str9)
                            // Corp type 0 matches "M" and any other value matches "C". For
                            // example, corp type 2 expects "C", so an "M" item fails the check
                            // below and shows the switch dialog.
                            val isMyClientLogin = myLoginType != 0

                            // 다른 로그인 상태라면 로그인 상태 변경
                            if (item.loginType != (if (isMyClientLogin) "C" else "M")) {
                                if (!act.isFinishing) {
                                    DialogUtil.showAlertDialog(
                                        act,
                                        null,
                                        getString(
                                            R.string.alba_tool_login_alert2,
                                            loginType,
                                            loginTypeName
                                        ),
                                        getString(R.string.btn_ok),
                                        getString(R.string.btn_cancel),
                                        AlbaToolsApplyListener(
                                            this@AlbaToolsFragment,
                                            act,
                                            if (isClientLogin) 1 else 0,
                                            item
                                        ),
                                        DismissDialogListener()
                                    )
                                }
                                // Ends onBindView in the same way; only an item whose login type
                                // matches the current login falls through to the popup.
                                return
                            }
                        }
                    }

                    activity?.let { act ->
                        when (act) {
                            is ActMain -> {
                                act.binding
                                    .footerView.viewModel?.run {
                                        itemCount.set(5)
                                    }
                            }
                            is ActKeywordSearch -> {
                                (act.getBinding2() as HomeBinding)
                                    .footerView.viewModel?.run {
                                        itemCount.set(5)
                                    }
                            }
                            is ActCommonWebView -> {
                                // For this host the footer count is changed only while its bottom
                                // container is shown, but the popup still opens either way.
                                if (act.getMainViewModel().showBottomContainer.value == true)
                                (act.binding as ListFooterBinding).footer.viewModel?.run {
                                    itemCount.set(5)
                                }
                            }
                        }

                        // Runs for every host activity, including ones not matched above, whose
                        // footer is left untouched.
                        Navigator.openWebPopup(act, item.title, ApiManager.getWebUrl(act, item.url))
                    }
                }
            }
        }
    }

    private object Constants {
        const val KEY_ALBA_TOOLS_DATA = "alba_tools_list"
    }
}
