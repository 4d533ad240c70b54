/*
 * Runs the search home screen: it checks typed keywords, debounces live searches while the user
 * types, and turns a keyword into either a total-search URL or a shortcut popup request. Explicit
 * searches come from recent, autocomplete, popular and typed entries. They go through runSearch
 * into performSearch, which also keeps the recent-keyword list stored in shared preferences as
 * Gson JSON. After each change to that list it requests related keywords based on the two newest
 * entries. State for the screen is shared through observable fields and LiveData. Screen commands
 * such as hiding the keyboard or opening a banner target go out as events on uiEventLiveData. The
 * init block moves an older string-array recent list into the current format, then loads the
 * recent, related and best-keyword lists.
 */
package app.code.viewmodel

import android.app.Application
import android.content.Context
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.style.UnderlineSpan
import androidx.lifecycle.MutableLiveData
import analytics.AnalyticsUtil
import analytics.BackgroundTask
import analytics.Ga4Tracker
import app.animation.StringHelper
import app.api2.ApiManager
import app.callback.StringJoiner
import app.keyword.ui.AutoKeywordAdapter2
import app.keyword.ui.BannerAdapter
import app.keyword.ui.FavoriteKeywordAdapter
import app.keyword.ui.MatchKeywordAdapter
import app.keyword.ui.RelatedKeywordController
import app.laboratory.OperationRunnable
import app.listener2.ActionCallback
import app.listener2.BannerClickHandler
import app.listener2.ItemEventListener
import app.listener2.NotifyCallback
import app.observable.ObservableField
import app.recent.LoginPreferences
import app.search2.getBaseUrl
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent
import app.util.Logger2
import app.util.PrefsUtil
import app.util.ThrottleLatestInvoker
import kotlin.jvm.internal.Ref
import com.tellania.app.R
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.schedulers.Schedulers
import kotlinx.coroutines.Dispatchers
import search.keyword.AdvancedKeyword
import search.keyword.KeywordBannerInfo
import search.keyword.MoveWebPopupData
import search.keyword.StringLiveData
import styleables.PrefsHelper
import java.net.URLEncoder
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.regex.Pattern
import org.json.JSONArray
import org.json.JSONException

class SearchHomeViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager), NotifyCallback, AutoKeywordAdapter2.AutoKeywordClickListener,
    ActionCallback, ItemEventListener {
    /**
     * Debounced live-search task for the text being typed; onTextChanged replaces it, and
     * runSearch cancels it so it cannot fire after an explicit search.
     */
    private var pendingSearch: BackgroundTask? = null
    val abtiBannerVisible = MutableLiveData(false)
    val clearButtonVisible = ObservableField<Boolean>()
    val currentKeyword = ObservableField<String>()
    val searchUrl = ObservableField<String>()
    val alertMessage = StringLiveData()
    // A keyword handed to the screen to search, delivered once.
    val loadKeyword = StringLiveData()
    val historyController = AutoKeywordAdapter2(this)
    val recentItemsLiveData = ObservableField<ArrayList<AdvancedKeyword>>()
    val loadingVisible = ObservableField<Boolean>()
    val resultVisible = ObservableField<Boolean>()
    val noResultVisible = ObservableField<Boolean>()
    val relatedKeywordController = RelatedKeywordController(this)
    /**
     * Cached copy of the stored recent list, reloaded from preferences by requestRelatedKeywords
     * and init rather than updated in place.
     */
    private var recentKeywords: List<AdvancedKeyword> = emptyList()
    /**
     * Working recent list that performSearch and onItemRemoved copy, edit and save back, newest
     * entry first.
     */
    val recentKeywordsLiveData = MutableLiveData<List<AdvancedKeyword>>()
    val isRecentEmpty = ObservableField<Boolean>()
    val sectionOneVisible = ObservableField<Boolean>()
    val sectionTwoVisible = ObservableField<Boolean>()
    val sectionThreeVisible = ObservableField<Boolean>()
    val searchEvent = ObservableField<KeywordBannerInfo>()
    val autoCompleteController: FavoriteKeywordAdapter = FavoriteKeywordAdapter(this)
    val autoCompleteKeywords = ObservableField<ArrayList<String>>()
    val historyKeywords = ObservableField<ArrayList<String>>()
    val searchResultController = MatchKeywordAdapter(this)
    val matchResultVisible = ObservableField<Boolean>()
    val isKeywordLoading = ObservableField<Boolean>()
    /**
     * The no-argument Handler posts to the looper of the thread that constructs this view model;
     * both debounce paths post to and cancel on it.
     */
    private val mainHandler = Handler()
    var keyboardShown = false
    /**
     * The start value is posted rather than set, so observers receive it on the main thread after
     * construction.
     */
    val keyboardVisibleLiveData: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { postValue(keyboardShown) }
    var isRecentEnabled = false
    /**
     * The callback removes every underline span from the Editable it is given.
     */
    val recentSearchPublisher =
        ThrottleLatestInvoker(Ref.ObjectRef(), Dispatchers.Main) { editable ->
            removeUnderlines(editable as Editable)
        }
    val isHistoryEnabled: MutableLiveData<Boolean> =
        MutableLiveData<Boolean>().apply { postValue(isRecentEnabled) }
    /**
     * When true, the next onTextChanged call is swallowed and the flag clears itself, so only one
     * text change is skipped.
     */
    private var suppressTextChange = false
    val relatedSearchPublisher =
        ThrottleLatestInvoker(Ref.ObjectRef(), Dispatchers.Main) { query ->
            removeUnderlines(query as Editable)
        }
    val searchRequest = MutableLiveData<MoveWebPopupData>()
    val selectedTabIndex = MutableLiveData(0)
    val searchDoneLiveData = MutableLiveData(false)
    private val resultCount = MutableLiveData(0)
    private val bannerVisibility = MutableLiveData(listOf(0, 1))
    private val allowedAdSlots = MutableLiveData(1073741824)
    /**
     * Banner clicks of type 0 and 1 each become a one-off screen event, and any other type is
     * ignored. uiEventLiveData is declared further down, but it is only read when a click happens,
     * after construction has finished.
     */
    private val searchBannerAdapter = BannerAdapter(object : BannerClickHandler {
        override fun onBannerClick(type: Int) {
            when (type) {
                0 -> {
                    Logger2.printDebug("VIEW_TYPE_MATCH_JOBSITEZ")
                    uiEventLiveData.postValue(
                        ConsumableEvent<SearchHomeEvent>(
                            SearchHomeEvent.MatchZ
                        )
                    )
                }
                1 -> {
                    Logger2.printDebug("VIEW_TYPE_MATCH_ALBA_BANNER")
                    uiEventLiveData.postValue(
                        ConsumableEvent<SearchHomeEvent>(
                            SearchHomeEvent.MatchAlbaBanner
                        )
                    )
                }
            }
        }
    })
    /**
     * Screen commands go out through postValue, so they can be sent from any thread and reach
     * observers on the main thread.
     */
    val uiEventLiveData = MutableLiveData<ConsumableEvent<SearchHomeEvent>>()

    sealed class SearchHomeEvent {
        data class HideKeyboard(val isHide: Boolean) : SearchHomeEvent()
        object MatchZ : SearchHomeEvent()
        object MatchAlbaBanner : SearchHomeEvent()
    }

    /**
     * Rejects blank keywords and keywords with characters outside the allowed set, posting an
     * alert for either case. A non-empty url opens a shortcut popup and leaves the recent list
     * untouched. Otherwise the keyword moves to the front of the recent list, the list is saved,
     * and searchUrl gets the total-search address.
     */
    fun performSearch(keyword: String, addParam: String = "", baseType: String? = null, url: String? = null) {
        var addParam = addParam
        var url = url
        if (keyword.trim().length == 0) {
            alertMessage.postValue(
                appContext.getString(R.string.alert_empty_keyword)
            )
            return
        }

        // The pattern must match the whole keyword. It allows Hangul jamo and syllables, Latin
        // letters, digits, spaces and a short list of punctuation.
        val ps = Pattern.compile("^[ㄱ-ㅎㅏ-ㅣ가-힣a-zA-Z0-9\\[\\]()㈜㈔.∙\\/+\\-#%& ]*")
        val pm = ps.matcher(keyword)
        if (!pm.matches()) {
            alertMessage.postValue(
                appContext.getString(R.string.alert_keyword_check_err)
            )
            return
        }

        Logger2.printDebug("searchWeb :: $keyword")
        var typeString = ""

        // 바로가기
        if (url != null && url.length > 0) {
            val uri = Uri.parse(url)
            try {
                typeString = uri.path.toString()
            } catch (ignored: Throwable) {
                // ignored
            }
            url = getBaseUrl() + typeString
            searchRequest.setValue(MoveWebPopupData(keyword, url))
        } else {
            val recentList = ArrayList<AdvancedKeyword>()
            val existingList = recentKeywordsLiveData.value
            if (existingList != null) {
                recentList.addAll(existingList)
                // The first entry with the same keyword is removed so it can be moved to the
                // front; the break stops the loop right after the removal, so iteration never
                // continues over the changed list.
                for (item in recentList) {
                    if (keyword == item.keyword) {
                        recentList.remove(item)
                        break
                    }
                }
                recentList.add(0, AdvancedKeyword(keyword, baseType))
                // The list is capped at ten. Searching a new keyword with ten stored gives eleven,
                // and the oldest (last) one is dropped. Re-searching a stored keyword keeps the
                // count at ten.
                if (recentList.size > 10) recentList.removeAt(recentList.size - 1)
            } else {
                recentList.add(AdvancedKeyword(keyword, baseType))
            }
            // The save must happen before requestRelatedKeywords, because that method reloads the
            // list from preferences to choose its two seed keywords.
            saveRecentItems(appContext, recentList)
            isRecentEmpty.set(false)
            recentKeywordsLiveData.setValue(recentList)
            requestRelatedKeywords()
            setHeaderVisible(false)
            resultVisible.set(true)
            searchDoneLiveData.setValue(true)
            Handler(Looper.getMainLooper()).postDelayed(OperationRunnable(this, 3), 500)

            // URLEncoder encodes spaces as '+', so keyword "a b" gives
            // "...total-search?keyword=a+b". Any extra parameters are then joined on with '&', and
            // addParam is reused to hold the final URL.
            url = getBaseUrl() + "total-search?keyword=" + URLEncoder.encode(keyword, "utf-8")
            if (addParam.length > 0) {
                addParam = StringJoiner.join('&', url, addParam)
            } else {
                addParam = url
            }

            searchUrl.set(addParam)
        }
    }

    /**
     * Missing, unparseable or empty stored JSON all give an empty list, so callers never see null.
     */
    private fun loadRecentKeywords(): List<AdvancedKeyword> {
        val list: List<AdvancedKeyword>? = try {
            val gson = Gson()
            val prefs = PrefsHelper.getPreferences(appContext)
            val json = prefs.getString("KEY_RECENT_ITEMS_ADVANCED", "")
            gson.fromJson<List<AdvancedKeyword>>(
                json ?: "",
                RecentKeywordListType().type
            )
        } catch (e: Exception) {
            null
        }
        return if (list == null || list.isEmpty()) emptyList() else list
    }

    /**
     * The keyword lists report their load here; a finished load ends the keyword loading state.
     */
    fun setLoaded(loaded: Boolean) {
        isKeywordLoading.set(!loaded)
    }

    /**
     * Restores the idle header state and clears the keyword. It also sets clearButtonVisible to
     * true, which matches what onTextChanged sets for empty text.
     */
    fun resetSearchState() {
        setHeaderVisible(true)
        loadingVisible.set(false)
        clearButtonVisible.set(true)
        currentKeyword.set("")
        resultVisible.set(false)
        noResultVisible.set(false)
        uiEventLiveData.postValue(ConsumableEvent<SearchHomeEvent>(SearchHomeEvent.HideKeyboard(false)))
    }

    /**
     * Shared entry point for explicit searches. A null keyword is ignored. The three routes follow
     * the item data: a url takes the shortcut path, a non-empty type adds "type=<type>" as a
     * parameter, and otherwise a plain search runs. currentKeyword is set even when performSearch
     * rejects the keyword.
     */
    private fun runSearch(keyword: String?, type: String?, url: String) {
        if (keyword == null) return
        if (pendingSearch != null) {
            mainHandler.removeCallbacks((pendingSearch)!!)
        }
        uiEventLiveData.postValue(ConsumableEvent<SearchHomeEvent>(SearchHomeEvent.HideKeyboard(true)))
        if (url.length > 0) {
            performSearch(keyword, url = url)
        } else if (type != null && type.length != 0) {
            performSearch(keyword, "type=$type", type)
        } else {
            performSearch(keyword, baseType = type)
        }
        currentKeyword.set(keyword)
    }

    /**
     * Empty text resets the result views and the inherited pageUrl. Valid non-blank text from a
     * logged-in user schedules a live search 300 ms later, cancelling the previous one. For
     * example, typing "a" then "b" within 300 ms runs only the "ab" task. Text with disallowed
     * characters just hides loading and no-result.
     */
    fun onTextChanged(s: CharSequence?) {
        if (suppressTextChange) {
            suppressTextChange = false
            return
        }

        if (s != null) {
            clearButtonVisible.set(s.length == 0)
            if (s.length == 0) {
                pageUrl = ""
                loadingVisible.set(false)
                resultVisible.set(false)
                noResultVisible.set(false)
            } else if (Pattern.compile("^[ㄱ-ㅎㅏ-ㅣ가-힣a-zA-Z0-9\\[\\]()㈜㈔.∙\\/+\\-#%& ]*")
                    .matcher(s.toString()).matches()
            ) {
                if (LoginPreferences.isLoggedIn() && s.trim().length > 0) {
                    if (pendingSearch != null) {
                        mainHandler.removeCallbacks((pendingSearch)!!)
                    }
                    pendingSearch = BackgroundTask(2, this, s.toString())
                    mainHandler.postDelayed(pendingSearch!!, 300)
                }
            } else {
                loadingVisible.set(false)
                noResultVisible.set(false)
            }
        }
    }

    /**
     * Uses the first and second stored keywords as the two query arguments; with only one stored,
     * the second argument stays empty. A failed call or a missing body clears the related list
     * rather than keeping stale items.
     */
    private fun requestRelatedKeywords() {
        recentKeywords = loadRecentKeywords()
        val size = recentKeywords.size
        var from = ""
        var to = ""
        for (i in 0 until size) {
            when (i) {
                0 -> from = recentKeywords[i].keyword ?: ""
                1 -> to = recentKeywords[i].keyword ?: ""
                else -> break
            }
        }
        setHeaderVisible(false)
        Logger2.printDebug("requestAdvancedRelationKeywordListMsa")
        val disposable = apiManager.apiHttpsMsaGeneralService.getSuitableKeywords(from, to)
            .subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                relatedKeywordController.setItems(list.body()?.items.orEmpty().map { AdvancedKeyword(it) })
            }, {
                relatedKeywordController.setItems(ArrayList<AdvancedKeyword>())
            })
        addDisposable(disposable)
    }

    /**
     * The banner is hidden for any saved corp type other than 0 or -1, and a missing type counts
     * as 0. Otherwise it shows when no valid off date is stored, or when at least seven whole days
     * lie between the off date and now.
     */
    private fun refreshBannerVisibility() {
        val corpType = LoginPreferences.getSavedCorpType() ?: 0
        if (corpType != 0 && LoginPreferences.getSavedCorpType() != -1) {
            abtiBannerVisible.postValue(false)
            return
        }
        val prefs = PrefsUtil.mPreferences
        val offDateString = prefs.getString("ABTI_BANNER_OFF_DATE", null)
        var offsetDate: Date? = null
        if (offDateString != null) {
            offsetDate = try {
                SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())
                    .parse(offDateString)
            } catch (e: ParseException) {
                Logger2.reportError(e)
                null
            }
        }
        if (offsetDate == null) {
            abtiBannerVisible.postValue(true)
        } else {
            try {
                val today = Date(System.currentTimeMillis())
                val diff = today.time - offsetDate.time
                // Integer division keeps only whole days: 6 days 23 hours gives 6 (hidden), and 8
                // days gives 8 (shown). abs means an off date in the future counts the same way.
                val diffDays = Math.abs(diff / (24 * 60 * 60 * 1000))
                abtiBannerVisible.postValue(diffDays >= 7)
            } catch (e: Exception) {
                abtiBannerVisible.postValue(false)
            }
        }
    }

    /**
     * Sends a click event when the item has a keyword, then searches with the item's keyword, type
     * and url.
     */
    override fun onItemAdded(item: AdvancedKeyword) {
        val keyword = item.keyword
        if (keyword != null) {
            AnalyticsUtil.sendClickEvent(
                appContext,
                "검색홈_MO",
                "최근검색",
                keyword
            )
        }
        runSearch(item.keyword, item.type, item.url)
    }

    /**
     * Removes the first entry with the same keyword from a copy of the working list, then saves it
     * and refreshes related keywords. isRecentEmpty is only ever switched to true here, and
     * performSearch switches it back.
     */
    override fun onItemRemoved(clickItem: AdvancedKeyword) {
        val recentList = ArrayList<AdvancedKeyword>()
        val existingList = recentKeywordsLiveData.value
        if (existingList != null) {
            recentList.addAll(existingList)
            for (item in recentList) {
                if (clickItem.keyword == item.keyword) {
                    recentList.remove(item)
                    break
                }
            }
        }
        if (recentList.isEmpty()) isRecentEmpty.set(true)
        saveRecentItems(appContext, recentList)
        recentKeywordsLiveData.setValue(recentList)
        requestRelatedKeywords()
    }

    /**
     * The search always runs first; actionType only decides the analytics event. Type 2 logs right
     * away, type 1 logs with the keyword's rank, and any other type sends nothing.
     */
    override fun onActionResult(actionType: Int, keyword: String) {
        var orderNumber = ""
        runSearch(keyword, null, "")
        when (actionType) {
            2 -> {
                AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "맞춤검색", keyword)
                return
            }
            1 -> {
                val autoKeywords = autoCompleteKeywords.get()
                if (autoKeywords != null) {
                    val size = autoKeywords.size
                    // The rank is the 1-based position padded to two digits plus "_". For example,
                    // index 2 gives "03_". With no break, a keyword listed twice takes its last
                    // position.
                    for (i in 0 until size) {
                        if (keyword == autoKeywords[i]) {
                            orderNumber = String.format("%02d", i + 1)
                            orderNumber += "_"
                        }
                    }
                }
                val realKeyword = if (orderNumber.length > 0) {
                    StringHelper.join(orderNumber, keyword)
                } else {
                    keyword
                }
                AnalyticsUtil.sendClickEvent(
                    appContext,
                    "검색홈_MO",
                    "인기검색",
                    realKeyword
                )
            }
        }
    }

    /**
     * The click is logged before the length check, so rejected keywords are logged too. A trimmed
     * keyword of 21 or more characters gets an alert and no search.
     */
    override fun onNotify(keyword: String) {
        AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "직접검색", keyword.trim())
        if (keyword.trim().length > 20) {
            alertMessage.postValue(appContext.getString(R.string.alert_keyword_length))
            return
        }
        runSearch(keyword.trim(), null, "")
    }

    override fun onMessage(keyword: String) {
    }

    /**
     * Builds the analytics label from the keyword plus a suffix. A shortcut url adds a fixed
     * suffix. Otherwise a non-empty type other than "NONE" (ignoring case) adds "_" and the type
     * name. For example, keyword "k" with type name "T" gives "k_T".
     */
    override fun onKeywordClick(item: AdvancedKeyword) {
        val keyword = item.keyword
        if (keyword != null) {
            val builder = StringBuilder(
                keyword
            )
            if (item.url.length > 0) {
                builder.append("_바로가기")
            } else if ((item.type?.length ?: 0) != 0
                && (item.type ?: "").uppercase(Locale.ROOT) != "NONE"
            ) builder.append("_").append(item.typeName)
            AnalyticsUtil.sendClickEvent(appContext, "검색홈_MO", "자동완성", builder.toString())
        }
        runSearch(item.keyword, item.type, item.url)
    }

    /**
     * Both arguments are ignored; any count update only re-checks banner visibility.
     */
    override fun updateCount(sendObject: String, status: Boolean) {
        refreshBannerVisibility()
    }

    /**
     * Keeps the generic element type, so Gson builds AdvancedKeyword objects instead of plain
     * maps.
     */
    class RecentKeywordListType : TypeToken<ArrayList<AdvancedKeyword>>()

    companion object {
        /**
         * Replaces the whole stored list. apply() updates the in-memory preferences at once and
         * writes to disk later, so a load that follows right away already sees the new list.
         */
        private fun saveRecentItems(context: Context, recentItems: ArrayList<AdvancedKeyword>) {
            val gson = Gson()
            val json = gson.toJson(recentItems)
            val prefs = PrefsHelper.getPreferences(context)
            val editor = prefs.edit()
            editor.putString("KEY_RECENT_ITEMS_ADVANCED", json ?: "")
            editor.apply() // 저장
        }

        /**
         * Removes every underline span across the whole text; any exception is printed and the
         * remaining text is left as it is.
         */
        fun removeUnderlines(s: Editable) {
            try {
                val spans = s.getSpans(0, s.length, UnderlineSpan::class.java)
                for (i in spans.indices) {
                    s.removeSpan(spans[i])
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Runs after all property initializers above it, so uiEventLiveData already exists when
     * resetSearchState posts to it.
     */
    init {
        resetSearchState()
        setHeaderVisible(true)

        // 기존 아이템 리스트를 리스트로 가져오기
        val recentMatchedItems = ArrayList<String>()
        val context = appContext
        val sharedPreferences = PrefsHelper.getPreferences(context)
        val recentItemsString = sharedPreferences.getString(
            "recentItems", null
        )
        if (recentItemsString != null) {
            try {
                // Each element of the older string array is read as text. Malformed JSON is
                // reported, the older key is kept, and migration is skipped.
                val existingList = JSONArray(recentItemsString)
                for (i in 0 until existingList.length()) recentMatchedItems.add(
                    existingList.optString(
                        i
                    )
                )
            } catch (e: JSONException) {
                Logger2.reportError(e)
            }
        }

        // 리스트가 비어있지 않을 경우에만 신규 Recent 로 Migration
        if (recentMatchedItems.isNotEmpty()) {
            val recentList = ArrayList<AdvancedKeyword>()
            for (s in recentMatchedItems) {
                recentList.add(AdvancedKeyword(s))
            }
            // Migration writes the converted list over any list already stored under the newer
            // key. The older key is deleted only after that save.
            saveRecentItems(appContext, recentList)

            // Migration 완료된 경우 list 삭제
            val context = appContext
            val sharedPreferences = PrefsHelper.getPreferences(context)
            val editor = sharedPreferences.edit()
            editor.remove("recentItems")
            editor.apply()
        }

        // 최근검색어 표시
        recentKeywords = loadRecentKeywords()

        // 각 페이지별 표시 초기화
        loadingVisible.set(false)
        resultVisible.set(false)
        noResultVisible.set(false)

        // 최근검색어 Recycler view 표시여부
        isRecentEmpty.set(recentKeywords.isEmpty())
        recentKeywordsLiveData.setValue(recentKeywords)

        // 섹션별 표시여부
        sectionOneVisible.set(true)
        sectionTwoVisible.set(true)
        sectionThreeVisible.set(true)
        matchResultVisible.set(false)
        isKeywordLoading.set(false)
        refreshBannerVisibility()

        // MSA 적용 : 추천키워드 연동 API
        requestRelatedKeywords()

        setHeaderVisible(false)
        Logger2.printDebug("requestAdvancedBestKeywordListMsa")
        // Best keywords fill historyController, and an error leaves it with an empty list.
        val disposable = apiManager.apiHttpsMsaGeneralService.getBestKeywords()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ itemList ->
                historyController.setItems(ArrayList(itemList.body()?.items.orEmpty().map { AdvancedKeyword(it) }))
            }, {
                historyController.setItems(mutableListOf<AdvancedKeyword>())
            })
        addDisposable(disposable)
        Ga4Tracker.sendPageView("홈>채용정보>통합검색>키워드입력", "https://m.jobsite.example/total-search")
    }
}
