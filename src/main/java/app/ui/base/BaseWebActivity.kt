/*
 * Provides the base for screens that host an ABWebView inside a container frame, with a layout
 * bound through data binding to a toolbar view model that subclasses supply. onCreate sets up the
 * window, the one-time cookie plumbing, the binding, and subscriptions to app-wide events that
 * reload, pause or resume the web view. All subscriptions go into one CompositeDisposable, which
 * onDestroy disposes after tearing the web view down. Results from launched screens and permission
 * requests become URL loads, reloads or JavaScript calls on the web view. finish() returns a
 * result built from popupType and popupParam, then plays an exit transition picked by openType.
 */
package app.ui.base

import analytics.AnalyticsUtil
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.CookieManager
import android.webkit.CookieSyncManager
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import androidx.core.net.toUri
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import app.api2.ApiManager
import app.audience.SelectableItem
import app.location.LocationFinder
import app.search2.AlertDialogFactory
import app.search2.BecameBackground
import app.search2.BecameForeground
import app.search2.CookieState
import app.search2.CorpFavorites
import app.search2.EventBus
import app.search2.LoginEvent
import app.search2.RefreshEvent
import app.search2.ScrapEvent
import app.startup.data.CalvabexMenuData
import app.ui.callback.WebViewToolbarViewModel
import app.util.AesCipher
import app.util.Logger2
import app.util.ToastMaker
import app.util.ViewUtils2
import com.tellania.app.TellaniaApp
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import com.tellania.app.web.WebkitCookieManagerProxy
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import java.io.File
import java.io.FileOutputStream
import java.net.CookieHandler
import org.koin.android.ext.android.inject
import styleables.PrefsHelper

/**
 * This class implements both web view callbacks, and performDataBinding registers it as both on
 * the web view. Subclasses must return their view model, layout id and container before
 * performDataBinding runs, because getWebView looks the web view up through the container.
 */
abstract class BaseWebActivity : AppCompatActivity(), ABWebView.WebViewCallback, ABWebView.ScrollCallback {
    /**
     * Stays null until requireLocationFinder is read. The lifecycle methods reach it only with ?.,
     * so they do nothing on screens that never asked for location.
     */
    var locationFinder: LocationFinder? = null
    /**
     * Creates the finder on the first read, stores it in locationFinder and returns that same
     * instance on later reads.
     */
    val requireLocationFinder: LocationFinder?
        get() {
            if (locationFinder == null) {
                locationFinder = LocationFinder()
            }
            return locationFinder
        }

    /**
     * Assigned first thing in onCreate. Because it is lateinit, reading activityContext or
     * getActivityContext() before that throws UninitializedPropertyAccessException.
     */
    lateinit var mActivity: BaseWebActivity

    /**
     * The JvmName gives the property getter a different JVM name, so it does not clash with the
     * explicit getActivityContext() function below.
     */
    @get:JvmName("activityContextValue")
    val activityContext: BaseWebActivity
        get() = mActivity

    /**
     * Returns the same object as activityContext, for callers that use function-call syntax.
     */
    fun getActivityContext(): BaseWebActivity = mActivity

    /**
     * Assigned only in performDataBinding. isViewCreated reports whether that has happened, and
     * binding or hideKeyboard throw before it.
     */
    lateinit var mViewDataBinding: ViewDataBinding

    open val binding: ViewDataBinding
        get() = mViewDataBinding

    fun getBinding2(): ViewDataBinding = mViewDataBinding

    /**
     * Holds every subscription passed to addDisposable and is disposed in onDestroy. RxJava
     * disposes anything added to a CompositeDisposable after that point straight away.
     */
    val disposables = CompositeDisposable()

    /**
     * Koin resolves the ApiManager lazily on first access. The JvmName avoids a clash with
     * getApiManager().
     */
    @get:JvmName("apiManagerValue")
    val apiManager: ApiManager by inject()

    fun getApiManager(): ApiManager = apiManager

    abstract fun getViewModel(): WebViewToolbarViewModel

    /**
     * Must return the FrameLayout whose first child is the ABWebView. getWebView only ever looks
     * at child index 0.
     */
    abstract fun getWebContainer(): FrameLayout?

    @get:JvmName("webContainerValue")
    val webContainer: FrameLayout?
        get() = getWebContainer()

    /**
     * performDataBinding inflates this layout as the content view.
     */
    abstract fun getLayoutId(): Int

    /**
     * Null by default, for screens without a separate loading view.
     */
    open val loadingView: View?
        get() = null

    /**
     * Recomputed on every read rather than cached, so it follows whatever view is in the container
     * at that moment.
     */
    @get:JvmName("webViewValue")
    val webView: ABWebView?
        get() = getWebView()

