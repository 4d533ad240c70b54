/*
 * Runs the first-launch onboarding pager, which advances one page about 3 seconds after each
 * resume. An enabled no-op callback absorbs every back press. At setup the container height is
 * sized from screen density, and the view model's closeEvent is observed. Tapping the title opens
 * login. Tapping the subtitle opens the join web page. Both taps finish this screen.
 */
package com.tellania.app.ui.onboarding

import app.ui.base.BaseWebActivity
import analytics.Ga4Tracker
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.activity.OnBackPressedCallback
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import app.ui.binding.OnboardingBinding
import app.dispatch.DispatchOnboardingFunction
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.navigation2.Navigator
import app.onboarding.initViewpagerCoroutine
import app.onboarding.PageScrollStateListener
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import app.ui.callback.WebViewToolbarViewModel

class FirstOnboardingActivity : BaseWebActivity(){
    
    override fun getLayoutId(): Int = R.layout.activity_onboarding
    
    private val viewModelLazy: Lazy<OnboardingViewModel> = koinViewModel()
    override fun getViewModel(): WebViewToolbarViewModel = viewModelLazy.value
    override fun getWebContainer(): FrameLayout? = null
    override fun onPageAction(sendObject: String, resultSuccess: Boolean) {
    }

    /**
     * Assigned in onResume and cancelled in onPause, so onPause can rely on it being set.
     */
    lateinit var autoScrollViewpagerJob: Job
    override fun initViewModel(savedInstanceState: Bundle?) {
        hideKeyboard()
        // The callback is enabled and does nothing, so back is swallowed on this screen.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)

        // DispatchOnboardingFunction receives each close event on this activity's lifecycle.
        viewModelLazy.value.closeEvent.observe(this, DispatchOnboardingFunction(this, 1)::invoke)
        Ga4Tracker.sendPageView(getString(R.string.ga_introduce_title), getString(R.string.ga_introduce_url))
        CoroutineScope(Dispatchers.Main).launch {
            initViewpagerCoroutine(this@FirstOnboardingActivity)
        }
        (binding as OnboardingBinding).viewPager.registerOnPageChangeCallback(
            PageScrollStateListener(this)
        )
        val layoutParam = (binding as OnboardingBinding).container.layoutParams
        // 폰 해상도에 따라 지정
        var heightViewSize = 0f
        // 디바이스 화면 크기.
        val screenHeightDp = TellaniaApp.getInstance().resources.configuration.screenHeightDp

        // The formula converts dp to pixels: densityDpi / 160 gives the scale. On a 480 dpi device
        // a short screen (≤ 640 dp tall) gets 3 × 180 = 540 px, and a taller one gets 3 × 240 =
        // 720 px. If an exception occurs, the height stays 0.
        try {
            // 해상도가 작은 단말기의 경우 높이 지정
            if (screenHeightDp <= 640) {
                heightViewSize = TellaniaApp.getInstance().resources.displayMetrics.densityDpi.toFloat() / 160 * 180
            } else {
                heightViewSize = TellaniaApp.getInstance().resources.displayMetrics.densityDpi.toFloat() / 160 * 240
            }
        } catch (e: Exception) {
        }
        // The fractional pixel value is truncated.
        layoutParam.height = heightViewSize.toInt()
        (binding as OnboardingBinding).container.layoutParams = layoutParam
    }

    /**
     * Both handled ids finish this activity after navigating, so onboarding is not returned to.
     * Other ids do nothing.
     */
    override fun onViewReady(view: View) {
        when (view.id) {
            (binding as OnboardingBinding).titleText.id -> {
                Navigator.openLogin(activityContext)
                finish()
            }
            (binding as OnboardingBinding).subtitleText.id -> {
                Navigator.openWebPopup(
                    activityContext,
                    url = "${apiManager.getWebUrl("user-account/join?isInitStart=true")}",
                    title = ""
                )
                finish()
            }
        }
    }
    // 3초 후 다음 페이지로 자동 스크롤
    fun autoScrollJobCreate() {
        // The delay runs only while the activity is resumed. Each job advances the pager by one
        // page, and a new job starts on the next onResume.
        autoScrollViewpagerJob = lifecycleScope.launchWhenResumed {
            delay(3000)
            val viewpager = (binding as OnboardingBinding).viewPager
            (binding as OnboardingBinding).viewPager.setCurrentItem((binding as OnboardingBinding).viewPager.currentItem + 1)
            viewpager.setCurrentItem((binding as OnboardingBinding).viewPager.currentItem, true)
        }
    }

    private val backPressedCallback = BackPressedCallback(true)

    companion object {
        const val INITIAL_PAGE = 0
    }

    private class BackPressedCallback(isEnabled: Boolean) : OnBackPressedCallback(isEnabled) {
        override fun handleOnBackPressed() {

        }
    }

    /**
     * Cancelling here stops a pending scroll from firing while the screen is paused.
     */
    override fun onPause() {
        super.onPause()
        autoScrollViewpagerJob.cancel()
    }

    override fun onResume() {
        super.onResume()
        autoScrollJobCreate()
    }
}
