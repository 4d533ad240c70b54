/*
 * Shows the first screen of the new-user flow, where the user picks a corporate or an individual
 * path. A page view is sent to Ga4Tracker each time the view becomes ready. The buttons either
 * cancel the flow or push the matching fragment onto the host, and each handler casts the activity
 * to ActNewUser, so the fragment must be hosted by that activity.
 */
package app.bridge2

import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import analytics.Ga4Tracker
import app.ui.base.BaseFragment
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.ui.new_user.ActNewUser
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodel.NewUserViewModel

class NewUserMainFragment : BaseFragment() {

    private val viewModel by viewModel<NewUserViewModel>()

    override fun getLayoutId(): Int {
        return R.layout.fragment_new_user_main
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return viewModel
    }

    override fun getWebContainer(): FrameLayout? = null

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {
        // throws when the fragment is not attached
        requireContext()
        Ga4Tracker.sendPageView(
            getString(R.string.ga_one_start_process_title),
            getString(R.string.ga_one_start_process_url),
        )
    }

    override fun onBindView(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                // The safe call skips the cancel when the fragment has no activity.
                activity?.let {
                    (it as ActNewUser).finishWithCanceled()
                }
            }

            R.id.btnCorp -> {
                // The corporate fragment is added with 0 for both animation arguments, while the
                // individual path passes slide-in and slide-out animations.
                activity?.let {
                    (it as ActNewUser).addFragment(
                        NewUserCorpFragment(), "FrgNewUserCorp", 0, 0
                    )
                }
            }

            R.id.btnIndi -> {
                activity?.let {
                    (it as ActNewUser).addFragment(
                        NewUserIndiFragment(),
                        "FrgNewUserIndi",
                        R.anim.slide_in_right,
                        R.anim.slide_out_left
                    )
                }
            }
        }
    }

    override fun setTitleText(sendObject: String, dim: Boolean) {}
}
