/*
 * Hosts a general-purpose web page launched by intent. initViewModel sets the toolbar title,
 * routes offerwall, reward, close and geolocation events to this page and installs the back
 * handling. On first creation only, it also loads the url, either plainly or by posting param.
 * Location requests go from the event bus to onGeolocationRequest, which grants them at once or
 * keeps them in jobEvent while permissionLauncher asks for the permission. The companion's confirm
 * handlers dismiss a dialog before closing the page.
 */
package com.tellania.app.ui.common

import android.Manifest
import android.content.DialogInterface
import android.content.pm.PackageManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import android.widget.PopupWindow
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import app.search2.EventBus
import app.util.Logger2
import ads.ActionFunction
import app.net.stomp.EventConsumer
import app.obvavik.CloseAdEvent
import app.obvavik.EventHub
import app.obvavik.OfferwallHolder
import app.obvavik.TnkEventListener
import app.obvavik.TnkRewardEvent
import app.search2.GeoLocationPermissionsData
import app.ui.base.BaseWebActivity
import app.ui.binding.ListFooterBinding
import app.ui.callback.WebViewToolbarViewModel
import app.web.callback.TnkRewardHandler
import app.web.viewmodel.WebViewModel
import com.tellania.app.R
import com.tnkfactory.ad.TnkAdAnalytics
import com.tnkfactory.ad.TnkOfferwall
import java.lang.ref.WeakReference
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * 공통 웹뷰: the page that Navigator.openWebPopup opens. Its extras: COMMON_POPUP_TITLE (an empty
 * title means no title), url (relative urls are resolved by the API manager), param (post data;
 * empty means a plain load), value (the opener reloads when this page closes), COMMON_TYPE,
 * param2, id, pw and MOVE_DATA.
 */
class ActCommonWebView : BaseWebActivity() {
    private val webViewModel: WebViewModel by viewModel()

    override fun getViewModel(): WebViewToolbarViewModel = webViewModel

    /**
     * The getter gets a JVM name because the property's default getter name would clash with
     * getMainViewModel below; both return the same view model.
     */
    @get:JvmName("mainViewModelValue")
    val mainViewModel: WebViewModel
        get() = webViewModel

    fun getMainViewModel(): WebViewModel = webViewModel

    /**
     * The page's pending geolocation request, answered once the permission result arrives.
     */
    @JvmField
    var jobEvent: GeoLocationPermissionsData? = null

    var popupWindow: PopupWindow? = null

    /**
     * The TNK offerwall that the page opens through toapp://openTnkOfferwall; OfferwallHolder holds
     * it only weakly, so the page keeps it.
     */
    private var offerwall: TnkOfferwall? = null

    /**
     * Registered while the activity is constructed, since activity result registration must happen
     * before the activity starts; the permission result goes to EventConsumer.
     */
    val permissionLauncher: ActivityResultLauncher<String> = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        EventConsumer(this, 1)
    )

    /**
     * Whether this page is the sign-up page, which the login screen closes when it opens.
     */
    val isJoinPage: Boolean
        get() = (webView?.url ?: intent.getStringExtra("url") ?: "").contains("user-account/join")

    override fun getLayoutId(): Int = R.layout.activity_common_webview

    override fun getWebContainer(): FrameLayout? = try {
        (binding as ListFooterBinding).pagerState.webContainer
    } catch (e: Exception) {
        null
    }

    override fun initViewModel(savedInstanceState: Bundle?) {
        webViewModel.setTitle(intent.getStringExtra("COMMON_POPUP_TITLE") ?: "")
        if (intent.getBooleanExtra("value", false)) {
            // finish() then hands the opener result type 1 with no param, which reloads it.
            popupType = 1
        }
        // The page's offerwall requests open the offerwall (TnkRewardHandler); when its screen
        // closes, the page's close callback runs (ActionFunction kind 2).
        offerwall = TnkOfferwall(this).also { OfferwallHolder.offerwallRef = WeakReference(it) }
        TnkAdAnalytics.listener = TnkEventListener()
        // Each event builds a fresh handler bound to this page and applies it to the event.
        addDisposable(EventHub.events.ofType(TnkRewardEvent::class.java).subscribe { TnkRewardHandler(this, 0)(it) })
        addDisposable(EventHub.events.ofType(CloseAdEvent::class.java).subscribe { ActionFunction(this, 2)(it) })
        // Registered with this activity as owner, so the callback is removed when the activity is
        // destroyed. Back walks the web history before it leaves the page.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                val page = webView
                if (page != null && page.canGoBack()) page.goBack() else finish()
            }
        })
        // A page's location request (AppWebChromeClient posts it) asks for the permission and is
        // answered to the page, as geolocation.MultiCaseFunction1's kind 2 does for this screen.
        addDisposable(EventBus.listen(GeoLocationPermissionsData::class.java).subscribe { onGeolocationRequest(it) })
        // On recreation the url is not loaded again here; only the title, subscriptions and back
        // handler above are set up again.
        if (savedInstanceState != null) return
        var url = intent.getStringExtra("url") ?: ""
        // Matches both http and https; any other value, relative paths included, goes through
        // apiManager.getFullUrl.
        if (!url.startsWith("http", false)) {
            url = apiManager.getFullUrl(url)
        }
        val param = intent.getStringExtra("param") ?: ""
        if (param.isEmpty()) {
            webView?.loadUrl(url)
        } else {
            webView?.postForm(url, param)
        }
    }

    override fun onViewReady(view: View) {
        // Only the close button reacts; other views passed here are ignored.
        if (view.id == (binding as ListFooterBinding).closeButton.id) {
            finish()
        }
    }

    override fun onPageAction(sendObject: String, loadURL: Boolean) {
        // A reload happens only while the activity is alive and not finishing, so an action that
        // arrives during closing does nothing.
        if (loadURL && isActivityAlive() && !isFinishing) {
            webView?.reload()
        }
    }

    /**
     * Keeps the request in jobEvent; with the location permission it is granted at once, without it
     * the permission is asked and EventConsumer answers the request.
     */
    fun onGeolocationRequest(data: GeoLocationPermissionsData) {
        jobEvent = data
        val permission = Manifest.permission.ACCESS_FINE_LOCATION
        // A permission not yet granted starts the system prompt. If the launch throws, the error
        // is reported and the request stays unanswered.
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            try {
                permissionLauncher.launch(permission)
            } catch (e: Exception) {
                Logger2.reportError(e)
            }
        } else {
            // The permission is already granted, so the request is answered at once with its
            // origin and true as the grant.
            data.callback?.invoke(data.origin, true, false)
        }
    }

    /**
     * Closes the page, telling the opener whether the step succeeded ("result").
     */
    fun finishWithResult(result: Boolean, resultCode: Int) {
        // The result must be set before finish, or the opener receives none.
        setResult(resultCode, Intent().putExtra("result", result))
        finish()
    }

    companion object {
        const val DEFAULT_MODE = 0

        @JvmStatic
        fun onCloseConfirmed(activity: ActCommonWebView, dialog: DialogInterface?) {
            // Dismisses the dialog before the window it belongs to goes away, then closes the page
            // without setting a result.
            dialog?.dismiss()
            activity.finish()
        }

        @JvmStatic
        fun onExitConfirmed(activity: ActCommonWebView, dialog: DialogInterface?) {
            dialog?.dismiss()
            // Unlike onCloseConfirmed, this reports result false with RESULT_CANCELED to the
            // opener.
            activity.finishWithResult(false, RESULT_CANCELED)
        }
    }
}