    /**
     * Returns the container's first child only when it is an ABWebView. It returns null when the
     * container is missing, empty, or starts with another view type, and in that case every hook
     * here that uses webView skips the web view.
     */
    open fun getWebView(): ABWebView? {
        if (webContainer == null) {
            return null
        }
        if (webContainer?.childCount == 0) {
            return null
        }
        if (webContainer?.getChildAt(0) is ABWebView) {
            return webContainer?.getChildAt(0) as ABWebView
        }
        return null
    }

    /**
     * Put into the result's "param" extra by finish when popupType is 1 or 3.
     */
    var popupParam = ""
    /**
     * onCreate sets this only to 0 or 1, from "COMMON_TYPE". The values 2 and 3 handled in finish
     * must be assigned later by other code.
     */
    var popupType = 0
    /**
     * Read from "COMMON_OPEN_TYPE". It decides dimming and full-screen sizing in onCreate, bar
     * visibility, and the exit animation in finish.
     */
    var openType = 0

    abstract fun initViewModel(savedInstanceState: Bundle?)

    abstract fun onViewReady(view: View)

    abstract fun onPageAction(action: String, param: Boolean)

    /**
     * Whether the screen has not yet reached the created state.
     */
    fun isActivityCreating(): Boolean = !lifecycle.currentState.isAtLeast(Lifecycle.State.CREATED)

    /**
     * Whether the layout has been bound, so views and fragments can be touched.
     */
    fun isViewCreated(): Boolean = ::mViewDataBinding.isInitialized

    /**
     * Runs before super.onCreate. Returning false makes onCreate call finish and return, so no
     * binding, cookie setup or event subscriptions happen.
     */
    open fun beforeCreate(bundle: Bundle?): Boolean {
        Logger2.debug("BaseActivity", "beforeCreate")
        return true
    }

    /**
     * Null disposables are ignored, so a call that may produce null can be passed straight in.
     */
    fun addDisposable(d: Disposable?) {
        if (null == d) {
            return
        }
        disposables.add(d)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        mActivity = this
        // The window appearance changes are guarded, so a failure there only prints a trace and
        // creation continues.
        try {
            WindowCompat.setDecorFitsSystemWindows(window, false)
            window.statusBarColor = Color.TRANSPARENT
            window.navigationBarColor = Color.TRANSPARENT
        } catch (e: Exception) {
            e.printStackTrace()
        }
        openType = intent.getIntExtra("COMMON_OPEN_TYPE", 0)
        // Dims behind the window for every open type except 0, 1, 6, 7 and 8. For example,
        // openType 2 dims and openType 8 does not.
        if (openType != 0 && openType != 1 && openType != 6 && openType != 7 && openType != 8) {
            window.attributes.dimAmount = 0.4f
            window.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        }
        // super.onCreate is still called when creation is refused, because Android requires it
        // before finish returns from onCreate.
        val canCreate = beforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        if (!canCreate) {
            finish()
            return
        }
        // CookieState.isInitialized is shared across the process, so the cookie setup runs once.
        // If any step throws, the flag stays false and the next created screen tries again.
        if (!CookieState.isInitialized) {
            try {
                CookieSyncManager.createInstance(activityContext.applicationContext)
                CookieManager.getInstance().setAcceptCookie(true)
                // Installs WebkitCookieManagerProxy as the default java.net cookie handler for the
                // whole process.
                CookieHandler.setDefault(WebkitCookieManagerProxy())
                CookieState.isInitialized = true
            } catch (e: Exception) {
            }
        }
        // Marked active here and set inactive again in onDestroy.
        getViewModel().setActive(true)
        getViewModel().isInitialized = true
        AnalyticsUtil.init(this)
        // When binding throws, a toast appears only if the message mentions FooterView, ignoring
        // case. In every failure case the screen finishes and returns before any event
        // subscription is made.
        try {
            performDataBinding()
        } catch (e: Exception) {
            Logger2.printError("performDataBinding exception :: $e")
            if ((e.message ?: "").contains("FooterView", true)) {
                ToastMaker.show(activityContext, activityContext.getString(R.string.error_wv))
            }
            activityContext.finish()
            return
        }
        // For openType 8, stretches the window to full width and height after the content view is
        // set.
        if (openType == 8) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        // Restoring must come after binding, because webView is found through the bound container.
        // The title comes from the key that onSaveInstanceState writes.
        if (savedInstanceState != null) {
            webView?.restoreState(savedInstanceState)
            getViewModel().setTitle(savedInstanceState.getString("COMMON_POPUP_TITLE") ?: "")
        }
        // A saved bundle wins over the launch extras. onSaveInstanceState writes "COMMON_TYPE"
        // only when popupType is 1, so a screen launched with COMMON_TYPE true keeps popupType 1
        // after recreation.
        val extras = savedInstanceState ?: intent.extras
        popupType = if (extras != null && extras.getBoolean("COMMON_TYPE", false)) 1 else 0
        // Only openType 8 hides the bars, through setSystemBarsVisible(false); every other type
        // shows them.
        if (openType == 8) {
            setSystemBarsVisible(false)
        } else {
            setSystemBarsVisible(true)
        }
        // Called after binding and state restore, so subclasses can reach views and the web view
        // here.
        initViewModel(savedInstanceState)
        // Each handler looks webView up when the event arrives, so it acts on the current
        // container child and does nothing when there is none. The RefreshEvent handler ignores
        // the hash code the event carries, so every subscribed screen reloads its own web view.
        addDisposable(EventBus.listen(LoginEvent::class.java).subscribe { webView?.reload() })
        addDisposable(EventBus.listen(ScrapEvent::class.java).subscribe { webView?.reload() })
        addDisposable(EventBus.listen(BecameBackground::class.java).subscribe { webView?.onPause() })
        addDisposable(EventBus.listen(RefreshEvent::class.java).subscribe { webView?.reload() })
        addDisposable(EventBus.listen(BecameForeground::class.java).subscribe { webView?.onResume() })
        // Passes the event's pageID as the type argument of onCorpFavoriteChanged.
        addDisposable(EventBus.listen(CorpFavorites::class.java).subscribe { onCorpFavoriteChanged(it.pageID, it.code, it.isFavorites) })
    }

