/*
 * Runs a keyword search screen that combines a search bar, an ad board of recycler lists, a
 * slide-out left menu and a web view that shows results. Searches start from the launch intent
 * extras, the voice recognizer, the search icon or the loadKeyword stream, and every one of them
 * goes through searchViewModel.performSearch. LiveData streams from the view model drive the
 * footer, clear web history on each new request and dispatch UI events. The shared footerLocked
 * flag stops scroll states from toggling the footer once a search is done. A back press walks a
 * fixed chain: drawer, footer, result web view paging, pending page script, then the default
 * behaviour.
 */
package com.tellania.app.ui.search

import android.annotation.SuppressLint
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.FrameLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.drawerlayout.widget.DrawerLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseWebActivity
import app.home.ChatManager
import app.home.sendUnreadMessageCount
import app.home.startChat
import app.home.stompClient
import com.tellania.app.R
import com.tellania.app.ui.main.LeftMenuFragment
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.kakao.adfit.ads.na.AdFitAdInfoIconPosition
import com.kakao.adfit.ads.na.AdFitNativeAdLoader
import com.kakao.adfit.ads.na.AdFitNativeAdRequest
import app.search2.AlertDialogFactory
import app.search2.EventBus
import app.search2.ShowHideWebViewModal
import app.ui.binding.MainFragmentBinding2
import events.MoveMyPageEvent
import app.navigation.events.NavEventBus
import home.HomeViewModel
import app.codeselect.AdLoaderHolder
import app.codeselect.KeywordAdLoadListener
import ads.EventFunction
import app.codeselect.KeywordTooltipTouchListener
import app.codeselect.TooltipTouchListener
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.navigation2.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.data.AppPrefs
import app.code.viewmodel.SearchHomeViewModel
import app.translate.WebViewTranslator
import app.util.Logger2
import app.util.distinctLiveData
import util.showAlertDialog
import app.ui.callback.WebViewToolbarViewModel
import java.util.Locale

/**
 * Registers itself as a drawer listener in initViewModel, so drawer open and close events are
 * forwarded to the left menu fragment.
 */
class ActKeywordSearchTypeB : BaseWebActivity(), DrawerLayout.DrawerListener {
    /**
     * Also returned from getViewModel, so the base activity works with this same instance.
     */
    val searchViewModel: SearchHomeViewModel by viewModel()
    /**
     * A second view model, bound to the footer and observed for setDomReadyFunc; it is not handed
     * to the base activity.
     */
    private val keywordViewModel: HomeViewModel by viewModel()
    /**
     * Stays null until initViewModel creates it and attaches it to menuContainer; later uses go
     * through safe calls.
     */
    private var leftMenuFragment: LeftMenuFragment? = null
    /**
     * Mirrors the last searchDoneLiveData value; while it is true, onScrollStateChanged leaves the
     * footer as it is.
     */
    private var footerLocked = false

