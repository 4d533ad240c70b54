/*
 * Corporate branch of new-user onboarding, shown only inside the new-user activity that its click
 * handler casts to. It has no web container and does nothing on view-ready or title updates. Its
 * work is routing button clicks from the inherited click binding to close, back, a sign-up web
 * popup or login.
 */
package app.bridge2

import android.os.Bundle
import android.transition.TransitionInflater
import android.view.View
import android.widget.FrameLayout
import app.api2.ApiManager
import app.navigation2.Navigator
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.new_user.ActNewUser
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.SignUpViewModel

class NewUserCorpFragment : BaseFragment() {
    private val viewModel: SignUpViewModel by viewModel()

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_user_corp
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
    }

    override fun beforeCreate(savedInstance: Bundle?): Boolean {
        // Shared elements entering this fragment use the platform move transition, set before the
        // base hook runs.
        sharedElementEnterTransition = TransitionInflater.from(context).inflateTransition(android.R.transition.move)
        super.beforeCreate(savedInstance)
        return true
    }

    override fun onBindView(view: View) {
        // A detached fragment has no activity, so clicks are ignored instead of failing on the
        // casts below.
        val toActivity = activity ?: return
        when (view.id) {
            R.id.btnClose -> (toActivity as ActNewUser).finishWithCanceled()
            R.id.btnBack -> (toActivity as ActNewUser).supportFragmentManager.run {
                popBackStack()
            }
            R.id.btnReg -> {
                // The sign-up page opens as a web popup at the corporate join path, turned into a
                // full address by the API manager.
                Navigator.openWebPopup(toActivity, toActivity.getString(R.string.reg_title), ApiManager.getRealUrl("user-account/join/corp"))
            }
            R.id.btnLogin -> Navigator.openLogin(toActivity, true, 1, true)
        }
    }

    override fun setTitleText(sendObject: String, init: Boolean) {
    }
}