    /**
     * Sets the layout, binds the view model under binding variable id 61, and applies pending
     * bindings at once. Then it registers this activity as the web view's callbacks. A web view
     * added to the container after this call gets no callbacks from here.
     */
    open fun performDataBinding() {
        mViewDataBinding = DataBindingUtil.setContentView(this, getLayoutId())
        mViewDataBinding.lifecycleOwner = this
        mViewDataBinding.setVariable(61, getViewModel())
        mViewDataBinding.executePendingBindings()
        // Each non-null view emitted by viewClicks is handed to onViewReady, and null emissions
        // are dropped.
        getViewModel().viewClicks.observe(this) { view -> if (view != null) onViewReady(view) }
        webView?.setOnWebViewCallback(this)
        webView?.setScrollCallback(this)
    }

    /**
     * Reads the stored menu JSON and returns true when the service is treated as ended. Missing,
     * empty or unparsable data counts as ended, just like a stat of 0. It then picks one of three
     * outcomes: a generic message, the stored message, or launching or pointing to another
     * package.
     */
    fun handleGigInfo(): Boolean {
        var isKilled = false
        val rootMenuInfo: CalvabexMenuData? = try {
            val rootMenu = PrefsHelper.getPreferences(activityContext).getString("CALVABEX_ALL_DATA", "") ?: ""
            if (rootMenu.isNotEmpty()) Gson().fromJson(rootMenu, CalvabexMenuData::class.java) else null
        } catch (e: Exception) {
            null
        }
        // A null stat counts as 0.
        if ((rootMenuInfo?.stat ?: 0) == 0) {
            isKilled = true
            // 서비스 종료 다이얼로그 표시
            when {
                // The branches are checked in order. With no alertMessage, the generic string is
                // used. With a message but no storeUrl, the message alone is used. Only when both
                // are present does the package check run.
                rootMenuInfo?.alertMessage.isNullOrEmpty() -> {
                    AlertDialogFactory(activityContext)
                        .createMessage(activityContext.getString(R.string.gig_end_service))
                }

                rootMenuInfo?.storeUrl.isNullOrEmpty() -> {
                    AlertDialogFactory(activityContext)
                        .createMessage(rootMenuInfo?.alertMessage ?: "")
                }

                else -> {
                    val installedPackage = rootMenuInfo?.pkg ?: ""
                    var isInstalled = false

                    // An empty pkg leaves isInstalled false, so the store dialog is shown instead
                    // of a launch.
                    if (installedPackage.isNotEmpty()) {
                        try {
                            // getPackageInfo throws NameNotFoundException for a package that is
                            // not installed, which lands in the catch below.
                            isInstalled = ((activityContext.packageManager != null) && (activityContext.packageManager.getPackageInfo(installedPackage, PackageManager.GET_ACTIVITIES) != null))
                        } catch (e: PackageManager.NameNotFoundException) {
                            // 패키지가 설치되지 않음
                            isInstalled = false
                        }
                    }

                    // When the package is installed, its launch intent is started in a new task.
                    // Any failure there is only printed, and no dialog is shown.
                    if (isInstalled) {
                        try {
                            val installIntent = if (activityContext.packageManager != null) {
                                activityContext.packageManager.getLaunchIntentForPackage(installedPackage)
                            } else {
                                null
                            }
                            installIntent?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                            activityContext.startActivity(installIntent)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    } else {
                        val alertMessage = rootMenuInfo?.alertMessage ?: ""

                        // A non-cancellable dialog with a single OK button. OK opens storeUrl with
                        // ACTION_VIEW when it is non-empty, so the user can only leave through
                        // that button.
                        AlertDialog.Builder(activityContext)
                            .setTitle(null)
                            .setCancelable(false)
                            .setMessage(alertMessage)
                            .setPositiveButton(activityContext.getString(R.string.btn_ok)) { _, _ ->
                                try {
                                    val url = rootMenuInfo?.storeUrl
                                    if (!url.isNullOrEmpty()) {
                                        activityContext.startActivity(Intent(Intent.ACTION_VIEW, url.toUri()))
                                    }
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            .setNegativeButton(null, null)
                            .show()
                    }
                }
            }
        }
        // True whenever stat is 0 or the data could not be read, including the installed-package
        // branch where nothing is shown.
        return isKilled
    }

    fun requestLogoutMsa(
        function: () -> Unit,
        byServer: Boolean = true,
        withErrorMessage: Boolean = true
    ) {
        // The callback runs on both success and error, so the caller always continues; on success
        // LogoutHandler first clears the stored login (on the main thread: it may show a message).
        addDisposable(
            apiManager.requestLogoutMsa().observeOn(AndroidSchedulers.mainThread()).subscribe(
                LogoutHandler(withErrorMessage, this, byServer, function)::invoke,
                { _ ->
                    function()
                }
            )
        )
    }

    /**
     * Both outcomes are discarded. The subscription is kept only so onDestroy can dispose it.
     */
    fun requestMsaGeneral() {
        addDisposable(
            apiManager.requestMsaGeneral().subscribe(
                { _ -> },
                { _ -> }
            )
        )
    }

    /**
     * Passes its arguments to the API unchanged and ignores the result and any error, like
     * requestMsaGeneral.
     */
    fun requestErrorReport(
        type: String,
        errorNo: String,
        url: String?,
        message: String?,
        agent: String?
    ) {
        addDisposable(
            apiManager.requestErrorReport(type, errorNo, url, message, agent).subscribe(
                { _ -> },
                { _ -> }
            )
        )
    }

    /**
     * The default failure hooks only log the request code. Subclasses override them to react.
     */
    open fun onApiFailureCode(requestCode: Int, code: String, isNetworkError: Boolean) {
        Logger2.printDebug(requestCode.toString())
    }

    open fun onApiFailure(requestCode: Int, addParam: String, hasError: Boolean) {
        Logger2.printDebug(requestCode.toString())
    }

    /**
     * Calls onApiFailure with an empty addParam and false, dropping id and hasError. An
     * onApiFailure override therefore also runs for these failures.
     */
    open fun onApiFailureWithId(requestCode: Int, id: String, hasError: Boolean) {
        onApiFailure(requestCode, "", false)
        Logger2.printDebug(requestCode.toString())
    }

    /**
     * A company was added to or removed from the favourites somewhere in the app; screens that show
     * companies update themselves here.
     */
    open fun onCorpFavoriteChanged(type: Int, code: String, isFav: Boolean) {}

    /**
     * Publishes the web view's hash code, or 0 without a web view. The RefreshEvent subscription
     * in onCreate then reloads the web view of every subscribed screen.
     */
    open fun reloadWebView() {
        EventBus.publish(RefreshEvent(webView?.hashCode() ?: 0))
    }

    /**
     * Results are handled only while isActivityAlive holds and the screen is not finishing. Codes
     * that do not return early fall through to the location finder at the end. Any exception is
     * printed rather than thrown.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (isActivityAlive && !isFinishing) {
            try {
                // Request code 4002 is always handed to handleFileChooserResult, and no other
                // handling follows.
                if (requestCode == 4002) {
                    if (isActivityAlive || resultCode == RESULT_OK) {
                        handleFileChooserResult(resultCode, data)
                    }
                    return
                }
                when (requestCode) {
                    // For 4005 with an OK result, the "type" extra decides the action. Type 1
                    // loads the "param" URL through apiManager.getFullUrl, or reloads when it is
                    // empty. Type 2 closes this screen unless it is ActMain. Type 3 runs "param"
                    // as JavaScript. Other types do nothing.
                    4005 -> {
                        if (resultCode == RESULT_OK && data != null) {
                            val callback = data.getStringExtra("param")
                            val type = data.getIntExtra("type", -1)

                            when (type) {
                                1 -> {
                                    if (callback != null && callback.isNotEmpty()) {
                                        webView?.loadUrl(
                                            apiManager.getFullUrl(
                                                callback
                                            )
                                        )
                                    } else {
                                        webView?.reload()
                                    }
                                }

                                2 -> {
                                    if (activityContext !is ActMain) {
                                        finish()
                                    }
                                    return
                                }

                                3 -> {
                                    if (callback != null && callback.length > 0) {
                                        webView?.runJavascript(callback)
                                    }
                                }
                            }
                        }
                    }

                    // For 4006, a true "result" is required. With type -1 and a web view present,
                    // the page reloads. Otherwise this screen finishes. Without a true result,
                    // handling continues to the location finder.
                    4006 -> {
                        if (data != null && resultCode == RESULT_OK && data.getBooleanExtra("result", false)) {
                            if (data.getIntExtra("type", 0) == -1 && webView != null) {
                                webView?.reload()
                                return
                            }
                            activityContext.finish()
                            return
                        }
                    }

                    // Builds a call from the "result" function name and the quoted "param". For
                    // example, result "onDone" with param "abc" runs onDone('abc'). An empty
                    // result reloads through reloadWebView.
                    4007 -> {
                        if (resultCode == RESULT_OK) {
                            val callback = data!!.getStringExtra("param") ?: ""
                            val result = data.getStringExtra("result") ?: ""
                            if (result.length > 0) {
                                webView?.runJavascript(result + "('" + callback + "')")
                            } else {
                                reloadWebView()
                            }
                            return
                        }
                    }

                    // Same call format as 4007, but an empty result does nothing instead of
                    // reloading.
                    4008 -> {
                        if (resultCode == RESULT_OK) {
                            val callback = data!!.getStringExtra("param") ?: ""
                            val result = data.getStringExtra("result") ?: ""
                            if (result.length > 0) {
                                webView?.runJavascript(result + "('" + callback + "')")
                            }
                            return
                        }
                    }

                    // Turns the JSON list in "code" into comma-joined item codes and passes them
                    // to the "result" function. For example, codes A1 and B2 with "checked" and
                    // "checked2" both true give callback('A1,B2', '1'). With "checked" false, it
                    // gives callback('A1,B2').
                    4009 -> {
                        if (resultCode == RESULT_OK && data != null) {
                            val callback = data.getStringExtra("result") ?: ""

                            if (callback.isNotEmpty()) {
                                val code = data.getStringExtra("code") ?: ""
                                val gson = Gson()
                                var items = gson.fromJson<ArrayList<SelectableItem>>(
                                    code,
                                    object : TypeToken<ArrayList<SelectableItem>>() {}.type
                                )
                                // Gson returns null for empty input. That case becomes an empty
                                // list, so the callback still runs with ''.
                                if (items == null) {
                                    items = ArrayList<SelectableItem>()
                                }

                                val sb = StringBuilder()

                                for (item in items) {
                                    if (sb.isNotEmpty()) {
                                        sb.append(",")
                                    }

                                    sb.append(item.getCode())
                                }

                                if (data.getBooleanExtra("checked", false)) {
                                    val checked2 = data.getBooleanExtra("checked2", false)

                                    webView?.evaluateJavascript(
                                        "$callback('$sb', '" + (if (checked2) "1" else "0") + "')"
                                    ) {
                                        Logger2.printDebug("CheckedResultCallback :: $it")
                                    }
                                } else {
                                    webView?.evaluateJavascript("$callback('$sb')") {
                                        Logger2.printDebug("ListResultCallback :: $it")
                                    }
                                }
                            }
                        }
                    }
                }
                // Passes every request code that was not handled with an early return to the
                // location finder, if one has been created.
                locationFinder?.checkLocationSetting(activityContext, requestCode)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Alive means the view model's isBack is true and the screen is not finishing.
     */
    @get:JvmName("isActivityAliveValue")
    val isActivityAlive: Boolean
        get() = getViewModel().isBack.value!! && !activityContext.isFinishing

    /**
     * Function form of isActivityAlive for callers that use call syntax.
     */
    fun isActivityAlive(): Boolean = isActivityAlive

    /**
     * Answers the web view's pending UMA value, and does nothing without a web view or a pending
     * UMA. On an OK result with a data URI, the content is copied into the cache directory and
     * that file's URI is delivered. Without data, CM is used when it is non-empty. A cancelled
     * result delivers null.
     */
    fun handleFileChooserResult(resultCode: Int, data: Intent?) {
        val webView = webView ?: return
        if (webView.UMA == null) {
            return
        }

        if (resultCode == RESULT_OK) {
            // Stays null when the result is OK but has neither a data string nor a non-empty CM,
            // so UMA receives null.
            var files: Array<Uri>? = null
            if (data != null && data.dataString != null) {
                val dataString = data.dataString
                if (dataString != null) {
                    // content:// URI를 파일 경로로 변환
                    val contentUri = dataString.toUri()
                    // Stays null when openInputStream returns null or the copy throws, which
                    // triggers the fallback to the original URI.
                    var copiedUri: Uri? = null
                    try {
                        val inputStream = TellaniaApp.ContextHolder.getInstance().contentResolver.openInputStream(contentUri)
                        if (inputStream != null) {
                            // 파일명 얻기
                            var fileName: String? = null
                            // Takes the display name from the first row of the content query. It
                            // stays null when the query returns nothing or lacks that column.
                            TellaniaApp.ContextHolder.getInstance().contentResolver.query(contentUri, null, null, null, null)
                                ?.use { cursor ->
                                    if (cursor.moveToFirst()) {
                                        val nameIndex = cursor.getColumnIndex("_display_name")
                                        if (nameIndex != -1) {
                                            fileName = cursor.getString(nameIndex)
                                        }
                                    }
                                }

                            // 기본 파일명 설정 (경로 구분자는 버림)
                            val finalFileName = fileName?.let { File(it).name } ?: "temp_file_${System.currentTimeMillis()}"

                            // 파일 복사
                            val outputFile = File(TellaniaApp.ContextHolder.getInstance().cacheDir, finalFileName)
                            // Both streams are closed after copying. A cached file with the same
                            // name is overwritten.
                            inputStream.use { input ->
                                FileOutputStream(outputFile).use { outputStream ->
                                    input.copyTo(outputStream)
                                }
                            }

                            // 파일 경로로 설정
                            copiedUri = Uri.fromFile(outputFile)
                        }
                    } catch (e: Exception) {
                        // The error is logged and the original content URI is delivered instead.
                        Logger2.printError("파일 복사 실패: $e")
                    }
                    // 복사하지 못했으면 원본 URI 사용
                    files = arrayOf(copiedUri ?: contentUri)
                }
            } else if (webView.CM.isNotEmpty()) {
                // CM is parsed as a URI.
                files = arrayOf(webView.CM.toUri())
            }

            webView.UMA?.onReceiveValue(files)
            // Both chooser fields are cleared after each delivery, OK or not, so the next chooser
            // does not see stale values.
            webView.chromeClient!!.filePathCallback = null
            webView.chromeClient!!.cameraFilePath = null
        } else {
            webView.UMA?.onReceiveValue(null)
            webView.chromeClient!!.filePathCallback = null
            webView.chromeClient!!.cameraFilePath = null
        }
    }

    /**
     * Builds the decor flags from 1280, adds 0x10 on API 28 and above, and adds 0x2000 when
     * visible is true. For example, visible on API 30 gives 1280+16+8192=9488, and hidden on API
     * 26 gives 1280. The flags are written only when they differ from the current value.
     */
    fun setSystemBarsVisible(visible: Boolean) {
        window.statusBarColor = Color.TRANSPARENT

        val navVisibility = if (Build.VERSION.SDK_INT >= 28) 1280 or 0x00000010 else 1280
        val visibility = if (visible) navVisibility or 0x00002000 else navVisibility

        if (window.decorView.systemUiVisibility != visibility) {
            window.decorView.systemUiVisibility = visibility
        }
    }

    /**
     * Reading binding before performDataBinding throws, and that exception is caught and printed
     * here.
     */
    fun hideKeyboard() {
        try {
            val root = binding.root
            if (root != null) {
                ViewUtils2.hideKeyboard(root)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Final, so every subclass returns the same result format. popupType 1 sends type 1 with
     * param, 2 sends type 2, and 3 sends type 3 with param. These match the 4005 handling in
     * onActivityResult of the calling screen. Any other value sets no result, and an exception
     * sets RESULT_CANCELED.
     */
    final override fun finish() {
        try {
            val resultIntent: Intent? = when (popupType) {
                1 -> {
                    // The new Intent also replaces this activity's own intent before it is
                    // returned as the result.
                    intent = Intent()
                    if (intent != null) {
                        intent.putExtra("type", 1)
                    }
                    if (intent != null) {
                        intent.putExtra("param", popupParam)
                    }
                    intent
                }

                2 -> {
                    intent = Intent()
                    if (intent != null) {
                        intent.putExtra("type", 2)
                    }
                    intent
                }

                3 -> {
                    intent = Intent()
                    if (intent != null) {
                        intent.putExtra("type", 3)
                    }
                    if (intent != null) {
                        intent.putExtra("param", popupParam)
                    }
                    intent
                }

                else -> null
            }

            if (resultIntent != null) {
                activityContext.setResult(RESULT_OK, resultIntent)
            }
        } catch (e: Exception) {
            activityContext.setResult(RESULT_CANCELED)
        }

        // After finishing, openType 1 turns the transition off, and types 2 to 5 slide out right,
        // left, up or down over a held screen. All other types keep the default transition.
        super.finish()

        when (openType) {
            1 -> {
                overridePendingTransition(0, 0)
            }

            2 -> {
                overridePendingTransition(R.anim.hold, R.anim.slide_out_right)
            }

            3 -> {
                overridePendingTransition(R.anim.hold, R.anim.slide_out_left)
            }

            4 -> {
                overridePendingTransition(R.anim.hold, R.anim.slide_out_up)
            }

            5 -> {
                overridePendingTransition(R.anim.hold, R.anim.slide_out_down)
            }
        }
    }

    /**
     * The web view is fully unhooked before it is destroyed: dialog dismissed, clients released,
     * callback cleared, both JavaScript interfaces removed, and the view detached from its
     * container. A failure during teardown only prints, so the subscriptions are still disposed
     * and the view model still marked inactive.
     */
    override fun onDestroy() {
        try {
            locationFinder?.stopLocationUpdates()
            val webView = webView
            if (webView != null) {
                val webviewDialog = webView.webviewDialog
                if (webviewDialog != null && webviewDialog.isShowing) {
                    webviewDialog.dismiss()
                }
                webView.releaseClients()
                webView.setOnWebViewCallback(null)
                webView.removeJavascriptInterface("toappHandler")
                webView.removeJavascriptInterface("android")
                webView.removeAllViews()
                webContainer?.removeAllViews()
                webView.destroy()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        disposables.dispose()
        getViewModel().setActive(false)
        super.onDestroy()
    }

    /**
     * Pauses the web view and location updates, marks the view model as background, and flushes
     * cookies to persistent storage before calling super.
     */
    override fun onPause() {
        try {
            webView?.onPause()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        locationFinder?.stopLocationUpdates()
        getViewModel().isForeground = false
        try {
            if (CookieManager.getInstance() != null) {
                CookieManager.getInstance().flush()
            }
        } catch (e: Exception) {
            Logger2.printException(e)
        }
        super.onPause()
    }

    override fun onResume() {
        // The foreground flag is set before super.onResume. The web view resumes after it.
        getViewModel().isForeground = true
        super.onResume()
        try {
            webView?.onResume()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Location updates are stopped here as well as in onPause and onDestroy.
     */
    override fun onStop() {
        locationFinder?.stopLocationUpdates()
        super.onStop()
    }

    /**
     * "COMMON_TYPE" is written only for popupType 1, matching the check in onCreate. The current
     * title is saved for onCreate to restore.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        if (popupType == 1) {
            outState.putBoolean("COMMON_TYPE", true)
        }
        outState.putString("COMMON_POPUP_TITLE", getViewModel().titleText.value ?: "")
        super.onSaveInstanceState(outState)
    }

    /**
     * Code 304 shows a toast for the first denied camera or storage permission, meaning a result
     * of -1 (PackageManager.PERMISSION_DENIED), and then falls through. Codes 5003 and 5004 store
     * the choice, tell the page 0 or 1, and return early. Because of that early return, the
     * location finder and super never see those two codes.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        var message = ""
        if (requestCode == 304) {
            try {
                if (grantResults.isNotEmpty()) {
                    for (i in permissions.indices) {
                        Logger2.printDebug("permissions[i] :: " + permissions[i])
                        Logger2.printDebug("grantResults[i] :: " + grantResults[i])
                        if (permissions[i] == "android.permission.CAMERA" && grantResults[i] == -1) {
                            message = activityContext.getString(R.string.storage_setting_error_message2_1)
                            break
                        }
                        if (permissions[i] == "android.permission.READ_EXTERNAL_STORAGE" && grantResults[i] == -1) {
                            message = activityContext.getString(R.string.storage_setting_error_message2_2)
                            break
                        }
                    }
                }
                if (message.isNotEmpty()) {
                    ToastMaker.show(activityContext, message)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        } else if (requestCode == 5003) {
            // The key suffix is the encrypted login id. It stays empty when there is no login id
            // or encryption fails.
            var loginIdKey = ""
            try {
                val loginId = PrefsHelper.getPreferences(this).getString("loginId", "") ?: ""
                if (loginId != "") {
                    loginIdKey = AesCipher.encrypt(loginId)
                }
            } catch (e: Exception) {
            }
            val key = "SETTING_JIWON_CALL_INFO_$loginIdKey"
            // An empty grantResults, as from a cancelled request, counts as denied. The setting is
            // stored as false and the page receives 0.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PrefsHelper.getPreferences(this).edit().putBoolean(key, false).apply()
                webView?.runJavascript("setJiwonCallChkStatus_web(0)")
                ToastMaker.show(this, getString(R.string.call_set_toast1))
                return
            }
            PrefsHelper.getPreferences(this).edit().putBoolean(key, true).apply()
            webView?.runJavascript("setJiwonCallChkStatus_web(1)")
            return
        } else if (requestCode == 5004) {
            // Same handling as 5003, but with a fixed key that does not depend on the login.
            if (grantResults.isEmpty() || grantResults[0] != PackageManager.PERMISSION_GRANTED) {
                PrefsHelper.getPreferences(this).edit().putBoolean("SETTING_SAGI_CALL_INFO", false).apply()
                webView?.runJavascript("setFraudStatusCallChkStatus_web(0)")
                ToastMaker.show(this, getString(R.string.call_set_toast1))
                return
            }
            PrefsHelper.getPreferences(this).edit().putBoolean("SETTING_SAGI_CALL_INFO", true).apply()
            webView?.runJavascript("setFraudStatusCallChkStatus_web(1)")
            return
        }
        // Every other request code reaches the location finder first and then super.
        locationFinder?.onRequestPermissionsResult(activityContext, requestCode, grantResults)
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    /**
     * Empty by default so subclasses can react to scrolling when they need to.
     */
    override fun onScrollStateChanged(state: Int) {}

    override fun onScrollThresholdReached(isReached: Boolean) {}

    /**
     * Forwards only the vertical offset to the view model.
     */
    override fun onScrollChanged2(view: ABWebView, scrollX: Int, scrollY: Int) {
        getViewModel().onWebViewChanged(view, scrollY)
    }

    /**
     * Final. The header is shown once progress reaches 100.
     */
    final override fun onProgressChanged(view: WebView, progress: Int) {
        getViewModel().pageProgress.value = progress
        if (progress >= 100) {
            getViewModel().setHeaderVisible(true)
        }
    }

    /**
     * The header is hidden while a page loads and shown again on full progress, page finish or
     * error, so it is not left hidden after a failed load.
     */
    override fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?) {
        getViewModel().setHeaderVisible(false)
    }

    final override fun onPageFinished2(view: WebView, url: String) {
        getViewModel().setHeaderVisible(true)
    }

    /**
     * Not an override, so nothing here calls it.
     */
    fun onPageCommitVisible(view: WebView, url: String) {}

    override fun onUrlChanged(view: WebView, url: String) {}

    override fun onLoadResource(view: WebView?, url: String?) {}

    override fun onReceivedTitle(view: WebView, title: String) {}

    final override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        getViewModel().setHeaderVisible(true)
    }

    /**
     * Adds the fragment to R.id.mainContainer on the back stack under tag. Custom animations are
     * set only when both ids are non-zero. commit runs asynchronously.
     */
    fun addFragment(
        fragment: BaseFragment,
        tag: String?,
        enterAnim: Int,
        exitAnim: Int
    ) {
        val fm = supportFragmentManager
        val transaction = fm.beginTransaction()

        if (enterAnim != 0 && exitAnim != 0) {
            transaction.setCustomAnimations(enterAnim, exitAnim)
        }

        transaction.addToBackStack(tag)
        transaction.add(R.id.mainContainer, fragment)
        transaction.commit()
    }

    /**
     * commitNow adds the fragment synchronously. Once the fragment manager is destroyed, the
     * variant that allows state loss is used instead.
     */
    fun addFragment(containerViewId: Int, fragment: BaseFragment) {
        if (!supportFragmentManager.isDestroyed) {
            val tx = supportFragmentManager.beginTransaction()
            tx.add(containerViewId, fragment)
            tx.commitNow()
        } else {
            val tx = supportFragmentManager.beginTransaction()
            tx.add(containerViewId, fragment)
            tx.commitNowAllowingStateLoss()
        }
    }

    /**
     * Any exception from the lookup yields null.
     */
    fun findFragment(id: Int): Fragment? {
        try {
            return supportFragmentManager.findFragmentById(id)
        } catch (e: Exception) {
            return null
        }
    }

    companion object {
        /**
         * Read by the base's callbacks when they are first used; it carries no state.
         */
        const val MODE_DEFAULT = 0
    }
}
