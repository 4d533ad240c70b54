/*
 * Hosts keyword search on a web-page base activity. A keyword passed in the launching intent is
 * searched at once; with no keyword, the footer view is shown shortly after start. Clicks that
 * reach onViewReady first drop the soft keyboard, then scroll to the top, go back, search again,
 * start speech input or handle the banner. A spoken phrase returns through onActivityResult under
 * request code 200 and only fills currentKeyword. Back presses go through handleBack, where the
 * footer view, the web history or a page script can take them before the activity closes.
 */
package com.tellania.app.ui.search

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.speech.RecognizerIntent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import analytics.AnalyticsUtil
import app.code.viewmodel.SearchHomeViewModel2
import app.codeselect.KeyboardHideObserver
import app.codeselect.SearchViewObserver
import app.recent.LoginPreferences
import app.navigation2.Navigator
import app.search2.AlertDialogFactory
import app.ui.base.BaseWebActivity
import base.ScrollTopRunnable
import app.ui.binding.HomeBinding
import app.ui.callback.WebViewToolbarViewModel
import app.util.Logger2
import com.tellania.app.R
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import ads.ResultFunction
import home.HomeViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.util.Locale

class ActKeywordSearch : BaseWebActivity() {
    val searchViewModel: SearchHomeViewModel2 by viewModel()
    private val homeViewModel: HomeViewModel by viewModel()

    override fun getViewModel(): WebViewToolbarViewModel = searchViewModel

    override fun onScrollStateChanged(index: Int) {
        if (index == 0) {
            (getBinding2() as HomeBinding).footerView.show()
        } else {
            (getBinding2() as HomeBinding).footerView.hide()
        }
    }

