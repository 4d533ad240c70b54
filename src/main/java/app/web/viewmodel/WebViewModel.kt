/*
 * State for a web page screen on top of WebViewToolbarViewModel: observable flags for popups,
 * sharing, full screen, captures, refresh and ad loading, plus the current URL. Some flags are
 * private behind read-only LiveData, others public MutableLiveData the screen writes directly.
 * onWebViewChanged turns each scroll change into the toolbar's alpha and loading values, and
 * onViewClicked drops popup-text and share clicks while actions are disabled.
 */
package app.web.viewmodel

import android.app.Application
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.translate.WebViewTranslator
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.R
import com.tellania.app.web.ABWebView

class WebViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    // =============================================================================================
    // Variables
    // =============================================================================================
    private val _popupOpen = MutableLiveData(false)
    val popupOpen: LiveData<Boolean> get() = _popupOpen

    private val _currentUrl = MutableLiveData<String?>("")
    val currentUrl: LiveData<String?> get() = _currentUrl

    private val _hasPage = MutableLiveData(false)
    val hasPage: LiveData<Boolean> get() = _hasPage

    val shareVisible = MutableLiveData(false)

    private val _topButtonVisible = MutableLiveData(false)
    val topButtonVisible: LiveData<Boolean> get() = _topButtonVisible

    private val _fullScreen = MutableLiveData(false)
    val fullScreen: LiveData<Boolean> get() = _fullScreen

    private val _refreshing = MutableLiveData(false)
    val refreshing: LiveData<Boolean> get() = _refreshing

    val backEnabled = MutableLiveData(false)

    val userInfo = MutableLiveData<Boolean>()

    // The common web page's own views (activity_common_webview, WebPageBinding2)
    val closeButtonVisible = MutableLiveData(false)
    val captureVisible = MutableLiveData(false)
    val scrapVisible = MutableLiveData(false)
    val guinNo = MutableLiveData("")
    val showBottomContainer = MutableLiveData(false)
    val splashVisible = MutableLiveData(false)
    val emptyContainerVisible = MutableLiveData(false)

    /** A page capture is being made (ViewTaskRunnable clears it when the capture is saved). */
    val captureLoading = MutableLiveData(false)

    /** A reward video ad is loading (RewardVideoLoadedAction clears it once it has loaded). */
    val rewardVideoLoading = MutableLiveData(false)

    init {
        // Read once when the view model is created.
        userInfo.value = WebViewTranslator.isLabTranslateEnabled()
    }
    // =============================================================================================
    // Override Methods
    // =============================================================================================
    override fun onViewClicked(view: View) {
        // Only btnPopupText and btnShare are gated: when actionsEnabled is false the click stops
        // here and the base handler never runs, while a null value lets it through.
        when (view.id) {
            R.id.btnPopupText, R.id.btnShare -> if (actionsEnabled.value == false) {
                return
            }
        }
        super.onViewClicked(view)
    }

    override fun onWebViewChanged(view: ABWebView, scrollY: Int) {
        // scroll offset converted from pixels to dp
        var y: Float
        // A density read failure or a density of 0 or less gives y = 0, which is treated as the
        // top of the page below.
        try {
            val density = view.context.resources.displayMetrics.density
            y = if (density > 0f) scrollY / density else 0f
        } catch (e: Exception) {
            y = 0f
        }
        // In full screen the toolbar fades in with scroll: below 10 dp it is transparent, above
        // 150 dp opaque, and in between alpha is y / 150, so y = 75 gives 0.5.
        if (fullScreen.value == true) {
            if (y < 10) {
                alpha.value = 0f
            } else if (y > 150) {
                alpha.value = 1f
            } else {
                alpha.value = y / 150f * 100 / 100f
            }
        } else {
            // Outside full screen alpha is held at 1, written only when it differs so observers
            // are not notified again for the same value.
            if (alpha.value != 1f) {
                alpha.value = 1f
            }
        }

        // loading stays true only when the URL is non-empty, the page is scrolled past 0.2 dp and
        // the subtitle has text; a null currentUrl skips the update and leaves loading as it was.
        var loading = true
        currentUrl.value?.also {
            if (it.isNotEmpty()) {
                if (y <= 0.2f || subtitleText.value!!.isEmpty()) {
                    loading = false
                }
            } else {
                loading = false
            }
            this.loading.value = loading
        }
    }
    // =============================================================================================
    // Public Methods
    // =============================================================================================
    fun setTopButtonVisible(visible: Boolean) {
        _topButtonVisible.value = visible
    }

    /** The capture's notice (the page's capture include) shows once the capture is saved. */
    fun setCaptureDone(done: Boolean) {
        // Shares captureVisible with setAdShowing, so whichever runs last decides whether the
        // notice shows.
        captureVisible.value = done
    }

    /** The capture's notice stays until its fade-out ends (AdRewardListener). */
    fun setAdShowing(showing: Boolean) {
        captureVisible.value = showing
    }

    fun setFullScreen(fullScreen: Boolean) {
        _fullScreen.value = fullScreen
        // Entering full screen starts the toolbar transparent until scrolling raises alpha;
        // leaving makes it opaque.
        alpha.value = if (_fullScreen.value == true) 0f else 1f
    }
}