    // 음성 인식 결과
    private val speechLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == RESULT_OK) {
                // Takes only the first recognition result; a missing data intent or an empty list
                // gives null, and then no search runs.
                val keyword = result.data?.getStringArrayListExtra("android.speech.extra.RESULTS")?.firstOrNull()
                if (!keyword.isNullOrEmpty()) {
                    // Stores the keyword in currentKeyword before searching, the same order
                    // initViewModel uses for the intent query.
                    searchViewModel.currentKeyword.set(keyword)
                    searchViewModel.performSearch(keyword)
                }
            }
        }

    override fun getLayoutId() = R.layout.activity_keyword_search_type_b
    override fun getViewModel() = searchViewModel
    /**
     * Re-cast from the base binding on every access; getWebContainer wraps this access in a try so
     * that a failure there yields null.
     */
    override val binding: MainFragmentBinding2 get() = getBinding2() as MainFragmentBinding2

    /**
     * A null URL compares as not true, so it is skipped along with every URL that lacks the
     * domain.
     */
    override fun onLoadResource(view: WebView?, url: String?) {
        // 타 업체 링크 이동시에도 이 로직을 타므로 자사 도메인 체크로직 태워줌
        if (url?.contains("jobsite.example") == true)
            WebViewTranslator.translateWebView(view)
    }

    /**
     * The idle state shows the footer and any other scroll state hides it, unless footerLocked is
     * set.
     */
    override fun onScrollStateChanged(newState: Int) {
        if (!footerLocked) {
            when (newState) {
                RecyclerView.SCROLL_STATE_IDLE ->
                    binding.footer.show()
                else -> binding.footer.hide()
            }
        }
    }

    /**
     * Returns null instead of propagating an exception raised while reaching the binding, so
     * callers must handle a missing container.
     */
    override fun getWebContainer(): FrameLayout? {
        return try {
            binding.webContainer
        } catch (e: Exception) {
            null
        }
    }

    /**
     * Sets up the screen once: menu and drawer wiring, the first search or the keyboard, layout
     * managers, LiveData observers, the optional native ad and the chat connection.
     * ClickableViewAccessibility is suppressed because raw touch listeners are set on the tooltip
     * areas.
     */
    @SuppressLint("ClickableViewAccessibility")
    override fun initViewModel(extra: Bundle?) {

        // menu
        leftMenuFragment = LeftMenuFragment()
        // Non-null here, since the field was assigned on the line above.
        addFragment(R.id.menuContainer, leftMenuFragment!!)

        // Removing the listener before adding it leaves exactly one listener after a repeated
        // call; a failure is only printed, and registration still proceeds.
        try {
            // 중복 등록 방지
            binding.drawerLayout.removeDrawerListener(this)
        } catch (e: Exception) {
            e.printStackTrace()
        }

        binding.drawerLayout.addDrawerListener(this)

        // Lock and unlock apply only to the drawer that holds menuContainer, and closeMenu goes
        // through the same posted close as the back key.
        leftMenuFragment?.onLeftMenuInterface = object : LeftMenuFragment.OnLeftMenuInterface {
            override fun setLock(opened: Boolean) {

                if (opened)
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_LOCKED_OPEN, binding.menuContainer)
                else
                    binding.drawerLayout.setDrawerLockMode(DrawerLayout.LOCK_MODE_UNLOCKED, binding.menuContainer)
            }

            override fun closeMenu() {
                closeDrawer()
            }

        }

        // Both extras default to empty strings, so a missing bundle or missing keys leave query
        // empty and lead to the keyboard branch.
        var query = ""
        var subQuery = ""
        if (intent.extras != null) {
            query = intent.extras!!.getString("pParam", "")
            subQuery = intent.extras!!.getString("pParam2", "")
        }
        if (query.isNotEmpty()) {
            // 키워드
            searchViewModel.currentKeyword.set(query)
            searchViewModel.performSearch(query, subQuery)
        } else {
            // UI 준비 후 약간의 여유시간 후에 키보드 올림.
            binding.searchBar.searchInput.postDelayed({
                // False means show: the search input is focused and the soft keyboard requested.
                isHideShowKeyboard(false)
            }, 300L)
        }

        // The footer reads from keywordViewModel, not from searchViewModel.
        binding.footer.bind(keywordViewModel)

        binding.adBoard.horizontalRecyclerView.setHasFixedSize(true)
        // The horizontal list is a single row, while the two flex lists below wrap their items
        // onto new rows.
        binding.adBoard.horizontalRecyclerView.layoutManager = LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)


        binding.adBoard.firstFlexRecyclerView.setHasFixedSize(true)
        binding.adBoard.firstFlexRecyclerView.layoutManager =
            FlexboxLayoutManager(this, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
            }
        binding.adBoard.secondFlexRecyclerView.setHasFixedSize(true)
        binding.adBoard.secondFlexRecyclerView.layoutManager =
            FlexboxLayoutManager(this, FlexDirection.ROW).apply {
                flexWrap = FlexWrap.WRAP
            }

        binding.recyclerView.setItemAnimator(null)

        binding.adBoard.tooltipArea.setOnTouchListener(TooltipTouchListener(this))
        binding.adBoard.keywordArea.setOnTouchListener(KeywordTooltipTouchListener(this))

        // A keyword pushed to loadKeyword is searched at once, without updating currentKeyword.
        searchViewModel.loadKeyword.observe(this) {
            searchViewModel.performSearch(it)
        }

        keywordViewModel.setDomReadyFunc.observe(this) {
        }

        // Each new search request wipes the web view's back history, so goBack in handleBackAction
        // cannot return to pages of an earlier search.
        searchViewModel.searchRequest.observe(this) {
            getWebView()?.clearHistory()
        }

        // The search-done flag both locks the footer against scroll toggling and sets its visibility
        // directly.
        searchViewModel.searchDoneLiveData.observe(this) {
            // A false value unlocks the footer and hides it; the next idle scroll state then shows
            // it again.
            footerLocked = it
            if (it) binding.footer.show() else binding.footer.hide()
        }

        // The search home's shortcuts and keyboard events (ads.EventFunction kind 1).
        searchViewModel.uiEventLiveData.distinctLiveData().observe(this) { EventFunction(this, 1)(it) }

        addDisposable(
            EventBus.observeEvent(ShowHideWebViewModal::class.java)
                .subscribe { }
        )

        // The ad view starts hidden and is handed to KeywordAdLoadListener together with the load
        // request.
        binding.adBoard.adView.visibility = (View.GONE)
        val adToggle = AppPrefs.getAdToggleInfo()
        // A null toggle record counts as disabled, so no loader is created.
        if (adToggle?.useAdPopcornSSPBannerSdk ?: false) {
            try {
                // The loader lives in the shared AdLoaderHolder rather than on the activity and is
                // cleared in onDestroy; any Throwable during creation or loading is only printed.
                AdLoaderHolder.keywordLoader = AdFitNativeAdLoader.create(
                    this@ActKeywordSearchTypeB,
                    "YOUR_FENVOVO_AD_UNIT_ID"
                )
                val adRequest = AdFitNativeAdRequest.Builder()
                    .setAdInfoIconPosition(AdFitAdInfoIconPosition.RIGHT_TOP) // 광고표시 위치 (우측 상단)
                    .build()
                AdLoaderHolder.keywordLoader?.loadAd(adRequest, KeywordAdLoadListener(this, binding.adBoard.adView))
            } catch (e: Throwable) { e.printStackTrace() }
        }

        // With a connected STOMP client, only the unread count is sent; a null client or a dropped
        // connection starts chat instead.
        if (ChatManager.stompClient?.isConnected() == true) {
            ChatManager.sendUnreadMessageCount()

        } else {
            ChatManager.startChat()
        }
    }

    /**
     * Each call launches its work on the main dispatcher: true hides the keyboard from the focused
     * view and clears focus, and false focuses the search input and requests the keyboard. Errors
     * in the hide branch are printed, while those in the show branch are dropped silently.
     */
    fun isHideShowKeyboard(isHide: Boolean){
        if(isHide){
            CoroutineScope(Dispatchers.Main).launch {
                try {
                    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    val view = currentFocus
                    // With no focused view there is no window token to hide from, so nothing
                    // happens.
                    if (view != null) {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                        view.clearFocus()
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            CoroutineScope(Dispatchers.Main).launch {
                val editText = binding.searchBar.searchInput
                try {
                    editText.requestFocus()
                    (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager).showSoftInput(editText, 0)
                } catch (e: Exception) { }
            }
        }
    }

    /**
     * The system back key takes the home path; the toolbar back button passes false and skips the
     * footer and result steps.
     */
    override fun onBackPressed() {
        handleBackAction(true)
    }

    /**
     * Each step that handles the press returns early, and the default back behaviour runs only
     * when none of them applies.
     */
    private fun handleBackAction(isHome: Boolean) {

        if (binding.drawerLayout.isDrawerOpen(binding.menuContainer)) {
            val fm = leftMenuFragment
            // While favourites are being edited, a confirmation dialog is shown, and the drawer
            // closes only through its callback.
            if (fm?.getFavMenuView()?.favAdapter?.editMode == true) {
                showAlertDialog(activityContext
                    , message = activityContext.getString(R.string.fav_message_7)
                    , positiveName = activityContext.getString(R.string.btn_yes)
                    , negativeName = activityContext.getString(R.string.btn_no)
                    , callback = {
                        closeDrawer()
                    })
                return
            }
            closeDrawer()
            return
        }

        if (isHome) {
            // The footer gets the first chance to consume the press; true means it did.
            if (binding.footer.handleBack()) {
                return
            } else if (searchViewModel.resultVisible.get() == true) {
                // The URL is lower-cased before parsing, so query names and values match in any
                // case; URLs with app_menu_first=true skip paging and close the results directly.
                val url = binding.webView.url
                if (url != null && !url.contains("app_menu_first=true")) {
                    val uri = Uri.parse(url.lowercase(Locale.ROOT))
                    val strTempPage = uri.getQueryParameter("page")
                    val strTempReturnBack = uri.getQueryParameter("rback")
                    // For page=3, the value 3 is above 1 and history exists, so back steps through
                    // the web history; page=1, a non-number (toIntOrNull gives 0) or no history
                    // falls through to the rback check, where rback=y also steps back.
                    if (!strTempPage.isNullOrEmpty() && strTempPage.length > 0 && (strTempPage.toIntOrNull() ?: 0) > 1 && binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else if (!strTempReturnBack.isNullOrEmpty() && strTempReturnBack.length > 0 && strTempReturnBack.lowercase(Locale.ROOT) == "y" && binding.webView.canGoBack()) {
                        binding.webView.goBack()
                    } else {
                        // Clears history before hiding the results, so the next result page cannot
                        // step back into this one.
                        binding.webView.clearHistory()
                        searchViewModel.resultVisible.set(false)
                    }
                } else {
                    binding.webView.clearHistory()
                    searchViewModel.resultVisible.set(false)
                }
                // The header is shown again whichever branch ran.
                searchViewModel.setHeaderVisible(true)
                return
            }
        }

        val webView = getWebView()
        // A pending pageUrl is consumed only while loading is true: it is trimmed, run as script
        // in the web view and then cleared, so a second press falls through to the default back.
        if (webView != null && searchViewModel.pageUrl.isNotEmpty()) {
            if (searchViewModel.loading.value!!) {
                webView.runJavascript(searchViewModel.pageUrl.trim())
                searchViewModel.pageUrl = ""
                return
            }
        }

        super.onBackPressed()
    }

    override fun onPause() {
        // The hide runs in a launched coroutine, so it is dispatched after this method returns.
        isHideShowKeyboard(true)
        super.onPause()
    }

    override fun onDrawerSlide(drawerView: View, slideOffset: Float) {

    }

    override fun onDrawerStateChanged(newState: Int) {

    }

    /**
     * Refreshes the footer's header state, then reloads the current page; neither argument is
     * read.
     */
    override fun onPageAction(sendObject: String, isFirstFragment: Boolean) {
        binding.footer.viewModel?.updateHeaderState()
        getWebView()?.reload()
    }

    override fun onApiFailureWithId(requestId: Int, id: String, result: Boolean) {
        try {
            // Calls scrapAppResult with the id inserted as written, unquoted, and 1 or 0 for the
            // result.
            getWebView()?.runJavascript("scrapAppResult($id,${if (result) 1 else 0})")
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Does nothing when the drawer is already closed; the close is posted to menuContainer's queue
     * rather than run inline.
     */
    private fun closeDrawer() {
        if (binding.drawerLayout.isDrawerOpen(binding.menuContainer)) {
            binding.menuContainer.post {
                binding.drawerLayout.closeDrawer(binding.menuContainer)
            }
        }
    }

    /**
     * On each touch-down, a set keyboardShown flag fires recentSearchPublisher and a set
     * isRecentEnabled flag fires relatedSearchPublisher, each flag reset first so it fires once.
     * Exceptions from normal dispatch are printed, and the touch is then reported as not handled.
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        if (ev?.action == MotionEvent.ACTION_DOWN) {
            if (searchViewModel.keyboardShown) {
                searchViewModel.keyboardShown = false
                searchViewModel.recentSearchPublisher.invoke(Unit)
            }
            if (searchViewModel.isRecentEnabled) {
                searchViewModel.isRecentEnabled = false
                searchViewModel.relatedSearchPublisher.invoke(Unit)
            }
        }

        return try {
            super.dispatchTouchEvent(ev)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
    }

    /**
     * Every click first hides the keyboard from the focused view and then dispatches on the view
     * id.
     */
    override fun onViewReady(view: View) {
        try {
            val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            val v = currentFocus
            if (v != null) {
                imm.hideSoftInputFromWindow(v.windowToken, 0)
                v.clearFocus()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        when (view.id) {
            R.id.ibBack -> handleBackAction(false)
            // Some branches compare against ids read from the binding at call time, since when
            // allows conditions that are not constants.
            binding.searchBar.voiceIcon.id -> {
                try {
                    // Without a speech recognizer on the device, launching throws
                    // ActivityNotFoundException, which is logged; otherwise the result arrives in
                    // speechLauncher.
                    val intent = Intent("android.speech.action.RECOGNIZE_SPEECH")
                    intent.putExtra("calling_package", packageName)
                    intent.putExtra("android.speech.extra.LANGUAGE", Locale.getDefault())
                    intent.putExtra("android.speech.extra.PROMPT", getString(R.string.voice_title))
                    intent.putExtra("android.speech.extra.LANGUAGE_MODEL", "free_form")
                    speechLauncher.launch(intent)
                } catch (e: ActivityNotFoundException) {
                    Logger2.printException(e)
                }
            }
            binding.searchBar.searchIcon.id -> {
                // The length is checked before trimming: a 21-character keyword stops here with a
                // dialog, while a 20-character one is searched, and a null keyword counts as empty
                // and runs no search.
                if ((searchViewModel.currentKeyword.get() ?: "").length > 20) {
                    AlertDialogFactory(this).createMessage(getString(R.string.alert_keyword_length)).show()
                    return
                }
                searchViewModel.currentKeyword.get()?.let {
                    searchViewModel.performSearch(it.trim())
                }
            }
            binding.adBoard.btnAbti.id -> Navigator.openWebPopup(this, url = "alba-talk/abti")
            R.id.tvFooterMyPage -> {
                NavEventBus.post(MoveMyPageEvent())
                // This screen finishes right after posting the my-page event.
                finish()
            }
            R.id.ivScrollTop -> {
                runOnUiThread {
                    // Scrolls the web view to the top and shows the footer directly, even while
                    // footerLocked holds.
                    getWebView()?.scrollTo(0, 0)
                }
                binding.footer.show()
            }
            R.id.btnMenu -> binding.menuContainer.post {
                binding.drawerLayout.openDrawer(binding.menuContainer)
            }
        }
    }

    override fun onDestroy() {
        // Unbinds the binder and drops the binder and loader references kept in the shared
        // AdLoaderHolder.
        AdLoaderHolder.keywordBinder?.unbind()
        AdLoaderHolder.keywordBinder = null
        AdLoaderHolder.keywordLoader = null
        super.onDestroy()
    }

    override fun onDrawerClosed(drawerView: View) {
        leftMenuFragment?.onMenuClosed()
    }

    override fun onDrawerOpened(drawerView: View) {
        // Opening the menu also hides the keyboard.
        leftMenuFragment?.onMenuOpened()

        activityContext.hideKeyboard()
    }

    companion object {

        const val initialState = 0
    }
}
