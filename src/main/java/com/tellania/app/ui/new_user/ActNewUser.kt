/*
 * Hosts the new-user flow as fragments inside mainContainer and starts with NewUserMainFragment.
 * Page results and back presses pick an action from the stored corp type and from the fragment now
 * in the container. That action is one of three: reopen the menu through Navigator with a request
 * code, finish with result 0, or reload the recruit list. loadRecruitList requests search
 * conditions on the io scheduler and hands the reply to ConditionResponseHandler or
 * NewUserErrorCallback on the main thread. Activity results go to the current fragment first.
 */
package com.tellania.app.ui.new_user

import app.ui.base.BaseWebActivity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.edit
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.tellania.app.R
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import app.recent.LoginPreferences
import app.navigation2.Navigator
import app.bridge2.ConditionResponseHandler
import app.bridge2.NewUserCorpFragment
import app.bridge2.IndiDetailFragment
import app.bridge2.NewUserErrorCallback
import app.bridge2.NewUserMainFragment
import viewmodel.LoginViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import styleables.PrefsHelper
import quaremex.SearchConditionData
import app.search.model.DetailSearchCondition
import app.util.BackPressExitHandler
import app.ui.callback.WebViewToolbarViewModel

class ActNewUser : BaseWebActivity() {

    override fun getLayoutId(): Int = R.layout.activity_new_user

    private val viewModelLazy: Lazy<LoginViewModel> = koinViewModel()
    override fun getViewModel(): WebViewToolbarViewModel = viewModelLazy.value
    override fun getWebContainer(): FrameLayout? = null

    var stateHolder: SearchConditionData = SearchConditionData()

    override fun initViewModel(savedInstanceState: Bundle?) {
        // On recreation the fragment manager restores the existing fragment, so adding it again
        // would stack a second copy.
        if (savedInstanceState == null) {
            addFragment(R.id.mainContainer, NewUserMainFragment())
        }
    }

    override fun onViewReady(view: View) {
    }

    override fun onPageAction(sendObject: String, resultSuccess: Boolean) {
        if (resultSuccess) {
            // A failed action is ignored. Corp type 1 reopens the menu with request code 501. Any
            // other type finishes the activity only when the container holds a
            // NewUserCorpFragment.
            if (LoginPreferences.getCorpType(activityContext) == 1) {
                launchForResult(501, this)
            } else {
                if (findFragment(R.id.mainContainer) != null) {
                    val fragment = findFragment(R.id.mainContainer)
                    if (fragment != null) {
                        if (fragment is NewUserCorpFragment) {
                            finishWithCanceled()
                        }
                    }
                }
            }
        }
    }

    companion object {
        const val CANCEL_RESULT_CODE = 0

        /**
         * Uses the given activity as receiver only to read activityContext, then opens the menu
         * with an empty string argument.
         */
        fun launchForResult(requestCode: Int, user: ActNewUser) = with(user) {
            Navigator.openMenu(activityContext, "", requestCode)
        }
    }

    /**
     * Android's RESULT_CANCELED is 0, so the caller receives a cancel.
     */
    fun finishWithCanceled() {
        activityContext.setResult(CANCEL_RESULT_CODE)
        activityContext.finish()
    }

    /**
     * condition must be non-null, because the `!!` throws before the subscription is made. The
     * header is hidden before the request starts. The subscription is registered through
     * addDisposable.
     */
    fun loadRecruitList(condition: DetailSearchCondition?, authType: Int) {
        viewModelLazy.value.setHeaderVisible(false)
        apiManager.apiHttpsMsaGeneralService.requestSearchCondition("NORMAL_ALL", null)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                ConditionResponseHandler(authType, this, condition!!)::invoke,
                NewUserErrorCallback(authType, this)::invoke
            )
            .let { addDisposable(it) }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Exceptions from the fragment's handler are printed and swallowed, so
        // super.onActivityResult still runs.
        try {
            if (findFragment(R.id.mainContainer) != null) {
                findFragment(R.id.mainContainer)!!.onActivityResult(requestCode, resultCode, data)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        val fragCnt = supportFragmentManager.backStackEntryCount

        // With nothing on the back stack, BackPressExitHandler decides. When it returns true, the
        // preference is set to -1 and the menu is opened with request code -100. The early return
        // keeps the default back handling from finishing the activity.
        if (fragCnt == 0) {
            if (BackPressExitHandler.handleBackPress(this)) {
                with(activityContext) {
                    PrefsHelper.getPreferences(this).edit {
                        putInt("SECUND_MAIN_CHECK", -1)
                    }
                }
                launchForResult(-100, this)
            }
            return
        }
        // Back-stack entries exist but the container is empty, so the activity closes as
        // cancelled.
        if (findFragment(R.id.mainContainer) == null) {
            finishWithCanceled()
            return
        }

        val fragment: Fragment? = findFragment(R.id.mainContainer)
        // Back from IndiDetailFragment does not pop. It reloads the recruit list with the
        // fragment's condition and authType 0.
        if (fragment is IndiDetailFragment) {
            loadRecruitList(fragment.buildCondition(), 0)
            return
        }

        super.onBackPressed()
    }
}
