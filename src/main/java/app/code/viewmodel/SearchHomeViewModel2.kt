/*
 * Runs the search home screen. At creation it moves recent keywords from an older stored format,
 * loads the recent list, works out banner visibility from the corporate type and stored close
 * dates, and requests the favorite keyword list. Taps on indexed actions, autocomplete items and
 * typed input each send an analytics click and then call search, which hands off to executeSearch.
 * executeSearch checks the keyword, moves it to the front of the list held in
 * recentKeywordsLiveData, saves that list under "recentItems" and builds searchUrl. onMessage
 * removes a keyword from the same list and saves it in the same format.
 */
package app.code.viewmodel

import android.app.Application
import android.os.Handler
import androidx.lifecycle.MutableLiveData
import app.keyword.ui.AutoKeywordAdapter
import app.keyword.ui.RecentKeywordAdapter
import analytics.AnalyticsUtil
import analytics.Ga4Tracker
import analytics.ListenerAdapter
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.ui.callbacks2.BaseLambdaDispatcher
import app.ui.callbacks2.MessageCallback
import app.data.AppPrefs
import search.keyword.AdvancedKeyword
import search.keyword.AutoKeywordItem
import app.util.SingleEventLiveData as EventLiveData
import search.keyword.KeywordBannerInfo
import search.keyword.StringLiveData
import app.listener2.ActionCallback
import app.listener2.NotifyCallback
import app.recent.LoginPreferences
import app.observable.ObservableField as BindableField
import styleables.PrefsHelper
import runtime.tasks.DispatchRunnable
import app.util.AesCipher
import app.util.DeviceInfo
import app.util.Logger2 as LogTag
import app.util.PrefsUtil
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.net.URLEncoder
import org.json.JSONArray
import org.json.JSONException
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Its own autocomplete and recent-keyword adapters are built with this instance as their listener,
 * so taps in either list come back into the overrides below.
 */
