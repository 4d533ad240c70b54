/*
 * A login prompt dialog. Login itself happens on another screen: the Login button only opens it,
 * and each onResume checks the "isLogin" preference. When that flag is set, the dialog dismisses
 * itself and reports onLoginSuccess. An OpenAppIntent event on the event bus also closes the
 * dialog, and the Close button dismisses it and reports onClose.
 */
package app.interest

import android.os.Bundle
import android.view.View
import app.navigation2.Navigator
import app.search2.EventBus
import app.search2.OpenAppIntent
import app.ui.base.BaseDialogFragment
import app.ui.binding.IconTextBinding
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import styleables.PrefsHelper

@c10.e_2
class LoginDialogFragment : BaseDialogFragment() {
    interface LoginDialogListener {
        fun onClose()
        fun onLoginSuccess()
    }

    // Resolved against this fragment's own ViewModelStore
    @get:JvmName("getViewModelProperty") private val viewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, WebViewToolbarViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }
    var listener: LoginDialogListener? = null

    override fun getLayoutId(): Int = R.layout.dialog_scrap_login
    override fun getViewModel(): WebViewToolbarViewModel = viewModel as WebViewToolbarViewModel

    override fun onViewReady(view: View, bundle: Bundle?) {
        // Another screen opened by an app intent closes this prompt.
        val onEvent = { _: OpenAppIntent -> dismissAllowingStateLoss() }
        // The subscription goes through addDisposable, the same as the other subscriptions this
        // fragment makes.
        addDisposable(
            EventBus.observeEvent(OpenAppIntent::class.java).subscribe { onEvent.invoke(it) }
        )
    }

    /**
     * Dispatches on the view's id; any other id is ignored.
     */
    override fun initView(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                // The dialog is dismissed before the listener is called; with no listener set,
                // nobody is told.
                dismissAllowingStateLoss()
                listener?.onClose()
            }
            R.id.btnLogin -> {
                // The dialog stays open here and is dismissed by the onResume check after login.
                Navigator.openLogin(requireContext(), true, 0)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        val context = requireContext()
        if (PrefsHelper.getPreferences(context).getBoolean("isLogin", false)) {
            dismissAllowingStateLoss()
            listener?.onLoginSuccess()
        }
    }
}
