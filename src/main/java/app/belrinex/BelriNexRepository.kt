/*
 * Keeps the user's work preferences in memory and moves them between the server, a WebView cookie
 * and local SharedPreferences. The "isLogin" preference, read again on each call, picks the path:
 * logged-in users load and save through apiAmBffDisplayService, while logged-out users read and
 * write a JSON copy under "WORK_PREFERENCE_ME". Network results are delivered on the main thread
 * to separate handler objects that receive this repository. Each subscription is added to
 * disposables.
 */
package app.belrinex

import analytics.CrashlyticsUtils
import android.webkit.CookieManager
import app.fenvovo.bridge.ActionCallback
import app.api2.ApiManager
import app.util.Logger2
import app.util.PrefsUtil
import com.google.gson.Gson
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.schedulers.Schedulers
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone
import model.Coordinate
import model.RequestWorkPreferences
import model.ResponseWorkPreferencesMe
import model.TypeCode
import jobpreferencedata.IBelriNexRepository

class BelriNexRepository(
    private val apiManager: ApiManager // 실제 API 클라이언트 또는 DataSource
) : IBelriNexRepository {
    override val dataSource: ApiManager get() = apiManager

    
    /**
     * Collects every subscription started by load and save, so an owner can dispose of them
     * together.
     */
    val disposables = CompositeDisposable()

    /** memory cache of current work preferences */
    @JvmField
    var belriNex: ResponseWorkPreferencesMe = ResponseWorkPreferencesMe()

    /**
     * Logged-in users fetch from the server, and PreferenceFetchHandler gets the response together
     * with onFinished and onError. Logged-out users get the cached JSON parsed synchronously, and
     * onFinished is called right away even if parsing failed, so onError is never used on that
     * path.
     */
    fun loadBelriNex(
        onFinished: (() -> Unit)?,
        onError: (Throwable) -> Any?,
    ) {
        if (PrefsUtil.getPreferences().getBoolean("isLogin", false)) {
            val recruitmentApi = apiManager.apiAmBffDisplayService
                .getMyWorkPreferences()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { PreferenceFetchHandler(onFinished, onError, this).invoke(it) },
                    ActionCallback(onError, 2)
                )
            disposables.add(recruitmentApi)
        } else {
            try {
                // A missing key gives an empty string, which Gson turns into null, so the elvis
                // falls back to a fresh default object. Malformed JSON throws instead and leaves
                // belriNex unchanged.
                belriNex = Gson().fromJson(
                    PrefsUtil.getPreferences().getString("WORK_PREFERENCE_ME", "") ?: "",
                    ResponseWorkPreferencesMe::class.java
                ) ?: ResponseWorkPreferencesMe()
                Logger2.printDebug("myBelriNex :: $belriNex")
            } catch (e: Throwable) {
                Logger2.reportError(e)
            }
            onFinished?.invoke()
        }
    }

    /**
     * When a preference type is given, it is first stored as a cookie. The rest is then saved by
     * one of three paths: a logged-in user posts everything to the server; a logged-out user with
     * both coordinates looks up an area code first; otherwise the data is persisted locally with
     * no area. errCallback is only used on the two network paths.
     */
    fun saveBelriNex(
        preferenceType: String?,
        keywordCodes: List<TypeCode>?,
        latitude: Double?,
        longitude: Double?,
        selectedTimeCodes: List<String>?,
        onDonFinished: () -> Unit,
        errCallback: (Throwable) -> Unit
    ) {
        // Cookie failures never stop the save. Errors inside the block are only printed, and
        // anything thrown while getting the CookieManager is sent to Crashlytics.
        preferenceType?.let { type ->
            try {
                val cookieManager = CookieManager.getInstance()
                if (cookieManager != null) {
                    try {
                        // Turns cookie acceptance on if it is off. This is a global CookieManager
                        // setting, so it then applies to all WebViews in the app.
                        if (!cookieManager.acceptCookie()) {
                            cookieManager.setAcceptCookie(true)
                        }
                        // The expires attribute is 20 days from now, written in the HTTP cookie
                        // date form in GMT. US English day and month names are used, so the text
                        // does not depend on the device locale.
                        val cal = Calendar.getInstance()
                        cal.add(Calendar.DAY_OF_YEAR, 20)
                        val sdf = SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US)
                        sdf.timeZone = TimeZone.getTimeZone("GMT")
                        val cookieStr =
                            "preferenceType=" + type + "; expires=" + sdf.format(cal.time)
                        cookieManager.setCookie(".jobboard.example", cookieStr)
                    } catch (ce: Exception) {
                        ce.printStackTrace()
                    }
                }
            } catch (e: Throwable) {
                CrashlyticsUtils.sendErrorLog(throwable = e)
            }
        }
        // Login state is read again here rather than taken from loadBelriNex, so each save follows
        // the current flag.
        if (PrefsUtil.getPreferences().getBoolean("isLogin", false)) {
            // Build request
            val request = RequestWorkPreferences()
            request.preferenceType = preferenceType
            request.keywordCodes = keywordCodes
            // Coordinate takes latitude and longitude as given, so either may be null in the
            // request.
            request.coordinate = Coordinate(latitude, longitude)
            request.workTermTypes = selectedTimeCodes

            val recruitmentPost = apiManager.apiAmBffDisplayService
                .postWorkPreferences(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    { SaveResponseHandler(onDonFinished, errCallback, this).invoke(it) },
                    ApiErrorHandler(errCallback)
                )
            disposables.add(recruitmentPost)
        } else if (latitude != null && longitude != null) {
            val coordinate = Coordinate(null, null)
            coordinate.latitude = latitude
            coordinate.longitude = longitude
            // The lookup needs both coordinates, which the branch condition guarantees.
            // BelriNexResponseHandler receives the original selections and both callbacks
            // alongside the lookup result.
            val areaCode = apiManager.apiAmBffDisplayService.getAreaCodeFromCoordinate(coordinate)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                    {
                        BelriNexResponseHandler(
                            this,
                            preferenceType,
                            keywordCodes,
                            selectedTimeCodes,
                            onDonFinished,
                            errCallback
                        ).invoke(it)
                    },
                    ApiErrorHandler(errCallback)
                )
            disposables.add(areaCode)
        }else{
            // With no complete coordinate pair, the local copy is written with a null area.
            persistBelriNex(
                preferenceType,
                keywordCodes,
                null,
                selectedTimeCodes,
                onDonFinished
            )
        }
    }

    /**
     * Builds a fresh preferences object from the arguments and stores its JSON under
     * "WORK_PREFERENCE_ME". Only after that does it replace the in-memory belriNex, so a
     * serialization failure leaves both the cache and the stored copy as they were. onDonFinished
     * runs in every case, including after a failure.
     */
    fun persistBelriNex(
        preferenceType: String?,
        keywordCodes: List<TypeCode>?,
        locations: List<TypeCode>?,
        selectedTimeCodes: List<String>?,
        onDonFinished: () -> Unit
    ) {
        val myBelriNex = ResponseWorkPreferencesMe()
        myBelriNex.preferenceType = preferenceType
        myBelriNex.keywordCodes = keywordCodes
        myBelriNex.area = locations
        // selectedTimeCodes are stored as workPeriodTypes here, but sent as workTermTypes in the
        // server request.
        myBelriNex.workPeriodTypes = selectedTimeCodes

        try {
            val json = Gson().toJson(myBelriNex)
            val edit = PrefsUtil.getPreferences().edit()
            edit.putString("WORK_PREFERENCE_ME", json ?: "").apply()
            belriNex = myBelriNex
        } catch (e: Throwable) {
            Logger2.reportError(e)
        }
        onDonFinished()
    }
}