    /**
     * Returns null instead of throwing when the binding or its loadingLayout cannot be read, so
     * the base class must accept a missing container.
     */
    override fun getWebContainer(): FrameLayout? = try {
            (getBinding2() as HomeBinding).loadingLayout
        } catch (e: Exception) {
            null
        }
    override fun getLayoutId(): Int = R.layout.activity_keyword_search
    /**
     * Both keywords default to empty, and an empty keyword is what makes initViewModel skip the
     * first search.
     */
    var keyword = ""
    var extraKeyword = ""
    override fun initViewModel(savedInstanceState: Bundle?) {
        // Absent keys keep the empty defaults because getString with a default returns that
        // default when a key is missing.
        intent.extras?.let {
            keyword = it.getString("pParam", "")
            extraKeyword = it.getString("pParam2", "")
        }

        // Example: launched with pParam set to a term and no pParam2, the term fills
        // currentKeyword and is searched with an empty extra keyword. With no pParam, the footer
        // is shown 300 ms later through the top image's message queue.
        if (keyword.isNotEmpty()) {
            searchViewModel.currentKeyword.set(keyword)
            searchViewModel.executeSearch(keyword, extraKeyword)
        }else {
            (getBinding2() as HomeBinding).topImage.postDelayed(::expandKeywordList, 300)
        }

        searchViewModel.alertMessage.observe(this) { ResultFunction(this, 1).invoke(it) }
        searchViewModel.clearEvent.observe(this, KeyboardHideObserver(this))

        (getBinding2() as HomeBinding).footerView.bind(homeViewModel)
        homeViewModel.viewClicks.observe(this, SearchViewObserver(this))

        (getBinding2() as HomeBinding).headerLayout.recyclerView.apply {
            this.setHasFixedSize(true)
            // A wrapping row flexbox lets the header list flow its items onto new lines instead of
            // one scrolling row.
            this.layoutManager = FlexboxLayoutManager(this@ActKeywordSearch, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
            }
        }

        (getBinding2() as HomeBinding).recyclerView.itemAnimator = null
    }
    /**
     * The flag is stored inverted: a threshold reported with isLoading true sets
     * homeViewModel.isLoading to false.
     */
    override fun onScrollThresholdReached(isLoading: Boolean) {
        homeViewModel.isLoading.set(!isLoading)
    }
    override fun onViewReady(view: View) {
        // The focused view loses the soft keyboard and its focus before any click is handled. A
        // failure here is only printed, so the click still goes on.
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            currentFocus?.let {
                imm.hideSoftInputFromWindow(it.windowToken, 0)
                it.clearFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (view.id) {
            R.id.ivScrollTop -> {
                runOnUiThread(ScrollTopRunnable(this, 0))
                onScrollTop()
            }
            R.id.ibBack -> handleBack(false)
            R.id.ibSearch -> {
                // Searches again with the text currently held and an empty extra keyword; a null
                // keyword does nothing.
                searchViewModel.currentKeyword.get()?.let {
                    searchViewModel.executeSearch(it, "")
                }
            }
            R.id.ivSpeech -> {
                try {
                    // Starts free-form recognition in the default locale, and the answer is
                    // matched by request code 200 in onActivityResult. A device with no recognizer
                    // throws ActivityNotFoundException, which is only logged.
                    Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH).apply {
                        putExtra(RecognizerIntent.EXTRA_CALLING_PACKAGE, packageName)
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE, Locale.getDefault())
                        putExtra(RecognizerIntent.EXTRA_PROMPT, getString(R.string.voice_title))
                        putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                    }.also {
                        startActivityForResult(it, 200)
                    }
                } catch (e: ActivityNotFoundException) {
                    Logger2.printException(e)
                }
            }
            R.id.gigBanner -> {
                // The analytics event is sent for every banner click. After that, handleGigInfo
                // may take the click, and a logged-in user whose corp type is not 0 gets a message
                // dialog instead of the menu.
                AnalyticsUtil.sendClickEvent(this, "검색홈_MO", "긱몬배너", "클릭")

                if (handleGigInfo()) {
                    return
                }

                if (LoginPreferences.isLoggedIn(activityContext) && LoginPreferences.getCorpType(activityContext) != 0) {
                    val context = activityContext
                    AlertDialogFactory(context).createMessage(context.getString(R.string.gig_login_type_none))
                    return
                }

                Navigator.openMenu(activityContext, "", 9094)
            }
        }
    }

    private fun expandKeywordList() {
        (getBinding2() as HomeBinding).footerView.show()
    }
    private fun onScrollTop() {
        (getBinding2() as HomeBinding).footerView.show()
    }
    override fun onPageAction(sendObject: String, flag: Boolean) {
        (getBinding2() as HomeBinding).footerView.viewModel?.updateHeaderState()

        webView?.reload()
    }
    override fun onApiFailure(requestCode: Int, addParam: String, flag: Boolean) {
        super.onApiFailure(requestCode, addParam, flag)
        // Reloads the web view when flag is set or the failed request code differs from this web
        // view's hash code. A failure carrying that hash without flag is left to the base class
        // alone.
        if (flag || requestCode != (getBinding2() as HomeBinding).webView.hashCode()) {
            (getBinding2() as HomeBinding).webView.reload()
        }
    }
    /**
     * With isBackPressed false, as from the ibBack button, the footer and keyword-list steps are
     * skipped. Only the script step and the close run.
     */
    fun handleBack(isBackPressed: Boolean) {
        if (isBackPressed) {
            if ((getBinding2() as HomeBinding).footerView.handleBackPressed()) {
                return
            }
            // While the keyword list is visible, the URL is lowercased before parsing, so
            // parameter names and values match in any case. Example: page=3 with history goes back
            // one page. page=1 without rback=y clears history and hides the list. A non-numeric
            // page counts as 0.
            if (searchViewModel.isKeywordListVisible.get() == true) {
                val url = (getBinding2() as HomeBinding).webView.url
                if (url != null && !url.contains("app_menu_first=true")) {
                    val uri: Uri = Uri.parse(url.lowercase(Locale.ROOT))
                    val page = uri.getQueryParameter("page")
                    val rback = uri.getQueryParameter("rback")
                    if (!page.isNullOrEmpty() && (page.toIntOrNull() ?: 0) > 1 && (getBinding2() as HomeBinding).webView.canGoBack()) {
                        (getBinding2() as HomeBinding).webView.goBack()
                    } else if (!rback.isNullOrEmpty() && rback.lowercase(Locale.ROOT) == "y" && (getBinding2() as HomeBinding).webView.canGoBack()) {
                        (getBinding2() as HomeBinding).webView.goBack()
                    } else {
                        (getBinding2() as HomeBinding).webView.clearHistory()
                        searchViewModel.isKeywordListVisible.set(false)
                    }
                } else {
                    (getBinding2() as HomeBinding).webView.clearHistory()
                    searchViewModel.isKeywordListVisible.set(false)
                }

                // Runs in every keyword-list branch, and the return keeps the press from reaching
                // the script step or the close.
                searchViewModel.updateSearchState(true)

                return
            }
        }

        // When pageUrl is not empty and loading is true, back runs the trimmed pageUrl in the web
        // view instead of closing the activity.
        webView?.let { wb ->
            if (searchViewModel.pageUrl.isNotEmpty() && searchViewModel.loading.value!!) {
                wb.runJavascript(searchViewModel.pageUrl.trim())
                return
            }
        }

        super.onBackPressed()
    }

    /**
     * Always stores the value, even an empty one, but searches only for non-empty text.
     */
    fun setSearchKeyword(value: String) {
        searchViewModel.currentKeyword.set(value)
        if (value.isNotEmpty()) {
            searchViewModel.currentKeyword.get()?.let {
                searchViewModel.executeSearch(it, "")
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only the first recognition result is kept, and it fills the field without starting a
        // search. Every request still reaches the base class afterwards.
        if (requestCode == 200 && resultCode == RESULT_OK) {
            data?.let {
                val result: List<String>? = it.getStringArrayListExtra(RecognizerIntent.EXTRA_RESULTS)
                result?.takeIf { it.isNotEmpty() }?.let {
                    searchViewModel.currentKeyword.set(it[0])
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onBackPressed() {
        handleBack(true)
    }

    override fun onDestroy() {
        // The adapters are detached from both lists after the base destroy runs.
        super.onDestroy()
        (getBinding2() as HomeBinding).recyclerView.adapter = null
        (getBinding2() as HomeBinding).headerLayout.recyclerView.adapter = null
    }
}