@c10.e_2
class SearchHomeViewModel2(application: Application, apiManager: ApiManager) : 
    WebViewToolbarViewModel(application, apiManager), NotifyCallback, 
    AutoKeywordAdapter.OnKeywordClickListener, ActionCallback {

    /**
     * search removes this runnable from mainHandler before searching, so a run of it that was
     * already queued cannot follow the search the user just made.
     */
    var pendingSearchTask: DispatchRunnable? = null
    /** The search bar's last looked-up text; emptied with the field. */
    var lastSearchText = ""
    /** Whether typing asks for autocomplete suggestions (the search bar's text watcher). */
    val isAutoCompleteOn = MutableLiveData(true)
    /** Whether the search page has loaded; the main fragment's binding shows its progress until then. */
    val isLoaded = MutableLiveData<Boolean>()
    /**
     * Set by updateBannerVisibility: false for corporate types 1 and 2, otherwise false only while
     * the stored close date is less than 7 whole days old.
     */
    val isGigBannerVisible = BindableField<Boolean>(true)

    /**
     * Set by updateBannerVisibility: true only for corporate type 1, and then only when no close
     * date is stored or at least one whole day has passed since it.
     */
    val isBizBannerVisible = BindableField(false)

    val isSearchVisible = BindableField<Boolean>()

    val currentKeyword = BindableField<String>()

    val searchUrl = BindableField<String>()

    /**
     * Gets a message when executeSearch rejects a keyword that is blank or longer than 20
     * characters.
     */
    val alertMessage = StringLiveData()

    val autoCompleteManager = AutoKeywordAdapter(this)

    val suggestions = BindableField<ArrayList<AutoKeywordItem>>()

    val isProgressVisible = BindableField<Boolean>()

    val isKeywordListVisible = BindableField<Boolean>()

    val isErrorVisible = BindableField<Boolean>()

    /**
     * Gets true at the start of every search call, before the keyword is checked.
     */
    val clearEvent = EventLiveData<Boolean>()

    val keywordRecommender = RecentKeywordAdapter(this)

    /**
     * Filled once in init and then used as the first value of recentKeywordsLiveData, so changes
     * made in place through that LiveData alter this same list.
     */
    var recentKeywords: ArrayList<String> = ArrayList()

    /**
     * The working recent list for executeSearch and onMessage. It holds the newest keyword first
     * and has at most 10 entries after a search.
     */
    val recentKeywordsLiveData = MutableLiveData<ArrayList<String>>()

    val isRecentEmpty = BindableField<Boolean>()

    val isRecentTabVisible = BindableField<Boolean>()

    val isFavoriteTabVisible = BindableField<Boolean>()

    val isAutoTabVisible = BindableField<Boolean>()

    val keywordStatus = BindableField<KeywordBannerInfo>()

    val favoriteKeywords = BindableField<ArrayList<String>>()

    val autoKeywords = BindableField<ArrayList<String>>()

    val isFavoriteEmpty = BindableField<Boolean>()

    val isAutoEmpty = BindableField<Boolean>()

    /**
     * The no-argument constructor binds to the looper of the thread that builds the view model.
     */
    val mainHandler = Handler()

    init {
        resetState()
        setHeaderVisible(true)

        // Migrate recent keywords stored in the old format
        var tempKeywords: List<AdvancedKeyword>? = null
        // Any failure while reading or parsing the old format leaves tempKeywords null. That is
        // handled the same way as having no old data.
        try {
            val gson = Gson()
            val prefs = PrefsHelper.getPreferences(appContext)
            val json = prefs.getString("KEY_RECENT_ITEMS_ADVANCED", "")
            val type = object : TypeToken<List<AdvancedKeyword>>() {}.type
            // When nothing is stored, the empty string makes Gson return null, and the check below
            // turns null into an empty list.
            tempKeywords = gson.fromJson<List<AdvancedKeyword>>(json ?: "", type)
        } catch (e: Exception) {
            // ignore
        }
        
        if (tempKeywords == null || tempKeywords.isEmpty()) {
            tempKeywords = emptyList()
        }

        // Runs only when old entries exist. Their non-null keyword strings replace whatever
        // "recentItems" held, and the old key is then removed so later starts skip this step.
        if (tempKeywords.isNotEmpty()) {
            val newKeywords = ArrayList<String>()
            for (keyword in tempKeywords) {
                val value = keyword.keyword
                if (value != null) {
                    newKeywords.add(value)
                }
            }
            saveRecentKeywords(newKeywords)
            val prefs = PrefsHelper.getPreferences(appContext)
            prefs.edit().remove("KEY_RECENT_ITEMS_ADVANCED").apply()
        }

        // Load normal recent keywords
        val initialKeywords = ArrayList<String>()
        val prefs = PrefsHelper.getPreferences(appContext)
        // The list is stored as a JSON array string. A missing key leaves the list empty. A
        // malformed value is reported and also leaves it empty, because the JSONArray constructor
        // throws before any item is added.
        val savedItems = prefs.getString("recentItems", null)
        if (savedItems != null) {
            try {
                val jsonArray = JSONArray(savedItems)
                for (i in 0 until jsonArray.length()) {
                    val item = jsonArray.optString(i)
                    initialKeywords.add(item)
                }
            } catch (e: JSONException) {
                LogTag.reportError(e)
            }
        }
        recentKeywords = initialKeywords

        // All three tabs start visible. The favorite and auto lists start marked as not empty, and
        // the recent-empty flag follows the list that was loaded.
        isProgressVisible.set(false)
        isKeywordListVisible.set(false)
        isErrorVisible.set(false)
        isRecentEmpty.set(recentKeywords.isEmpty())
        recentKeywordsLiveData.setValue(recentKeywords)
        isRecentTabVisible.set(true)
        isFavoriteTabVisible.set(true)
        isAutoTabVisible.set(true)
        isFavoriteEmpty.set(false)
        isAutoEmpty.set(false)
        
        updateBannerVisibility()
        setHeaderVisible(false)

        // Request Favorite Keyword List
        LogTag.debug("ApiManager", "requestFavoriteKeywordList")
        // The member id is sent only when the user is logged in. It is decrypted from the stored
        // value, and it stays an empty string when nothing is stored or decryption throws.
        val paramsMap = ApiManager.createParams()
        val prefs2 = PrefsUtil.mPreferences
        val isLogin = prefs2.getBoolean("isLogin", false)
        if (isLogin) {
            var amemNidStr = ""
            try {
                val encryptedNid = PrefsUtil.mPreferences.getString("l_NewID", "") ?: ""
                if (encryptedNid != "") {
                    amemNidStr = AesCipher.decrypt(encryptedNid)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            paramsMap["amem_NID"] = amemNidStr
        }
        paramsMap["AM_App_No"] = "17"
        paramsMap["App_Ver"] = DeviceInfo.getVersionName()
        paramsMap["Key_No"] = AppPrefs.getAppKey()

        // The request runs on the IO scheduler and its result is delivered on the Android main
        // thread. Success and failure both go to callbacks built around this view model.
        val subscribedSingle = apiManager.apiHttpsService.searchSuitKeyword(paramsMap).e(io.reactivex.rxjava3.schedulers.Schedulers.io())
        val observedSingle = q00.ObserveOnSingle(subscribedSingle, AndroidSchedulers.mainThread())
        val onSuccess: g00.RxConsumer<Any?> = ListenerAdapter(MessageCallback(this, 2), 5)
        val observer = k00.CallbackSingleObserver<Any?>(
            onSuccess,
            g00.RxConsumer<Throwable> { BaseLambdaDispatcher(this, 3).invoke(it) }
        )
        observedSingle.b(observer)
        addDisposable(observer)

        // A page view is sent once each time this view model is created.
        Ga4Tracker.sendPageView("홈>채용정보>통합검색>키워드입력", "https://m.jobsearch.example/total-search")
    }

    /**
     * Both arguments are ignored. Any notification just re-evaluates the banners.
     */
    override fun updateCount(sendObject: String, force: Boolean) {
        updateBannerVisibility()
    }

    /**
     * Shows or hides the search home; back from the result list shows it again.
     */
    fun updateSearchState(isVisible: Boolean) {
        isSearchVisible.set(isVisible)
    }

    /**
     * Returns the screen to the idle search home with an empty keyword. It leaves the recent list
     * and the banners as they are.
     */
    fun resetState() {
        setHeaderVisible(true)
        isProgressVisible.set(false)
        isSearchVisible.set(true)
        currentKeyword.set("")
        isKeywordListVisible.set(false)
        isErrorVisible.set(false)
    }

    /**
     * currentKeyword is set after executeSearch returns, even when executeSearch rejects the
     * keyword, so the field shows whatever was submitted.
     */
    fun search(keyword: String) {
        val task = pendingSearchTask
        if (task != null) {
            mainHandler.removeCallbacks(task)
        }
        clearEvent.postValue(true)
        executeSearch(keyword, "")
        currentKeyword.set(keyword)
    }

    /**
     * queryParams is appended as given after the encoded keyword, and "type=a" always comes last.
     * For example, keyword "a b" with queryParams "x=1" gives the base URL plus
     * "Search?kwd=a+b&x=1&type=a".
     */
    fun executeSearch(keyword: String, queryParams: String) {
        // trim makes an all-space keyword count as empty. The length limit is checked on the
        // untrimmed text, so surrounding spaces count toward the 20 characters.
        if (keyword.trim().length == 0) {
            alertMessage.postValue(appContext.getString(R.string.alert_empty_keyword))
            return
        }

        if (keyword.length > 20) {
            alertMessage.postValue(appContext.getString(R.string.alert_keyword_length))
            return
        }

        // An existing match is moved to the front instead of being added twice. Breaking right
        // after remove stops the loop before its iterator is used again, which would otherwise
        // throw ConcurrentModificationException. With 10 entries and a new keyword, the list grows
        // to 11 and the oldest entry is dropped.
        var updatedKeywords = ArrayList<String>()
        val currentRecents = recentKeywordsLiveData.getValue()
        if (currentRecents != null) {
            for (item in currentRecents) {
                if (keyword == item) {
                    currentRecents.remove(item)
                    break
                }
            }
            currentRecents.add(0, keyword)
            // Keep at most 10 recent keywords
            if (currentRecents.size > 10) {
                currentRecents.removeAt(currentRecents.size - 1)
            }
            updatedKeywords = currentRecents
        } else {
            // When the LiveData has no value yet, the history becomes a one-item list.
            updatedKeywords.add(keyword)
        }

        // The list is saved before it is published. It now holds at least this keyword, so the
        // empty flag is cleared.
        saveRecentKeywords(updatedKeywords)
        isRecentEmpty.set(false)
        recentKeywordsLiveData.setValue(updatedKeywords)

        // Switches from the keyword lists to the result view.
        setHeaderVisible(false)
        isKeywordListVisible.set(true)
        isProgressVisible.set(false)
        isErrorVisible.set(false)

        val baseUrl = apiManager.getBaseUrl() + "Search?kwd=" + URLEncoder.encode(keyword, "utf-8")
        var finalUrl = baseUrl
        if (queryParams.isNotEmpty()) {
            finalUrl = "$baseUrl&$queryParams"
        }
        finalUrl = "$finalUrl&type=a"

        searchUrl.set(finalUrl)
    }

    /**
     * Overwrites "recentItems" with the list as a JSON array in list order. An empty list stores
     * null, which SharedPreferences treats as removing the key; init then reads that as no
     * entries.
     */
    fun saveRecentKeywords(keywords: ArrayList<String>) {
        val prefs = PrefsHelper.getPreferences(appContext)
        val editor = prefs.edit()
        val jsonArray = org.json.JSONArray()
        for (i in 0 until keywords.size) {
            jsonArray.put(keywords[i])
        }
        if (!keywords.isEmpty()) {
            editor.putString("recentItems", jsonArray.toString())
        } else {
            editor.putString("recentItems", null)
        }
        editor.apply()
    }

    /**
     * Close dates are parsed as "yyyy-MM-dd HH:mm:ss". A date that fails to parse is reported and
     * treated as missing, which shows the banner. The age is the absolute millisecond difference
     * divided by 86400000 and truncated. For example, 6 days and 23 hours gives 6, which hides the
     * gig banner, while exactly 7 days gives 7, which shows it.
     */
    fun updateBannerVisibility() {
        if (LoginPreferences.getCorpType(appContext) == 1 || LoginPreferences.getCorpType(appContext) == 2) {
            isGigBannerVisible.set(false)
        } else {
            val prefs = PrefsHelper.getPreferences(appContext)
            val clsDateStr = prefs.getString("GIG_SEARCH_BANNER_CLS_DATE", null)
            var clsDate: java.util.Date? = null
            if (clsDateStr != null) {
                try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                    clsDate = sdf.parse(clsDateStr)
                } catch (e: java.text.ParseException) {
                    LogTag.reportError(e)
                }
            }
            if (clsDate == null) {
                isGigBannerVisible.set(true)
            } else {
                try {
                    val todayString = System.currentTimeMillis()
                    val today = java.util.Date(todayString)
                    if (Math.abs((today.time - clsDate.time) / 86400000) >= 7) {
                        isGigBannerVisible.set(true)
                    } else {
                        isGigBannerVisible.set(false)
                    }
                } catch (e: Exception) {
                    // Any exception while comparing dates hides the banner.
                    isGigBannerVisible.set(false)
                }
            }
        }

        // The business banner uses a one-day limit: a close date 23 hours old gives 0 and keeps
        // the banner hidden.
        if (LoginPreferences.getCorpType(appContext) == 1) {
            val prefs = PrefsHelper.getPreferences(appContext)
            val clsDateStr = prefs.getString("BIZ_SEARCH_BANNER_CLS_DATE", null)
            var clsDate: java.util.Date? = null
            if (clsDateStr != null) {
                try {
                    val sdf = java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", java.util.Locale.getDefault())
                    clsDate = sdf.parse(clsDateStr)
                } catch (e: java.text.ParseException) {
                    LogTag.reportError(e)
                }
            }
            if (clsDate == null) {
                isBizBannerVisible.set(true)
            } else {
                try {
                    val todayString = System.currentTimeMillis()
                    val today = java.util.Date(todayString)
                    if (Math.abs((today.time - clsDate.time) / 86400000) >= 1) {
                        isBizBannerVisible.set(true)
                    } else {
                        isBizBannerVisible.set(false)
                    }
                } catch (e: Exception) {
                    isBizBannerVisible.set(false)
                }
            }
        } else {
            isBizBannerVisible.set(false)
        }
    }

    /**
     * The search runs before analytics for every index. Only indexes 0, 1 and 2 send a click
     * event.
     */
    override fun onActionResult(actionIndex: Int, keyword: String) {
        search(keyword)
        when (actionIndex) {
            0 -> {
                AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "최근검색", keyword)
            }
            1 -> {
                // The keyword's 1-based position in favoriteKeywords becomes a two-digit prefix;
                // for example, the third entry "abc" gives "03_abc". If the keyword appears more
                // than once, the last match wins. If it is not found, the plain keyword is sent.
                var actionName = ""
                val favoritesList = favoriteKeywords.get()
                if (favoritesList != null) {
                    for (i in 0 until favoritesList.size) {
                        if (keyword == favoritesList[i]) {
                            val formattedIndex = String.format("%02d", i + 1)
                            actionName = "${formattedIndex}_"
                        }
                    }
                }
                val keywordWithIndex = if (actionName.isNotEmpty()) "$actionName$keyword" else keyword
                AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "인기검색", keywordWithIndex)
            }
            2 -> {
                AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "맞춤검색", keyword)
            }
        }
    }

    // Keyword Click implementation
    override fun onKeywordClick(item: AutoKeywordItem) {
        // A tapped autocomplete item is searched directly, with the same validation and
        // recent-list update as typed input.
        val keyword = item.keyword
        AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "자동완성", keyword)
        search(item.keyword)
    }

    // Keyword Input implementation
    override fun onNotify(keyword: String) {
        AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "직접검색", keyword)
        search(keyword)
    }

    // Removes a keyword from the recent keywords
    override fun onMessage(keyword: String) {
        // Removes the first match from the LiveData list in place. If the LiveData has no value,
        // an empty list is saved and published instead. The empty flag is only ever set to true
        // here.
        var updatedKeywords: ArrayList<String> = ArrayList()
        val currentRecents = recentKeywordsLiveData.getValue()
        if (currentRecents != null) {
            for (item in currentRecents) {
                if (keyword == item) {
                    currentRecents.remove(item)
                    break
                }
            }
            updatedKeywords = currentRecents
        }
        if (updatedKeywords.isEmpty()) {
             isRecentEmpty.set(true)
        }
        // Saves in the same format as saveRecentKeywords, storing null when no keywords remain.
        val prefs = PrefsHelper.getPreferences(appContext)
        prefs.edit().apply {
            val jsonArray = org.json.JSONArray()
            for (i in 0 until updatedKeywords.size) {
                jsonArray.put(updatedKeywords[i])
            }
            if (!updatedKeywords.isEmpty()) {
                putString("recentItems", jsonArray.toString())
            } else {
                putString("recentItems", null)
            }
            apply()
        }
        recentKeywordsLiveData.setValue(updatedKeywords)
    }
}
