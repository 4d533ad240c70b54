/*
 * Fragment that shows the WebView page named by its url argument and links that page's navigation
 * to a CalvabexPlaceholderViewModel. On first creation it loads the url with an
 * app_menu_first=true marker added, and back navigation later stops at any page carrying that
 * marker. The view model's pageUrl holds JavaScript to run on back. It is cleared whenever a page
 * starts loading or a page event is logged, so a value from one page is dropped once another
 * loads.
 */
package calvabex

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.FrameLayout
import app.ui.base.BaseFragment
import com.tellania.app.R
import app.ui.binding.ToolbarBinding
import java.util.Locale
import app.calvabex.chat.CalvabexPlaceholderViewModel
import app.ui.callback.WebViewToolbarViewModel

/**
 * 기몬 > 서브 메인
 *
 */
@c10.e_2
class CalvabexSubMainFragment: BaseFragment() {

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this property must be first read from a
     * single thread.
     */
    val calvabexViewModel: CalvabexPlaceholderViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, CalvabexPlaceholderViewModel::class) {
            h60.ViewModelOwner(viewModelStore, this)
        } as CalvabexPlaceholderViewModel
    }

    override fun getLayoutId(): Int = R.layout.fragment_calvabex_sub_main

    override fun onViewReady(view: View, savedInstanceState: Bundle?) {

        // Skipped when restoring from saved state; without an arguments bundle it returns and
        // nothing is loaded.
        if(savedInstanceState == null) {
            val arguments = arguments ?: return
            val url = arguments.getString("url").orEmpty()
            refreshOnMain()
            calvabexViewModel.setHeaderVisible(false)

            // app_menu_first 파라미터가 없으면 추가
            val endUrl = if(url.contains("app_menu_first=true")) {
                url
            } else {
                if(url.contains("?")){
                    "$url&app_menu_first=true"
                } else {
                    "$url?app_menu_first=true"
                }
            }
            findWebView()?.loadUrl(endUrl)
        }

    }

    override fun onBindView(view: View) {

    }

    override fun getWebContainer(): FrameLayout? {
        // Returns null when the binding is not a ToolbarBinding or the lookup fails, since any
        // exception is caught.
        return try {
            (binding as ToolbarBinding).contentBinding.webContainer
        } catch (e: Exception) {
            null
        }
    }

    override fun setTitleText(sendObject: String, isOverride: Boolean) {
        // Both arguments are ignored; the current page is reloaded.
        findWebView()?.reload()
    }

    override fun logPageEvent(previousPageIndex: Int, addParam: String, replaceMode: Boolean) {
        super.logPageEvent(previousPageIndex, addParam, replaceMode)
        calvabexViewModel.pageUrl = ""
        findWebView()?.let {
            // Reloads in replace mode, or when previousPageIndex differs from the WebView's
            // hashCode.
            if(replaceMode || previousPageIndex != it.hashCode()){
                it.reload()
                refreshOnMain()
            }
        }
    }

    override fun isBackEnabled(): Boolean {
        findWebView()?.let {
            // A pending pageUrl runs as JavaScript in place of navigation, and back is reported as
            // handled.
            if(calvabexViewModel.pageUrl.isNotEmpty()){
                it.runJavascript(calvabexViewModel.pageUrl)
                return true
            }
            val url = it.url
            if (url != null) {
                // The marker check lowercases the URL first, so it ignores case, while onViewReady
                // looks only for the exact lowercase text.
                val currentUrl = url.lowercase(Locale.getDefault())
                if (currentUrl.contains("app_menu_first=true")) {
                    return false
                }
            }
            // Reached only for non-marker pages, so the WebView history is not walked back past
            // the entry page.
            if (it.canGoBack()) {
                it.goBack()
                return true
            }
        }
        return false
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return calvabexViewModel
    }

    override fun onPageStarted2(view: WebView, url: String, favicon: Bitmap?) {
        // Cleared before delegating, so a back script from the previous page cannot run on the new
        // one.
        calvabexViewModel.pageUrl = ""
        super.onPageStarted2(view, url, favicon)
    }

}
