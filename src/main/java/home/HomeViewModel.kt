/*
 * Holds the home screen's UI state as observable fields and LiveData, and drives the bottom bar
 * icons, the header title, banner and tab visibility, and chat and menu navigation. On
 * construction it sets the header and popup defaults, then subscribes to three event streams and
 * keeps each subscription through addDisposable. Bottom-bar state arrives as ActiveBottomBarItem
 * events and is mapped to active or inactive drawables, while unread counts feed badgeCount. Most
 * decisions branch on login state and the corp type read from LoginPreferences. Navigation goes
 * out either as ConsumableEvent values on navigationEvent or directly through Navigator.openMenu.
 */
package home

import analytics.Ga4Tracker
import android.app.Application
import android.view.View
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import app.home.handleResponseRecommendationAdvanced
import app.callback.ResultHandler
import app.home.ChatManager
import app.home.EventBus
import app.home.UnreadMessageCount
import com.tellania.app.R
import com.tellania.app.ui.footer.data.AlbaToolsItem
import search.keyword.StringLiveData
import app.recent.LoginPreferences
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import observable.ObservableField
import styleables.PrefsHelper
import app.navigation2.Navigator
import app.search2.SearchCodeStore
import app.search2.ShowHideWebViewModal
import org.json.JSONObject
import retrofit2.Response
import app.menu.ResponseRecommendationAdvanced
import app.util.ConsumableEvent
import app.util.Logger2
import app.util.PrefsUtil
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class HomeViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager) {

    val selectedIndex = ObservableField(0)
    val isVisible = ObservableField(false)
    val isChecked = ObservableField<Boolean?>()
    val maxCount = ObservableField<Int?>()
    val scrollOffset = ObservableField<Float?>()
    val webUrl = ObservableField<String?>()
    val itemCount = ObservableField<Int?>()
    val progress = ObservableField<Float?>()
    val itemGroups = ObservableField<ArrayList<ArrayList<AlbaToolsItem>>?>()
    val isCorp = ObservableField<Boolean?>()
    val title = ObservableField<String?>()
    val isLoading = ObservableField<Boolean?>()
    val isBannerVisible = ObservableField(false)
    val messageEvent = StringLiveData()
    val tickerEnabled = MutableLiveData<Boolean>(false)
    val homeIcon = MutableLiveData(R.drawable.icon_home_deactive)
    val aiIcon = MutableLiveData(R.drawable.icon_ai_deactive)
    val mapIcon = MutableLiveData(R.drawable.icon_alba_map_deactive)
    val groupIcon = MutableLiveData(R.drawable.icon_g_mng_deactive)
    val myPageIcon = MutableLiveData(R.drawable.icon_my_page_deactive)
    val isDimmed = MutableLiveData<Boolean>(false)
    val badgeCount = MutableLiveData("0")
    /**
     * Read only by refreshSelectedTab: while it is false, the tab row is hidden and the index is
     * reset to 0.
     */
    var pendingRefresh = false
    var bannerShown = false
    var isMainFragment = true
    val setDomReadyFunc = MutableLiveData<String>()
    val navigationEvent = MutableLiveData<ConsumableEvent<NavigationEvent>>()
    /**
     * Shared ActiveBottomBarItem that resetPopupState changes and posts on NavEventBus; it is the
     * same type that the init subscription passes to applyBottomBarItem.
     */
    var popupState = ActiveBottomBarItem()
    val backgroundRes = MutableLiveData(R.drawable.bg_smart_alba_b)

    // True while the current time lies between the fixed start and end dates
    val isInPeriod = MutableLiveData(
        try {
            // Evaluated once, when the view model is built, so the value does not change during
            // its lifetime; any parse error yields false.
            val sdf = SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault())
            val now = Date(System.currentTimeMillis())
            val endDate = sdf.parse("2025-12-28 23:59")
            val startDate = sdf.parse("2025-10-04 00:00")

            // Both bounds are inclusive, but the end parses to the first second of its last
            // minute, so the later seconds of that minute already count as outside.
            endDate != null && startDate != null && !now.before(startDate) && !now.after(endDate)
        } catch (e: Exception) {
            false
        }
    )

    val isMyPage = ObservableField<Boolean?>()


    /**
     * Targets carried by navigationEvent; postChatNavigation picks MoveLogin or OpenPopup from the
     * saved corp type.
     */
    sealed class NavigationEvent {
        data class MoveLogin(val afterUrl: String? = null) : NavigationEvent()

        data class OpenPopup(val url: String) : NavigationEvent()
    }

    /**
     * The header and popup defaults are set before any subscription below is added.
     */
    init {
        updateHeaderState()
        resetPopupState()
        scrollOffset.set(0f)
        itemCount.set(5)
        progress.set(0f)
        isLoading.set(false)
        selectedIndex.set(0)
        isVisible.set(false)

        addDisposable(
            NavEventBus.observeType(ActiveBottomBarItem::class.java)
                .subscribe { applyBottomBarItem(it) }
        )

        // postValue lets the count arrive from any thread; a null count is shown as "0".
        addDisposable(
            EventBus.subject.ofType(UnreadMessageCount::class.java).subscribe { badgeCount.postValue(it.count ?: "0") }
        )
        addDisposable(
            app.search2.EventBus.observeEvent(ShowHideWebViewModal::class.java)
                .subscribe { ResultHandler(this, 3)(it) }
        )
    }

    /**
     * The bottom bar shows the item of the page in front as active and every other one inactive.
     */
    private fun applyBottomBarItem(item: ActiveBottomBarItem) {
        // A null flag counts as inactive, the same as false.
        homeIcon.value = if (item.isHome == true) R.drawable.icon_home_active else R.drawable.icon_home_deactive
        aiIcon.value = if (item.isRecommandAI == true) R.drawable.icon_ai_active else R.drawable.icon_ai_deactive
        mapIcon.value = if (item.isQuareMex == true) R.drawable.icon_alba_map_active else R.drawable.icon_alba_map_deactive
        groupIcon.value = if (item.isManager == true) R.drawable.icon_g_mng_active else R.drawable.icon_g_mng_deactive
        myPageIcon.value = if (item.isMyPage == true) R.drawable.icon_my_page_active else R.drawable.icon_my_page_deactive
    }

    override fun onViewClicked(view: View) {
        super.onViewClicked(view)
    }

    /**
     * Also posts popupState with isRecommandAIPopup cleared, so NavEventBus listeners see the
     * popup flag reset; webUrl goes back to a blank page.
     */
    fun resetPopupState() {
        isChecked.set(false)
        maxCount.set(5)
        webUrl.set("about:blank")
        popupState.isRecommandAIPopup = false
        NavEventBus.post(popupState)
    }

    /**
     * Logged-in members of corp type 1 or 2 get the corporate header; every other type, and
     * logged-out users, get the my-page header.
     */
    fun updateHeaderState() {
        if (LoginPreferences.isLoggedIn()) {
            if (LoginPreferences.getSavedCorpType() == 1 || LoginPreferences.getSavedCorpType() == 2) {
                isCorp.set(true)
                isMyPage.set(false)
                title.set(appContext.getString(R.string.corp_home))
                return
            } else {
                isCorp.set(false)
                isMyPage.set(true)
                title.set(appContext.getString(R.string.my_page))
            }
        } else {
            isCorp.set(false)
            isMyPage.set(true)
            title.set(appContext.getString(R.string.my_page))
        }
    }

    fun sendGnbClickEvent() {
        // Label chosen by corp type 0, 1 or 2; any other value uses the last label.
        val label = when (LoginPreferences.getSavedCorpType()) {
            0 -> "\uAC1C\uC778\uD68C\uC6D0_\uCC44\uD305"
            1 -> "\uAE30\uC5C5\uD68C\uC6D0_\uCC44\uD305"
            2 -> "\uC9C0\uC810\uCF54\uB4DC_\uCC44\uD305"
            else -> "\uBE44\uD68C\uC6D0_\uCC44\uD305"
        }

        JSONObject().apply {
            put("type", "E")
            put("event_name", "click_event")
            put("category", "\uACF5\uD1B5_MO")
            put("action", "\uD558\uB2E8_gnb")
            put("label", label)
        }.also { params ->
            Ga4Tracker.sendGa4Data(params)
        }
        // Passing null makes postChatNavigation fall back to ChatManager.getChatDomain().
        postChatNavigation(null)
    }

    fun postChatNavigation(str: String?) {
        Logger2.printDebug("onClickChat")
        // Corp type -1 or 2 is sent to login with the chat URL kept as afterUrl; every other type
        // opens the URL as a popup. It is set through value, so LiveData requires this call on the
        // main thread.
        navigationEvent.value = if (LoginPreferences.getSavedCorpType() == -1 || LoginPreferences.getSavedCorpType() == 2) {
            ConsumableEvent(
                NavigationEvent.MoveLogin(str ?: ChatManager.getChatDomain())
            )
        } else {
            ConsumableEvent(
                NavigationEvent.OpenPopup(str ?: ChatManager.getChatDomain())
            )
        }
    }

    /**
     * Only a corp type 1 user with show true can see the banner, and it comes back once a whole
     * day has passed since the close date saved under BIZ_MAIN_BANNER_CLS_DATE. Corp type here
     * comes from getCorpType(appContext), not getSavedCorpType.
     */
    fun refreshBannerVisibility(show: Boolean) {
        try {
            if (show) {
                val savedCorpType = LoginPreferences.getCorpType(appContext)
                if (savedCorpType == 1) {
                    val savedDate =
                        PrefsHelper.getPreferences(appContext).getString("BIZ_MAIN_BANNER_CLS_DATE", null)
                    val prefDate = savedDate?.let {
                        try {
                            SimpleDateFormat(
                                "yyyy-MM-dd HH:mm:ss",
                                Locale.getDefault()
                            ).parse(it)
                        } catch (e: ParseException) {
                            Logger2.reportError(e)
                            null
                        }
                    }
                    // A missing or unparseable saved date shows the banner.
                    if (prefDate == null) {
                        isBannerVisible.set(true)
                    } else {
                        val diff =
                            Date(System.currentTimeMillis()).time - prefDate.time
                        // Whole days are rounded down and made positive, so a saved date in the
                        // future counts as well. For example, a close 30 hours ago gives 1 and
                        // shows the banner, while one 20 hours ago gives 0 and hides it.
                        val diffDay = Math.abs(
                            TimeUnit.MILLISECONDS.toDays(diff)
                        )
                        if (diffDay >= 1) {
                            isBannerVisible.set(true)
                        } else {
                            isBannerVisible.set(false)
                        }
                    }
                } else if (isBannerVisible.get() != false) {
                    isBannerVisible.set(false)
                }
            } else {
                if (isBannerVisible.get() != false) {
                    isBannerVisible.set(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Clears the first-launch flag on the first run and resets the tab and popup state, then
     * branches. A logged-out user gets menu 122. A logged-in corp type 0 user triggers an advanced
     * recommendation request, type 1 opens menu 514, and any other type posts a login alert to
     * messageEvent.
     */
    fun loadMainContent() {
        val isFirstLaunch = PrefsHelper.getPreferences(appContext).getBoolean("FIRST_SMART_TICKER", true)
        if (isFirstLaunch) {
            val editor = PrefsHelper.getPreferences(appContext).edit()
            editor.putBoolean("FIRST_SMART_TICKER", false)
            editor.apply()
        }
        isVisible.set(false)
        resetPopupState()
        itemCount.set(5)
        if (LoginPreferences.isLoggedIn()) {
            when (LoginPreferences.getSavedCorpType()) {
                0 -> {
                    // The story number saved under AI_RECOMMAND_STORY_NO, or 0 when absent, is
                    // sent together with the ADV_MAIN key.
                    val storyNo = PrefsUtil.mPreferences.getInt("AI_RECOMMAND_STORY_NO", 0)
                    val bnnrRcmdKmid = "ADV_MAIN"
                    val request = q00.ObserveOnSingle(
                        apiManager.apiHttpsMsaGeneralService.getAdvancedRecommendation(
                            storyNo,
                            bnnrRcmdKmid
                        ).e(io.reactivex.rxjava3.schedulers.Schedulers.io()),
                        AndroidSchedulers.mainThread()
                    )
                    // Success goes to handleResponseRecommendationAdvanced and errors go to the
                    // log; the observer is kept with addDisposable so it is disposed together with
                    // the view model.
                    val observer = k00.CallbackSingleObserver<Response<ResponseRecommendationAdvanced>>(
                        { handleResponseRecommendationAdvanced(it as Response<ResponseRecommendationAdvanced?>) },
                        { Logger2.e(it) }
                    )
                    request.b(observer)
                    addDisposable(observer)
                    // Each logged-in branch returns, so the logged-out menu at the end is not
                    // opened as well.
                    return
                }
                1 -> {
                    Navigator.openMenu(appContext, menuNo = 514)
                    return
                }
                else -> {
                    val str = appContext.getString(R.string.alba_tool_login_alert3)
                    messageEvent.setValue(str)
                    return
                }
            }
        }
        Navigator.openMenu(appContext, menuNo = 122)
    }


    /**
     * Hides the tab row and resets it to index 0 unless the user is corp type 0, pendingRefresh is
     * set and SearchCodeStore has not loaded. In that case the row is shown only when the selected
     * tab is not the first: index 2 shows it, index 0 hides it.
     */
    fun refreshSelectedTab() {
        if (LoginPreferences.getCorpType(appContext) != 0 || !pendingRefresh || SearchCodeStore.isLoaded) {
            isVisible.set(false)
            selectedIndex.set(0)
        } else {
            val tabIndex = selectedIndex.get()
            if (tabIndex != null) {
                isVisible.set(tabIndex.toInt() != 0)
            }
        }
    }

}
