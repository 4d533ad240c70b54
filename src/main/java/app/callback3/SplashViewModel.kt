/*
 * Drives the splash screen: construction resets the ad flags, loads Remote Config defaults from
 * XML and starts a fetch, sends the advertise toggle and splash advertise requests, runs a rooting
 * check and builds the countdown timer. The timer and the root check write into the shared
 * adFlags, and the LiveData fields carry state to the screen. Request subscriptions are kept as
 * disposables, and those in homeRepository are disposed in onCleared.
 */
package app.callback3

import analytics.AnalyticsUtil
import android.app.Application
import android.os.Build
import android.util.Log
import androidx.lifecycle.MutableLiveData
import app.api2.ApiManager
import app.auth.callback.FlutterChannelHandler
import app.bridge.CallbackDispatcher
import app.callback2.ErrorConsumerAdapter
import app.callback2.ResultConsumer
import app.common.ErrorLogCallback
import app.compose.lambdas.ValueCallback
import app.home.ResponseCallback
import app.search2.CookieHelper
import app.startup.data.CheckSplashData
import app.ui.callback.WebViewToolbarViewModel
import app.util.ConsumableEvent
import app.util.Logger2
import app.util.PrefsUtil
import com.tellania.app.R
import com.tellania.app.ui.main.MainLayoutState
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import org.xmlpull.v1.XmlPullParser
import org.xmlpull.v1.XmlPullParserException
import remoteconfig.FetchCompleteListener
import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class SplashViewModel(application: Application, apiManager: ApiManager) :
    WebViewToolbarViewModel(application, apiManager) {
    val mShowLoading = MutableLiveData(false)
    /**
     * All three flags are set false again in init and are later changed by the root check and by
     * SplashTimer.onFinish.
     */
    val adFlags: CheckSplashData = CheckSplashData(false, false, false)
    val splashState = MutableLiveData<ConsumableEvent<SplashState>>()
    val logoRes = MutableLiveData<Int>()
    val showSplash = MutableLiveData<Boolean>()
    val statusText = MutableLiveData<String>()
    val initialized = MutableLiveData<Boolean>()
    val tokenText = MutableLiveData<String>()
    val backgroundColor = MutableLiveData<String>("#ffffff")

    val homeRepository: MainLayoutState = MainLayoutState(apiManager)
    /**
     * Declared above init because Kotlin runs property initializers and init blocks in order;
     * placed below, this null would overwrite the timer built in init.
     */
    var splashTimer: SplashTimer? = null


    sealed class SplashState {
        object Finished : SplashState()
    }

    override fun onCleared() {
        super.onCleared()
        // Disposes the subscriptions collected in homeRepository.disposables, such as the one from
        // loadHomeViewType.
        homeRepository.disposables.dispose()
    }
    fun loadHomeViewType() {
        val repository = homeRepository
        val disposables = repository.disposables
        Logger2.printDebug("requestHomeViewType")
        val manager = repository.apiManager
        Logger2.printTagged("ApiManager", "requestGetHomeViewType")
        val homeViewType = manager.apiAmBffDisplayService.getHomeViewType()
            .doOnSuccess(FlutterChannelHandler(ResponseCallback(repository, 0), 2)::accept)
        val observer = k00.CallbackSingleObserver(ResultConsumer(ValueCallback(3), 2), ErrorConsumerAdapter(ErrorLogCallback(2), 2))
        q00.ObserveOnSingle(homeViewType.subscribeOn(io.reactivex.rxjava3.schedulers.Schedulers.io()), AndroidSchedulers.mainThread()).b(observer)
        // Adding the observer to this set lets onCleared dispose a request still in flight.
        disposables.add(observer)
    }

    fun showSplashScreen() {
        showSplash.value = true
        // Setting initialized to false rather than leaving it null keeps SplashTimer from calling
        // this again on a later tick.
        initialized.value = false

        logoRes.value = R.drawable.splash_logo

    }

    init {
        adFlags.isCheckRooting = false
        adFlags.isCheckMinimumDuration = false
        adFlags.isFinishSplashApiCall = false

        initRemoteConfig()

        requestAdvertiseToggle()
        requestSplashAdvertise()

        checkMalWare();
        // The timer is only constructed here; nothing in this block starts it.
        splashTimer = SplashTimer(this)
        AnalyticsUtil.setGaid(null)
        CookieHelper.setCookie("mptype", "app")
        Logger2.printDebug("getCookieValue(KEY.COOKIE_MP_TYPE_KEY, HOST)" + CookieHelper.getCookieValue(".jobsite.example", "mptype"))

        val todayCal = System.currentTimeMillis()
        val date = Date(todayCal)
        try {
            val todayDate = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(date)
            // A missing stored date reads as an empty string, so the first run and any change of
            // day both clear areaCode before today's date is saved.
            if ((PrefsUtil.mPreferences.getString("I_BEFORE_DATE", "") ?: "") != todayDate)
                PrefsUtil.putString("areaCode", "")

            PrefsUtil.putString("I_BEFORE_DATE", todayDate ?: "")

        } catch (e: Exception) {
            // If formatting or preference access throws, areaCode is cleared anyway.
            PrefsUtil.putString("areaCode", "")

        }
    }

    private fun initRemoteConfig() {
        val remoteConfig = FirebaseRemoteConfig.getInstance()
        // Built with default values, so no fetch interval or timeout is changed.
        val settings = FirebaseRemoteConfigSettings.Builder().build()
        remoteConfig.setConfigSettingsAsync(settings)

        // Reads the key/value entries of the defaults XML
        val context = getApplication<Application>()
        val defaults = HashMap<String, String>()
        try {
            val resources = context.resources
            if (resources == null) {
                Log.e(
                    "FirebaseRemoteConfig",
                    "Could not find the resources of the current context while trying to set defaults from an XML."
                )
            } else {
                val xml = resources.getXml(R.xml.remote_config_defaults)
                // Walks the parser events as a small state machine: a start tag records its name,
                // text under key or value fills that field, and the end of an entry commits the
                // pair. For <entry><key>a</key><value>b</value></entry> this stores defaults["a"]
                // = "b".
                var eventType = xml.eventType
                var tagName: String? = null
                var key: String? = null
                var value: String? = null
                while (eventType != XmlPullParser.END_DOCUMENT) {
                    if (eventType == XmlPullParser.START_TAG) {
                        tagName = xml.name
                    } else if (eventType == XmlPullParser.END_TAG) {
                        if (xml.name == "entry") {
                            if (key != null && value != null) {
                                defaults[key] = value
                            } else {
                                Log.w(
                                    "FirebaseRemoteConfig",
                                    "An entry in the defaults XML has an invalid key and/or value tag."
                                )
                            }
                            // Reset after every entry so a key from one entry cannot pair with a
                            // value from the next.
                            key = null
                            value = null
                        }
                        // Clearing the tag name on every end tag makes whitespace text between
                        // tags skip the when below.
                        tagName = null
                    } else if (eventType == XmlPullParser.TEXT && tagName != null) {
                        when (tagName) {
                            "key" -> key = xml.text
                            "value" -> value = xml.text
                            else -> Log.w(
                                "FirebaseRemoteConfig",
                                "Encountered an unexpected tag while parsing the defaults XML."
                            )
                        }
                    }
                    eventType = xml.next()
                }
            }
        } catch (e: XmlPullParserException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        } catch (e: IOException) {
            Log.e("FirebaseRemoteConfig", "Encountered an error while parsing the defaults XML file.", e)
        }

        // Runs even after a parse error, so any entries read before the failure are still applied
        // as defaults.
        remoteConfig.setDefaultsAsync(defaults)

        // The fetch starts right after the asynchronous defaults call without waiting for it, and
        // its completion is handed to FetchCompleteListener.
        remoteConfig.fetchAndActivate().addOnCompleteListener(FetchCompleteListener())
    }

    private fun requestAdvertiseToggle() {
        Logger2.printDebug("requestAdvertiseToggle")
        val advertiseToggle = apiManager.apiAdvertiseService.getAdvertiseToggle().e(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // Success goes to a ToggleResponseLambda through CallbackDispatcher, and errors go to a
        // ToggleErrorLambda through MessageHandler kind 0.
        val observer = k00.CallbackSingleObserver(
            CallbackDispatcher(ToggleResponseLambda(0), 2),
            MessageHandler(ToggleErrorLambda(0), 0)
        )
        q00.ObserveOnSingle(advertiseToggle, AndroidSchedulers.mainThread()).b(observer)
        addDisposable(observer)
    }

    private fun requestSplashAdvertise() {
        Logger2.printDebug("requestSplashAdvertise")
        val splashAdvertise = apiManager.apiAdvertiseService.getSplashAdvertise().e(io.reactivex.rxjava3.schedulers.Schedulers.io())
        // Both handlers are given this view model, unlike the toggle request's handlers.
        val observer = k00.CallbackSingleObserver(
            ConsumerDispatch(0, ResponseDispatchLambda(this, 0)),
            CallbackAdapter(ErrorDispatchLambda(this, 0), 0)
        )
        q00.ObserveOnSingle(splashAdvertise, AndroidSchedulers.mainThread()).b(observer)
        addDisposable(observer)
    }

    private fun checkMalWare() {
        // All three checks run even after one hits, so each hit is logged with its own number.
        var isDetect = false
        try {
            if (Build.TAGS != null && Build.TAGS.contains("test-keys")) {
                isDetect = true
                Logger2.error("Root Detected", "1")

            }

            try {
                if (File("/system/app/Superuser.apk").exists()) {
                    isDetect = true
                    Logger2.error("Root Detected", "2")

                }
            } catch (t: Throwable) {
                // A failed file check counts as no detection
            }
            try {
                // A successful exec of su counts as a detection; an IOException means the command
                // could not be started.
                Runtime.getRuntime().exec("su")
                Logger2.error("Root Detected", "3")

                isDetect = true
            } catch (t: IOException) {
                // No su binary: keep the earlier result
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // Placed after the outer catch so the flag records whatever was found before any
        // unexpected exception.
        adFlags.isCheckRooting = isDetect
    }
}
