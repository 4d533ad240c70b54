/*
 * Base for full-screen, data-bound dialog fragments whose toolbar state lives in a
 * WebViewToolbarViewModel. onCreate applies the style and makes the dialog non-cancelable.
 * onCreateView inflates the subclass layout. onViewCreated makes the window edge-to-edge, binds
 * the view model, forwards its viewClicks to initView and then calls onViewReady. As a web-view
 * callback it hides the header while a page loads and shows it again on finish or error.
 */
package app.ui.base

import android.graphics.Bitmap
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.annotation.LayoutRes
import androidx.core.view.WindowCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.api2.ApiManager
import app.util.ViewUtils2
import com.tellania.app.R
import com.tellania.app.web.ABWebView
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import org.koin.android.ext.android.inject
import app.ui.callback.WebViewToolbarViewModel

abstract class BaseDialogFragment : DialogFragment(),
    ABWebView.WebViewCallback {

    /**
     * Resolved lazily through Koin on first access. The JvmName keeps the generated getter from
     * clashing with getApiManager() on the JVM.
     */
    @get:JvmName("getApiManagerProperty") private val apiManager: ApiManager by inject()

    fun getApiManager(): ApiManager {
        return apiManager
    }

    /**
     * Null is ignored. Once onDestroy has disposed the composite, RxJava disposes anything added
     * later straight away.
     */
    fun addDisposable(disposable: Disposable?) {
        if (disposable == null)
            return
        disposables.add(disposable)
    }

    private val disposables = CompositeDisposable()

    /**
     * layout resource id
     */
    @LayoutRes
    abstract fun getLayoutId(): Int

    /**
     * Set in onCreateView; reading it, or binding, before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var mViewDataBinding: ViewDataBinding

    open val binding: ViewDataBinding
        get() = mViewDataBinding

    /**
     * 뷰모델
     */
    abstract fun getViewModel(): WebViewToolbarViewModel

    /**
     * Runs from onCreate before super.onCreate, so the style is set before the dialog is built.
     * Override it to use another theme.
     */
    open fun setDialogStyle() {
        setStyle(DialogFragment.STYLE_NORMAL, R.style.AppTheme_DialogFragment)
    }

    /**
     * @see [androidx.fragment.app.Fragment.onCreate]
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        setDialogStyle()
        // Back presses and outside taps do not dismiss the dialog; only code can close it.
        isCancelable = false
        super.onCreate(savedInstanceState)
    }

    abstract fun initView(view: View)

    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment machinery adds the returned root to the
        // container itself.
        mViewDataBinding = DataBindingUtil.inflate(inflater, getLayoutId(), container, false)
        return mViewDataBinding.root
    }


    override fun onDestroy() {
        try {
            // A failure here is only logged, so super.onDestroy still runs.
            disposables.dispose()
        } catch (e : Exception){
           e.printStackTrace()
        }

        super.onDestroy()
    }


    /**
     * @see [androidx.fragment.app.Fragment.onViewCreated]
     * @param view
     * @param savedInstanceState
     */
    final override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rootView = mViewDataBinding.root

        // 다이얼로그의 Window 객체를 가져옵니다.
        try {
            // dialog is null when the fragment is not shown as a dialog, and the window setup is
            // then skipped. Exceptions are logged so the bindings below still run.
            dialog?.window?.let { window ->
                WindowCompat.setDecorFitsSystemWindows(window, false) // 시스템 바가 컨텐츠와 겹치도록 끈다
                window.statusBarColor = Color.TRANSPARENT     // 상태바 투명
                window.navigationBarColor = Color.TRANSPARENT

                ViewUtils2.setEdgeToEdge(rootView)
            }
        } catch (e : Exception){
            e.printStackTrace()
        }


        // data-binding variable that holds the view model
        mViewDataBinding.setVariable(61, getViewModel())
        // Bindings observe LiveData against the fragment's own lifecycle rather than the view's.
        mViewDataBinding.lifecycleOwner = this
        // Applies the variable now rather than on the next frame, so the views already reflect the
        // view model when onViewReady runs.
        mViewDataBinding.executePendingBindings()

        getViewModel().viewClicks.observe(viewLifecycleOwner) { if (it != null) initView(it) }

        onViewReady(view, savedInstanceState)

    }

    abstract fun onViewReady(view: View, savedInstanceState: Bundle?)

    /**
     * The header stays hidden until onPageFinished2 or onReceivedError shows it again, so a failed
     * load does not leave it hidden.
     */
    final override fun onPageStarted2(view: WebView, url: String, favIcon: Bitmap?) {
        getViewModel().setHeaderVisible(false)
    }

    final override fun onPageFinished2(view: WebView, url: String) {
        getViewModel().setHeaderVisible(true)
    }

    final override fun onUrlChanged(view: WebView, url: String) {

    }

    final override fun onLoadResource(view: WebView?, url: String?) {

    }

    final override fun onProgressChanged(view: WebView, newProgress: Int) {
        getViewModel().pageProgress.value = newProgress
    }

    final override fun onReceivedTitle(view: WebView, title: String) {
    }

    final override fun onReceivedError(
        view: WebView,
        request: WebResourceRequest,
        error: WebResourceError
    ) {
        getViewModel().setHeaderVisible(true)
    }

    /**
     * Showing after the host's state was saved would throw IllegalStateException. In that case,
     * and after the manager is destroyed, the call does nothing and the dialog never appears.
     */
    final override fun show(manager: FragmentManager, tag: String?) {
        if (!manager.isStateSaved && !manager.isDestroyed) {
            super.show(manager, tag)
        }
    }
}
