/*
 * Holds the LiveData state that a web-view screen's toolbar binds to: title, subtitle, count,
 * visibility flags and the capture, scrap and share icons. Each icon is picked in a white or
 * normal variant from whiteIcons at the moment it is set. The init block creates every LiveData
 * and subscribes to LoginEvent on EventBus. Each event runs updateCount, which reloads count and
 * countLabel from LoginPreferences or blanks them. That subscription lives in disposables, which
 * onCleared disposes, so events stop once the ViewModel is gone.
 */
package app.ui.callback

import android.app.Application
import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.StringRes
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.recent.LoginPreferences
import app.search2.EventBus
import app.search2.LoginEvent
import app.ui.viewmodel.BaseViewModel
import app.util.SingleEventLiveData
import app.util.Logger2
import app.ui.capture.ToastUtil
import retrofit2.Response
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable

open class WebViewToolbarViewModel(
    application: Application,
    apiManager: ApiManager
) : BaseViewModel(application, apiManager) {
    val apiManager: ApiManager
    val viewClicks: SingleEventLiveData<View?>
    var isInitialized = false
    val titleText: MutableLiveData<String?>
    val subtitleText: MutableLiveData<String?>
    @JvmField
    val loading: MutableLiveData<Boolean?>
    val count: MutableLiveData<Int?>
    val countLabel: MutableLiveData<String?>
    val backVisible: MutableLiveData<Boolean?>
    val headerVisible: MutableLiveData<Boolean?>
    val tabIndex: MutableLiveData<Int?>
    val footerVisible: MutableLiveData<Boolean?>
    val actionsEnabled: MutableLiveData<Boolean?>
    val alpha: MutableLiveData<Float?>
    val disposables: CompositeDisposable
    val backIcon: MutableLiveData<Int?>
    val contentText: MutableLiveData<String?>
    var scriptCode: String = ""
    /** set once the splash has the notification permission answer, granted or not (SplashPermissionCallback) */
    @JvmField
    var notificationPermissionChecked = false
    val captureIcon: MutableLiveData<Drawable?>
    val captureEnabled: MutableLiveData<Boolean?>
    val scrapIcon: MutableLiveData<Drawable?>
    val scrapEnabled: MutableLiveData<Boolean?>
    val shareIcon: MutableLiveData<Drawable?>
    val shareEnabled: MutableLiveData<Boolean?>
    var shareUrl: String? = ""
    val extraIcon: MutableLiveData<Drawable?>

    // 웹뷰 헤더의 아이콘 색상 변경하는 플래그 (true: 흰색)
    val whiteIcons: MutableLiveData<Boolean?>

    // 웹뷰 헤더의 테마 변경하는 플래그
    @JvmField
    val whiteTheme: MutableLiveData<Boolean?>
    var pageUrl: String = ""
    /**
     * Null is ignored; once onCleared has disposed the bag, RxJava disposes anything added later
     * at once instead of keeping it.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable == null) return
        disposables.add(disposable)
    }

    /**
     * Read on each access from the Application passed to the superclass, so it is already usable
     * inside the init block below.
     */
    val appContext: Context
        get() = getApplication<Application>().applicationContext

    fun getString(@StringRes resId: Int): String {
        return appContext.getString(resId)
    }

    fun getStringById(@StringRes resId: Int): String = getString(resId)

    fun getContext(): Context = appContext

    override fun onCleared() {
        // Uses dispose rather than clear, so the bag stays disposed and the LoginEvent
        // subscription ends for good.
        disposables.dispose()
    }

    open fun onViewClicked(view: View) {
        viewClicks.value = view
    }

    /**
     * With force true, count and countLabel take the corp type and name stored in
     * LoginPreferences; with force false they become -1 and an empty string, so a logout event
     * sets count to -1.
     */
    open fun updateCount(sendObject: String, force: Boolean) {
        if (force) {
            count.setValue(LoginPreferences.getCorpType(appContext))
            countLabel.setValue(LoginPreferences.getName(appContext))
        } else {
            count.setValue(-1)
            countLabel.setValue("")
        }
    }

    open fun onWebViewChanged(webView: ABWebView, newProgress: Int) {
    }

    fun setBackVisible(visible: Boolean) {
        backVisible.setValue(visible)
    }

    /** A short message to the user, over whatever screen is showing. */
    fun showToast(message: String) {
        ToastUtil.showToast(appContext, message)
    }

    /** Tells the user that a request came back unsuccessful; the reply's code goes to the log. */
    fun showErrorAlert(response: Response<*>?) {
        // A null response logs "request failed :: null"; the user sees the same error_502 text
        // whatever the code is.
        Logger2.printError("request failed :: ${response?.code()}")
        showToast(getString(R.string.error_502))
    }

    /** Logs a failed request and, when showAlert, tells the user. */
    fun handleError(throwable: Throwable?, showAlert: Boolean) {
        Logger2.printError("request error :: $throwable")
        if (showAlert) showToast(getString(R.string.error_502))
    }

    fun setHeaderVisible(visible: Boolean) {
        headerVisible.setValue(visible)
    }

    fun setFooterVisible(visible: Boolean) {
        footerVisible.setValue(visible)
    }

    fun setCaptureIcon(visible: Boolean) {
        var drawable: Drawable? = null
        // whiteIcons is read only now, so a later change to it leaves this icon as is until the
        // method runs again; visible false sets null, clearing the icon, and a null whiteIcons
        // counts as not white.
        if (visible) drawable = if (whiteIcons.getValue() == true) appContext.getDrawable(R.drawable.btn_capture_w) else appContext.getDrawable(R.drawable.btn_capture)
        captureIcon.setValue(drawable)
    }

    fun setScrapIcon(saved: Boolean) {
        var drawable: Drawable? = null
        // Same rule as the capture icon: saved true with whiteIcons true gives btn_scrap_w, while
        // saved false clears the icon.
        if (saved) drawable = if (whiteIcons.getValue() == true) appContext.getDrawable(R.drawable.btn_scrap_w) else appContext.getDrawable(R.drawable.btn_scrap)
        scrapIcon.setValue(drawable)
    }

    fun setShareUrl(shareUrl: String, visible: Boolean) {
        var drawable: Drawable? = null
        if (visible) {
            this.shareUrl = shareUrl
            drawable = if (whiteIcons.getValue() == true) appContext.getDrawable(R.drawable.btn_share_w) else appContext.getDrawable(R.drawable.btn_share)
        } else {
            // The URL is kept only together with a shown icon, so a hidden share button leaves no
            // stale URL behind.
            this.shareUrl = ""
        }
        shareIcon.setValue(drawable)
    }

    fun setSubtitle(title: String) {
        subtitleText.value = title
    }

    fun setContent(text: String, script: String) {
        contentText.value = text
        this.scriptCode = script
    }

    fun setTitle(title: String) {
        titleText.value = title
    }

    /**
     * Runs after the property initializers above it, so scriptCode, shareUrl, pageUrl and the
     * other initialized vars already hold their defaults here.
     */
    init {
        this.apiManager = apiManager
        viewClicks = SingleEventLiveData()
        titleText = MutableLiveData("")
        subtitleText = MutableLiveData("")
        loading = MutableLiveData<Boolean?>(false)
        // count and countLabel start from LoginPreferences, the same values that a forced
        // updateCount would set.
        count = MutableLiveData<Int?>(LoginPreferences.getCorpType(appContext))
        countLabel = MutableLiveData<String?>(LoginPreferences.getName(appContext))
        backVisible = MutableLiveData<Boolean?>(false)
        headerVisible = MutableLiveData<Boolean?>(true)
        tabIndex = MutableLiveData<Int?>(0)
        footerVisible = MutableLiveData<Boolean?>(false)
        actionsEnabled = MutableLiveData<Boolean?>(false)
        alpha = MutableLiveData<Float?>(1.0f)
        // Must be assigned before the addDisposable call below, which adds the subscription to
        // this bag.
        disposables = CompositeDisposable()
        // Each LoginEvent calls updateCount, which subclasses may override, passing the event's
        // isLogin as force.
        addDisposable(EventBus.observe(LoginEvent::class.java).subscribe { sendObject ->
            sendObject as LoginEvent
            updateCount(sendObject.sendObject, sendObject.isLogin)
        })
        backIcon = MutableLiveData<Int?>(R.drawable.ic_title_back)
        contentText = MutableLiveData<String?>("")
        captureIcon = MutableLiveData()
        captureEnabled = MutableLiveData<Boolean?>(false)
        scrapIcon = MutableLiveData()
        scrapEnabled = MutableLiveData<Boolean?>(false)
        shareIcon = MutableLiveData()
        shareEnabled = MutableLiveData<Boolean?>(false)
        extraIcon = MutableLiveData()

        // 웹뷰 헤더의 아이콘 색상 변경하는 플래그 (true: 흰색)
        whiteIcons = MutableLiveData<Boolean?>(false)

        // 웹뷰 헤더의 테마 변경하는 플래그
        whiteTheme = MutableLiveData<Boolean?>(true)
    }
}
