/*
 * Base for data-bound fragments that may host an ABWebView as the first child of the container
 * returned by getWebContainer. onCreate runs beforeCreate and subscribes to login, scrap and
 * refresh events, each of which reloads the page. onViewCreated binds the view model, wires the
 * WebView's page and scroll callbacks to this fragment, restores the saved title and then calls
 * onViewReady. Pause, resume and view destruction are forwarded to the WebView, and subscriptions
 * are disposed in onDestroy. The toolbar header is hidden while a page loads and shown again at
 * full progress, on finish or on error.
 */
package app.ui.base

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import app.api2.ApiManager
import app.search2.EventBus
import app.search2.LoginEvent
import app.search2.RefreshEvent
import app.search2.ScrapEvent
import app.util.Logger2
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.tellania.app.web.ABWebView
import com.google.android.material.appbar.AppBarLayout
import app.ui.binding.MainBaseBinding
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.ext.android.inject
import app.ui.callback.WebViewToolbarViewModel

abstract class BaseFragment : Fragment(),
    ABWebView.WebViewCallback, ABWebView.ScrollCallback {
    private val disposables = CompositeDisposable()
    /**
     * True from onResume until onPause.
     */
    var isFragmentResumed = false

    /**
     * True from onCreate until onDestroy.
     */
    var isCreated = false

    lateinit var mViewDataBinding: ViewDataBinding

    open val binding: ViewDataBinding
        get() = mViewDataBinding

    open fun getMenuId(): Int {
        return 0
    }

    fun addDisposable(disposable: Disposable?) {
        if (disposable == null)
            return
        disposables.add(disposable)
    }

    /**
     * layout resource id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    abstract fun getViewModel(): WebViewToolbarViewModel

    open fun getWebContainer(): FrameLayout? = null

    /**
     * The JvmName avoids a JVM signature clash with getWebContainer(). Each read calls that method
     * again rather than caching its result.
     */
    @get:JvmName("webContainerValue")
    val webContainer: FrameLayout?
        get() = getWebContainer()

    @get:JvmName("getApiManagerProperty") private val apiManager: ApiManager by inject()

    fun getApiManager(): ApiManager {
        return apiManager
    }
    /**
     * Called at the start of onCreate, before super.onCreate; onCreate ignores the returned value.
     */
    @CallSuper
    open fun beforeCreate(savedInstanceState: Bundle?): Boolean {
        Logger2.debug("BaseFragment", "beforeCreate")
        return true
    }

    /**
     * Only the container's first child is checked. An empty container, another view type or an
     * exception all yield null, so every lifecycle step that uses this silently skips the WebView.
     */
    open fun findWebView(): ABWebView? {
        try {
            return if (webContainer != null && webContainer?.childCount ?: 0 != 0 && webContainer?.getChildAt(0) is ABWebView) {
                webContainer?.getChildAt(0) as ABWebView
            } else {
                null
            }
        } catch (ignore : Exception){ }
        return null
    }

    fun findCalvabexFragment(id: Int): Fragment? {
        return childFragmentManager.findFragmentById(R.id.calvabexContainer)
    }

    open fun getHeaderView(): View? {
        return null
    }

    /**
     * Scrolls the page of this fragment back to its top.
     */
    open fun scrollToTop() {
        findWebView()?.scrollTo(0, 0)
    }

    /**
     * Hides the main screen's search bar (the close button of a page's search).
     */
    fun closeSearchBar() {
        (activity as? ActMain)?.setPendingState(false)
    }


    /**
     * @see [Fragment.onAttach]
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)


    }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        beforeCreate(savedInstanceState)
        super.onCreate(savedInstanceState)
        isCreated = true

        setHasOptionsMenu(true)
        // Each event reloads the page through refreshOnMain. The subscriptions are tied to the
        // fragment, not its view, and last until onDestroy.
        addDisposable(
            EventBus.observeEvent(LoginEvent::class.java).subscribe { refreshOnMain() }
        )
        addDisposable(
            EventBus.observeEvent(ScrapEvent::class.java).subscribe { refreshOnMain() }
        )
        addDisposable(
            EventBus.observeEvent(RefreshEvent::class.java).subscribe { refreshOnMain() }
        )
    }


    fun addChildFragment(id : Int,fragment: BaseFragment){

        // Replaces whatever fragment sits in the container with that id. commit() is asynchronous,
        // so the child is in place only after the manager runs the transaction.
        childFragmentManager.beginTransaction().replace(id , fragment).commit()

    }

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mViewDataBinding.root
    }


    override fun onDestroy() {
        try {
            disposables.dispose()
        } catch (e : Exception){
            e.printStackTrace()
        }


        // Location updates are stopped only when the host is a BaseWebActivity with a non-null
        // locationFinder.
        activity?.let {
            if(it is BaseWebActivity){
                it.locationFinder?.stopLocationUpdates()
            }

        }

        isCreated = false
        super.onDestroy()

    }

    override fun onDestroyView() {
        try {

            // Teardown order: the clients and callback are detached first so the fragment gets no
            // further callbacks. Next the script interface and child views are removed. Last, the
            // WebView is taken out of its container and destroyed.
            findWebView()?.let { wv ->

                wv.releaseClients()
                wv.setOnWebViewCallback(null)
                wv.removeJavascriptInterface("toappHandler")
                wv.removeAllViews()
                webContainer?.removeAllViews()
                wv.destroy()
            }
        } catch (ex: java.lang.Exception) {
            // Errors are logged so super.onDestroyView still runs.
            ex.printStackTrace()
        }
        super.onDestroyView()
    }

    override fun onPause() {
        isFragmentResumed = false
        try {
            // The WebView pauses and resumes with the fragment. On resume, the flag and super run
            // before the WebView resumes.
            findWebView()?.onPause()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
        super.onPause()
    }

    override fun onResume() {
        isFragmentResumed = true
        super.onResume()
        try {
            findWebView()?.onResume()
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }


    override fun onSaveInstanceState(outState: Bundle) {


        // titleText must hold a value here, or the !! throws. The key is read back in
        // onViewCreated.
        outState.putString("COMMON_POPUP_TITLE", getViewModel().titleText.value!!)
        super.onSaveInstanceState(outState)
    }

    @CallSuper
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // data-binding variable that holds the view model
        mViewDataBinding.setVariable(61, getViewModel())
        // Bindings follow the view's lifecycle, so their observers stop at onDestroyView.
        mViewDataBinding.lifecycleOwner = viewLifecycleOwner
        mViewDataBinding.executePendingBindings()
        getViewModel().viewClicks.observe(viewLifecycleOwner) { if (it != null) onBindView(it) }


        // Only a WebView already in the container at this point gets these callbacks; one added
        // later is not wired here.
        findWebView()?.setOnWebViewCallback(this)
        findWebView()?.setScrollCallback(this)

        // On recreation the title comes from the saved bundle, or is empty when the key is absent.
        savedInstanceState?.let {
            findWebView()?.restoreState(it)

            val title = it.getString("COMMON_POPUP_TITLE")
            getViewModel().setTitle(title ?: "")

        }
        // Called last, after binding, callback wiring and restore are done.
        onViewReady(view, savedInstanceState)
    }
    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)
    abstract fun onBindView(view: View)

    abstract fun setTitleText(text: String, isTabTitle: Boolean)


    override fun onLoadResource(view: WebView?, url: String?) {

    }

    /**
     * Only the vertical offset reaches the view model.
     */
    final override fun onScrollChanged2(webView: ABWebView, x: Int, y: Int) {

        getViewModel().onWebViewChanged(webView, y)
    }

    override fun onScrollStateChanged(newState: Int) {

    }

    final override fun onProgressChanged(view: WebView, newProgress: Int) {

        getViewModel().pageProgress.value = newProgress
        // The header is shown at 100 as well as in onPageFinished2. For example, a progress of 100
        // shows it even if the finish callback never arrives.
        if(newProgress >= 100) {
            getViewModel().setHeaderVisible(true)
        }
    }

    override fun onScrollThresholdReached(isThresholdReached: Boolean) {

    }

    override fun onReceivedTitle(view: WebView, title: String) {
    }

    /**
     * Shows the header so it does not stay hidden after onPageStarted2 hid it.
     */
    final override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        getViewModel().setHeaderVisible(true)

    }

    override fun onUrlChanged(view: WebView, url: String) {
    }

    override fun onPageStarted2(view: WebView, url: String, favIcon: Bitmap?) {
        getViewModel().setHeaderVisible(false)
    }

    override fun onPageFinished2(view: WebView, url: String) {

        getViewModel().setHeaderVisible(true)
    }

    open fun isBackEnabled(): Boolean {
        return false
    }

    open fun onViewInit() {

    }

    open fun logPageEvent(pageId: Int, addParam: String, isFirebase: Boolean) {
        Logger2.log(pageId.toString())
    }

    /**
     * Routes the event id through logPageEvent, so overrides of that method see it, and then logs
     * it directly as well.
     */
    open fun logEventWithId(eventId: Int, id: String, isFirebase: Boolean) {
        logPageEvent(eventId, "", false)
        Logger2.log(eventId.toString())
    }

    open fun refreshOnMain() {
        // The reload runs on the main thread whatever thread the event arrived on. Nothing happens
        // once the fragment has no activity.
        activity?.runOnUiThread { findWebView()?.reload() }
    }

    /**
     * Toggles the main screen's footer only when the host is ActMain.
     */
    fun setMainVisibility(show : Boolean){
        activity?.let {
            if(it is ActMain){
                it.setFooterVisible(show)
            }
        }
    }

    fun setFooterVisible(show : Boolean){
        activity?.let {
            if(it is ActMain){

                // Showing makes the footer header image visible only while the home view model
                // reports loading; otherwise its visibility is left as it was. Hiding always sets
                // it to GONE. getBinding2() must be a MainBaseBinding, or the cast throws.
                if(show) {
                    var req = (it.getBinding2() as MainBaseBinding).footerView.headerBinding

                    var viewmodel = (it.getBinding2() as MainBaseBinding).footerView.homeViewModel
                    if(viewmodel?.isLoading?.get() == true) {
                        req.image.visibility = View.VISIBLE
                    }
                } else {
                    (it.getBinding2() as MainBaseBinding).footerView.headerBinding.image.visibility = View.GONE
                }
            }
        }
    }

    companion object{

        /**
         * Installs a behavior that refuses drags, so the app bar cannot be collapsed or expanded
         * by dragging it. It replaces any existing behavior, and does nothing unless the bar's
         * layout params belong to a CoordinatorLayout.
         */
        fun attachAppBarBehavior(appBarLayout: AppBarLayout){
            val appBarLayoutBehavior = AppBarLayout.Behavior()
            appBarLayoutBehavior.setDragCallback(object : AppBarLayout.Behavior.DragCallback(){
                override fun canDrag(appBarLayout: AppBarLayout): Boolean {
                    return false
                }
            })

            val layoutParams = appBarLayout.layoutParams
            if (layoutParams is CoordinatorLayout.LayoutParams) {
                layoutParams.behavior = appBarLayoutBehavior
            }
        }
    }

}
