/*
 * Holds the main screen's shared state as LiveData and one-shot events, and starts three requests
 * when created. Construction first checks that the advertise-log API is set up. If it is not, it
 * records an exception and reports an error. If it is and the stored splash advertise info is
 * complete, it posts one splash log entry and clears the stored info. It then requests the alarm
 * status, handing each response to BrazeTrackingCallback with the saved corp type as mode, and
 * asks the filter repository to fetch display data. setCurrentMainPage posts the bottom-bar state
 * and updates mainPageVisible.
 */
package app.main.viewmodel

import android.app.Application
import android.net.Uri
import androidx.lifecycle.MutableLiveData
import analytics.CrashlyticsUtils
import app.api2.ApiManager
import app.auth.callback.SplashAdvertiseReader
import app.data.AppPrefs
import app.belrinex.BelriNexRepository
import app.menu.JobTypeInfo
import app.menu.UserStatus
import app.navigation.events.ActiveBottomBarItem
import app.navigation.events.NavEventBus
import app.recent.LoginPreferences
import app.startup.data.RequestSplashLog
import app.startup.data.SplashLogData
import app.ui.callback.WebViewToolbarViewModel
import app.util.DeviceInfo
import app.util.Logger2
import app.util.PrefsUtil
import com.tellania.app.ui.main.MainLayoutState
import app.crash.CrashReporter
import analytics.sendError
import app.api2.ServerType
import filter.FilterRepository
import options.BannerOption
import options.CategoryOption
import options.JobOption
import options.RegionOption
import app.util.SingleEventLiveData
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class MainViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager) {

    /**
     * Each of these three repositories holds its own disposables, which onCleared disposes.
     */
    val repository: BelriNexRepository = BelriNexRepository(apiManager)
    val campaignRepository = FilterRepository(apiManager)
    val menuRepository = MainLayoutState(apiManager)

    /**
     * In this class, only setCurrentMainPage changes this value.
     */
    val mainPageVisible = MutableLiveData(true)

    val currentTabIndex = MutableLiveData(0)
    val isLoading = MutableLiveData(false)

    val tabNames = MutableLiveData<List<String>>()
    val tabSubItems = MutableLiveData<Map<String, List<String>>>()

    val selectedNames = MutableLiveData<List<String>>()
    val selectedSubItems = MutableLiveData<Map<String, List<String>>>()

    val categorySet = MutableLiveData<Set<JobTypeInfo>>(emptySet())
    val bannerSet = MutableLiveData<Set<BannerOption>>(emptySet())
    val eventSet = MutableLiveData<Set<CategoryOption>>(emptySet())
    val popularSet = MutableLiveData<Set<RegionOption>>(emptySet())
    val recentSet = MutableLiveData<Set<JobOption>>(emptySet())

    val searchKeyword = MutableLiveData<String>()
    val isSearchBarVisible = MutableLiveData(false)

    /**
     * Whether one of the main screen's sheets (area, filter, coach mark) is open.
     */
    var isPopupShown = false

    /**
     * The filter sheet opens only while this is true; it stays false while the sheet is open.
     */
    val filterPopupEnabled = MutableLiveData(true)

    fun setFilterPopupEnabled(enabled: Boolean) {
        filterPopupEnabled.value = enabled
    }

    val pendingUrl = MutableLiveData<String>()

    val isNetworkError = MutableLiveData(false)
    val isRefreshing = MutableLiveData(false)
    val isSplashShown = MutableLiveData(false)

    // binding part: the values activity_main's binding (MainDrawerBinding) reads; the banner tap type
    // picks the container whose tag matches, showGnb hides the bar while true.
    val bannerTapType = MutableLiveData(0)
    val showGnb = MutableLiveData(false)

    val refreshEvent = SingleEventLiveData<Unit>()

    /** The job-type sheet was refused: the member's adult check did not pass (LoginCheckAction). */
    val minorAlert = SingleEventLiveData<Unit?>()
    val userState = MutableLiveData<UserStatus>()

    /** Posted when ActMain is started to show the location agreement (SHOW_LOCATION_AGREE). */
    val locationAgreeEvent = SingleEventLiveData<Unit>()

    /** The location request that goes with the agreement, posted with it. */
    val locationRequestEvent = SingleEventLiveData<com.tellania.app.ui.main.LocationAgreeTask>()

    init {
        // The exception is thrown and caught at once so CrashReporter records it with a stack
        // trace. The splash log is then skipped, but the alarm request below still runs.
        if (!apiManager.isInitializeLogAdvertiseApi()) {
            Logger2.printDebug("isInitializeLogAdvertiseApi fail")

            try {
                throw RuntimeException("API not initialize")
            } catch (e: Throwable) {
                CrashReporter.getInstance().recordException(e)
                CrashReporter.getInstance().log("API not initialize")
                sendError(apiPath = "ads/banner/logs")
            }
        } else {
            // The checks run in order. The first missing field is logged, and then no splash log
            // is sent.
            val data = SplashAdvertiseReader.readSplashAdvertiseInfo()
            if (data == null) {
                Logger2.printDebug("data null")
            } else if (data.campaignId == null) {
                Logger2.printDebug("campaignId null")
            } else if (data.campaignProductId == null) {
                Logger2.printDebug("campaignProductId null")
            } else if (data.logApiUrl.isNullOrEmpty()) {
                Logger2.printDebug("logApiUrl null")
            } else {
                Logger2.printDebug("requestSplashAdvertiseLog")
                // The header value depends only on the server environment: the two test types
                // share one key, and staging and real share the other.
                val authorization = when (AppPrefs.environment) {
                    ServerType.TEST,
                    ServerType.UITEST -> "YOUR_DEV_API_KEY"

                    ServerType.STAGING,
                    ServerType.REAL -> "YOUR_PROD_API_KEY"
                }
                val url = runCatching {
                    val url = SplashAdvertiseReader.readSplashAdvertiseInfo()
                        ?.logApiUrl
                        ?.let { Uri.parse(it) }?.path
                        ?.takeIf { it.isNotEmpty() }
                        ?.let { it.substring(1 until it.length) }.orEmpty()
                    url
                }.getOrElse {
                    it.printStackTrace()
                    ""
                }

                val dataList = ArrayList<SplashLogData>()
                // A non-numeric app key is recorded and reported, and the entry is then sent with
                // appKeyNo null instead of failing.
                val appKey = runCatching {
                    AppPrefs.getAppKey().toInt()
                }.getOrElse {
                    it.printStackTrace()

                    CrashReporter.getInstance().recordException(it)
                    sendError(appKey = AppPrefs.getAppKey())
                    null
                }
                val appVersion = DeviceInfo.getVersionName()
                // The info is read again here; the 0 fallbacks apply only if that read returns
                // null, since the checks above found both ids set.
                val campaignId =
                    SplashAdvertiseReader.readSplashAdvertiseInfo()?.campaignId ?: 0
                val campaignProductId =
                    SplashAdvertiseReader.readSplashAdvertiseInfo()?.campaignProductId ?: 0
                // Uses a 24-hour clock and the device's default locale.
                val createdDateTime = SimpleDateFormat(
                    "yyyy-MM-dd HH:mm:ss", Locale.getDefault(),
                ).format(Date(System.currentTimeMillis()))
                val deviceId = DeviceInfo.getDeviceId()
                val deviceModel = AppPrefs.getDeviceModel()
                dataList.add(
                    SplashLogData(
                        appKeyNo = appKey,
                        appVersion = appVersion,
                        campaignId = campaignId,
                        campaignProductId = campaignProductId,
                        createdDateTime = createdDateTime,
                        deviceId = deviceId,
                        deviceModel = deviceModel,
                    )
                )
                val api = RequestSplashLog(dataList)

                // The stored info is cleared before the post is made, whatever the result of that
                // post.
                val editor = PrefsUtil.mPreferences.edit()
                editor.putString("SPLASH_ADVERTISE_INFO", "")
                editor.apply()

                // Runs on the IO scheduler with empty handlers, so the success or failure of the
                // log post is ignored.
                addDisposable(
                    apiManager.apiAdvertiseLogService.postSplashLog(
                        authorization, url, api
                    )
                        .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ }, { }),
                )
            }
        }

        // The mode is read once, at construction. Responses reach BrazeTrackingCallback on the
        // main thread, and errors are dropped.
        addDisposable(
            apiManager.requestAlarmStatus()
                .subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    BrazeTrackingCallback(
                        mode = LoginPreferences.getSavedCorpType(),
                        viewModel = this@MainViewModel,
                    ),
                    { },
                ),
        )

        // Both callbacks are empty, so this view model does not use the result of the fetch.
        campaignRepository.fetchDisplayData({ }, { })
    }

    /**
     * The base class clears its own state first, then the repositories' subscriptions are
     * disposed.
     */
    override fun onCleared() {
        super.onCleared()
        repository.disposables.dispose()
        campaignRepository.disposables.dispose()
        menuRepository.disposables.dispose()
    }

    /**
     * Posts to NavEventBus before updating mainPageVisible. The non-main branch passes only isHome
     * = false.
     */
    fun setCurrentMainPage(isMain: Boolean) {
        Logger2.printDebug("setCurrentMainPage :: $isMain")
        if (isMain) {
            NavEventBus.post(
                ActiveBottomBarItem(
                    isHome = true,
                    isRecommandAI = false,
                    isManager = false,
                    isMyPage = false,
                )
            )
        } else {
            NavEventBus.post(ActiveBottomBarItem(isHome = false))
        }
        mainPageVisible.value = isMain
    }
}
