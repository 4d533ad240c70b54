/*
 * Runs the splash screen that decides how the app starts and then opens ActMain. On the first
 * launch it shows the loading state and checks Google Play services. In non-REAL environments it
 * also opens a domain picker. On later launches it migrates saved search conditions once, then
 * posts SplashRunnable. The permission button leads through notification permission (API 33+) or
 * chkDSaver to startIntro, which starts the splash timer and sends the app-start request. State is
 * shared through mViewModel (loading flag, adFlags, splashTimer) and pendingUri.
 * checkSplashDuration navigates only once both adFlags conditions are true, so each caller just
 * records its part.
 */
package com.tellania.app.ui.splash

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.net.ConnectivityManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.ContextThemeWrapper
import android.view.View
import android.widget.FrameLayout
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import app.api2.ServerType
import app.auth.callback.AnimConfigurator
import app.auth.callback.SplashResponseHandler
import app.auth.callback.BackgroundDataSettingsClick
import app.auth.callback.ChatDomainClickListener
import app.auth.callback.DomainDialogClickListener
import app.auth.callback.DomainItemClickListener
import app.auth.callback.DomainPresenter
import app.auth.callback.DomainWatcher
import app.auth.callback.EventHandler
import app.auth.callback.IgnoreResultFunction
import app.auth.callback.ListenerWrapper
import app.auth.callback.LoginActionSupplier
import app.auth.callback.LoginResponseHandler
import app.auth.callback.MultiActionFunction
import app.auth.callback.MultiActionLambda
import app.auth.callback.SplashDialogClickListener
import app.auth.callback.SplashPermissionCallback
import app.auth.callback.SplashRetryDialogListener
import app.auth.callback.SplashRunnable
import app.auth.callback.SslErrorHandler2
import app.auth.callback.ThrowableLogOrTimingHandler
import app.auth.callback.ViewDismissListener
import app.callback3.SplashTimer
import app.callback3.SplashViewModel
import app.config.CaptureConfig
import app.data.AppPrefs
import app.home.ChatManager
import app.navigation2.Navigator
import app.recent.LoginPreferences
import app.search2.DeepLinkData
import app.search2.EventBus
import app.search2.ShowHtml
import app.search2.SearchCodeStore
import app.search2.getBaseUrl
import app.search4.SearchConditionStore
import app.startup.data.RequestAppStart
import app.ui.base.BaseWebActivity
import app.ui.callback.WebViewToolbarViewModel
import app.util.DeviceInfo
import app.util.Logger2
import app.util.PrefsUtil
import app.util.distinctLiveData
import com.tellania.app.R
import com.tellania.app.ui.main.ActMain
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Ref
import styleables.PrefsHelper
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

class ActSplash : BaseWebActivity() {
    /**
     * Built on first access with no locking (LazyThreadSafetyMode.NONE). It is read from lifecycle
     * callbacks and main-thread observers here.
     */
    val mViewModel: SplashViewModel by lazy(LazyThreadSafetyMode.NONE) {
        i60.ViewModelResolver.a(this, SplashViewModel::class) { h60.ViewModelOwner(viewModelStore, this) }
    }
    /**
     * An empty string means no pending link. onNewIntent fills it, and when it is non-empty
     * checkSplashDuration sends it to ActMain in place of the launching intent's data.
     */
    var pendingUri: String = ""

    /**
     * Must be registered while the activity is being constructed, because the Activity Result API
     * rejects registration after the activity has started. Results go to SplashPermissionCallback,
     * and onViewReady launches it only on API 33 and above.
     */
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission(),
        SplashPermissionCallback(this, 0)
    )

    init {
        registerForActivityResult(
            ActivityResultContracts.RequestPermission(),
            SslErrorHandler2(this)
        )
    }

    /**
     * Set only by showDevDomainDialog, which runs only outside the REAL environment. onDestroy
     * therefore checks isInitialized before touching it.
     */
    lateinit var devDomainSettingManager: DomainPresenter

    override fun getLayoutId(): Int = R.layout.activity_splash

    override fun getWebContainer(): FrameLayout? = null

    override fun getViewModel(): WebViewToolbarViewModel = mViewModel

    override fun initViewModel(savedInstanceState: Bundle?) {
        Logger2.printDebug("initView intent.data :: ${intent.data}")
        Logger2.printDebug("initView intent.extras :: ${intent.extras}")

        isActivityCreating()

        // An enabled callback with an empty body consumes every back press, so the user cannot
        // back out of the splash while start-up is in progress.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                // do nothing
            }
        })

        // FIRST_PERMISSION_CHK stays false until the permission button in onViewReady writes true.
        // Until then every launch takes this branch and waits for that button.
        if (!PrefsUtil.mPreferences.getBoolean("FIRST_PERMISSION_CHK", false)) {
            mViewModel.mShowLoading.value = true

            checkPlayServices()

            // A failure while building the domain dialog is only printed, so it cannot stop the
            // rest of initViewModel.
            if (AppPrefs.environment != ServerType.REAL) {
                try {
                    showDevDomainDialog()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        } else {
            mViewModel.mShowLoading.value = false

            // first_app_sync is a run-once guard for migrating locally saved search conditions.
            // startIntro also sets it to true, so once the intro has started this block never runs
            // again.
            if (!PrefsUtil.mPreferences.getBoolean("first_app_sync", false)) {
                val context = getActivityContext()
                // True when any stored condition is present. Any exception while reading gives
                // false, which skips the migration and leaves first_app_sync unset, so it is tried
                // again on the next launch.
                val hasSavedCondition = try {
                    val areaList = SearchConditionStore.getAreaList(context, 0)
                    val partList = SearchConditionStore.getPartList(context)
                    val dgender = SearchConditionStore.getGenderCondition(context)
                    val dage = SearchConditionStore.getAgeCondition(context)
                    val dterm = SearchConditionStore.getDtermList(context)
                    val ddate = SearchConditionStore.getJobTypeList(context)
                    val dtimeList = SearchConditionStore.getDtimeList(context)
                    // Each raw preference read is wrapped on its own so that a failing key counts
                    // as empty instead of aborting the whole check.
                    val dtimeStart = try {
                        PrefsHelper.getPrefs(context).getString("CONDITION_DTIME_START", "") ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    val dtimeEnd = try {
                        PrefsHelper.getPrefs(context).getString("CONDITION_DTIME_END", "") ?: ""
                    } catch (e: Exception) {
                        ""
                    }
                    val dweekList = SearchConditionStore.getDweekList(context)
                    val dweekCustom = try {
                        PrefsHelper.getPrefs(context).getString("CONDITION_DWEEK_CUSTOM", "") ?: ""
                    } catch (e: Exception) {
                        ""
                    }

                    // A time range counts only when both ends are set. For example, a start of
                    // "09" with an empty end adds nothing, and the result then depends on the
                    // other terms.
                    areaList.isNotEmpty() || partList.isNotEmpty() || !dgender.isNullOrEmpty() || !dage.isNullOrEmpty() ||
                        dterm.isNotEmpty() || ddate.isNotEmpty() || dtimeList.isNotEmpty() ||
                        (dtimeStart.isNotEmpty() && dtimeEnd.isNotEmpty()) ||
                        dweekList.isNotEmpty() || dweekCustom.isNotEmpty() ||
                        SearchConditionStore.hasAnyCondition(context)
                } catch (e: Exception) {
                    e.printStackTrace()
                    false
                }

                // The guard is written before the request is sent, so the migration runs once even
                // if the upload later fails.
                if (hasSavedCondition) {
                    val editor = PrefsUtil.mPreferences.edit()
                    editor.putBoolean("first_app_sync", true) // 한번만 실행함.
                    editor.apply()

                    // The server save is sent only when hasAnyCondition is true. Otherwise the
                    // block below just clears the local values.
                    if (SearchConditionStore.hasAnyCondition(getActivityContext())) {
                        val apiManager = getApiManager()
                        var area = ""
                        // Joins the area codes from list 1 (the check above used list 0) with
                        // commas. A comma is added only once area is non-empty, so codes A, B and
                        // C give "A,B,C" with no leading comma, and an empty list gives "".
                        for (item in SearchConditionStore.getAreaList(getActivityContext(), 1)) {
                            if (area.isNotEmpty()) {
                                area = "$area,"
                            }
                            area += item.getCode()
                        }
                        val areaCodes = area.trim()
                        val groupContext = getActivityContext()
                        // Defaults to "1" and becomes "0" only when AREA_GROUP_SD is stored as
                        // false. A read failure keeps "1".
                        var areaGroup = "1"
                        try {
                            if (!PrefsHelper.getPrefs(groupContext).getBoolean("AREA_GROUP_SD", true)) {
                                areaGroup = "0"
                            }
                        } catch (e: Exception) {
                        }
                        // The four numeric keys are passed to getConditionText, and their results
                        // fill the subway, univ, prefer and welfare parameters in that order.
                        val subway = SearchConditionStore.getConditionText(getActivityContext(), 117)
                        val univ = SearchConditionStore.getConditionText(getActivityContext(), 118)
                        val prefer = SearchConditionStore.getConditionText(getActivityContext(), 127)
                        val welfare = SearchConditionStore.getConditionText(getActivityContext(), 128)

                        Logger2.debug("ApiManager", "requestEtcConditionSave")
                        val params = apiManager.getCommonParams()
                        params["area"] = areaCodes
                        params["area_group"] = areaGroup
                        params["subway"] = subway
                        params["univ"] = univ
                        params["prefer"] = prefer
                        params["welfare"] = welfare
                        val request = apiManager.apiHttpsService.saveAppEtcCondition(params).e(io.reactivex.rxjava3.schedulers.Schedulers.io())
                        val observeOnRequest = q00.ObserveOnSingle(request, AndroidSchedulers.mainThread())
                        // The response is handed to IgnoreResultFunction, and the observer is
                        // registered with addDisposable like every other request in this class.
                        val observer = k00.CallbackSingleObserver(IgnoreResultFunction(), AnimConfigurator(0))
                        observeOnRequest.b(observer)
                        addDisposable(observer)
                    }

                    // Runs whether or not the save above was sent, and without waiting for its
                    // result. The local conditions are removed even if the upload fails.
                    val ct = getActivityContext()
                    try {
                        SearchConditionStore.clearAreaCondition(ct, 0)
                        SearchConditionStore.clearAreaCondition(ct, 1)
                        // Each key gets its own edit and apply. Gender and age keys are removed,
                        // while the other condition strings are overwritten with "".
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DTERM", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_JOB_TYPE", "").apply()
                        SearchConditionStore.savePartList(ct, null)
                        PrefsHelper.getPrefs(ct).edit().remove("CONDITION_GENDER").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_GENDEREXP", "").apply()
                        PrefsHelper.getPrefs(ct).edit().remove("CONDITION_AGE").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_AGEEXP", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DTIME", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DTIME_START", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DTIME_END", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DTIME_EXP", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DWEEK", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DWEEK_CUSTOM", "").apply()
                        PrefsHelper.getPrefs(ct).edit().putString("CONDITION_DWEEK_EXP", "").apply()

                        // The four saved-state counters are reset to 0 along with the conditions.
                        PrefsUtil.putInt(ct, "CONDITION_SUBWAY_SAVE", 0)
                        PrefsUtil.putInt(ct, "CONDITION_PREFER_SAVE", 0)
                        PrefsUtil.putInt(ct, "CONDITION_WALFARE_SAVE", 0)
                        PrefsUtil.putInt(ct, "CONDITION_UNIV_SAVE", 0)
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }

            // postDelayed queues SplashRunnable on the main looper for 50 ms later. It therefore
            // runs only after initViewModel has returned and the subscriptions below are in place.
            Handler(Looper.getMainLooper()).postDelayed(SplashRunnable(this, 0), 50)
        }

        // delay moves emissions off the main thread by default, so observeOn brings each ShowHtml
        // event back to the main thread, one second later, before MultiActionFunction handles it.
        addDisposable(
            EventBus.observeEvent(ShowHtml::class.java)
                .delay(1, TimeUnit.SECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(MultiActionFunction(this, 0)::invoke)
        )

        // There is no delay or observeOn here, so ListenerWrapper runs on whatever thread EventBus
        // emits DeepLinkData on.
        addDisposable(
            EventBus.observeEvent(DeepLinkData::class.java)
                .subscribe(ListenerWrapper(this, 0)::invoke)
        )

        // Observed with this activity as lifecycle owner, so EventHandler gets updates only while
        // the activity is started and is detached on destroy.
        mViewModel.splashState.distinctLiveData().observe(this, EventHandler(this, 0)::invoke)
    }

    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnPermissionOK -> {
                mViewModel.mShowLoading.value = false
                // Written before any permission prompt, so the next launch skips the first-launch
                // branch whether the user grants or denies the permission.
                PrefsHelper.getPrefs(getActivityContext()).edit().putBoolean("FIRST_PERMISSION_CHK", true).apply()

                // POST_NOTIFICATIONS exists only from API 33. Older devices go straight to the
                // data-saver check.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
                } else {
                    chkDSaver()
                }
            }

            else -> {
                // nothing
            }
        }
    }

    override fun onPageAction(sendObject: String, isFilePicker: Boolean) {
    }

    /**
     * Writes isPLAY_SERVICE as true only when the availability check returns SUCCESS. A
     * user-resolvable error, an unsupported device and an exception all write false and return.
     * The two error branches differ only in their log text.
     */
    fun checkPlayServices() {
        // ############################################# Google Play Service 사용가능 확인
        try {
            // 버전에 따른 구글서비스가 설치되었는지 확인
            val googleAPI = GoogleApiAvailability.getInstance()
            val resultCode =
                googleAPI.isGooglePlayServicesAvailable(getActivityContext().applicationContext)

            if (resultCode != ConnectionResult.SUCCESS) {
                if (googleAPI.isUserResolvableError(resultCode)) {
                    // 구글플레이 스토어로 업데이트 할 수 있음
                    Logger2.info("ActSplash", "play service version error")
                    PrefsHelper.getPrefs(getActivityContext()).edit().putBoolean("isPLAY_SERVICE", false).apply()
                    return
                }
                // 단말기 디바이스 지원 불가
                Logger2.info("ActSplash", "This device is not supported.")
                PrefsHelper.getPrefs(getActivityContext()).edit().putBoolean("isPLAY_SERVICE", false).apply()
                return
            }
        } catch (e: Exception) {
            e.stackTrace
            try {
                PrefsHelper.getPrefs(getActivityContext()).edit().putBoolean("isPLAY_SERVICE", false).apply()
            } catch (e2: Exception) {
                e2.printStackTrace()
            }
            return
        }
        PrefsHelper.getPrefs(getActivityContext()).edit().putBoolean("isPLAY_SERVICE", true).apply()
    }

    /**
     * Continues straight to startIntro unless the active network is metered and background data
     * restriction is ENABLED. Only that case shows a non-cancelable dialog. Its settings button
     * goes to BackgroundDataSettingsClick and its pass button to SplashRetryDialogListener.
     * onActivityResult handles request code 1 by re-checking the network and then calling
     * startIntro.
     */
    fun chkDSaver() {
        Logger2.printDebug("chkDSaver")
        val cmgr = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
        if (cmgr.isActiveNetworkMetered) {
            if (cmgr.restrictBackgroundStatus == ConnectivityManager.RESTRICT_BACKGROUND_STATUS_ENABLED) {
                val context = getActivityContext()
                val message = getActivityContext().getString(R.string.alert_d_saver)
                val positiveName = getActivityContext().getString(R.string.btn_setting)
                val negativeName = getActivityContext().getString(R.string.btn_pass)
                val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_Dialog_white))
                builder.setTitle(null)
                builder.setCancelable(false)
                builder.setMessage(message)
                builder.setPositiveButton(positiveName, BackgroundDataSettingsClick(this, 0))
                builder.setNegativeButton(negativeName, SplashRetryDialogListener(this))
                builder.show()
            } else {
                startIntro()
            }
        } else {
            startIntro()
        }
    }

    /**
     * A saved corp type of -1 means no saved login, so control goes directly to
     * checkSplashDuration(true).
     */
    fun requestAutoLogin() {
        val loginType = LoginPreferences.getSavedCorpType()
        if (loginType != -1) {
            val userId = LoginPreferences.getLoginId(getActivityContext())
            val franchiseCode = LoginPreferences.getLoginPassword(getActivityContext())
            val xmCdz = LoginPreferences.getLoginEncValue(getActivityContext())
            // Credentials are incomplete when the id is empty or when both stored secrets are
            // empty. For example, id "abc" with franchiseCode "" and xmCdz "" triggers the logout
            // call and no login request is sent.
            if (userId.isEmpty() || (franchiseCode.isEmpty() && xmCdz.isEmpty())) {
                Logger2.printInfo("franchiseCode :: $franchiseCode")
                Logger2.printInfo("xmCdz :: $xmCdz")
                requestLogoutMsa(LoginActionSupplier(this, 0)::invoke, false)
                return
            }

            // Shared with the response handler
            val loginToken = Ref.ObjectRef<String>()
            loginToken.element = ""
            val loginKey = Ref.ObjectRef<String>()
            loginKey.element = ""
            // A token is sent only for type 0 when both the app access token and the stored login
            // key for this id are non-empty. Otherwise both values stay "".
            if (loginType == 0 && LoginPreferences.getAppAccessToken() != "") {
                loginKey.element = LoginPreferences.getLoginKey(getActivityContext(), userId)
                if (loginKey.element != "") {
                    loginToken.element = LoginPreferences.getAppAccessToken()
                }
            }

            val request = getApiManager().requestAutoLogin(
                loginType,
                userId,
                null,
                franchiseCode,
                xmCdz,
                loginToken.element,
                loginKey.element,
                "",
                ""
            ).e(io.reactivex.rxjava3.schedulers.Schedulers.io())
            val observeOnRequest = q00.ObserveOnSingle(request, AndroidSchedulers.mainThread())
            // A successful response goes to LoginResponseHandler with the same credentials and
            // boxes, and an error goes to MultiActionLambda.
            val observer = k00.CallbackSingleObserver(
                LoginResponseHandler(loginToken, loginKey, franchiseCode, this, userId, loginType),
                MultiActionLambda(this, 0)
            )
            observeOnRequest.b(observer)
            addDisposable(observer)
            // Returning here skips the checkSplashDuration call below, so on this path the splash
            // does not finish from requestAutoLogin itself.
            return
        }
        checkSplashDuration(true)
    }

    /**
     * A null argument leaves the stored isFinishSplashApiCall flag unchanged, so a caller can
     * re-check the state without marking the API as finished.
     */
    fun checkSplashDuration(isFinishSplashApiCall: Boolean?) {
        Logger2.printDebug("mViewModel.adFlags.isCheckRooting :: ${mViewModel.adFlags.isCheckRooting}")
        Logger2.printDebug("mViewModel.adFlags.isCheckMinimumDuration :: ${mViewModel.adFlags.isCheckMinimumDuration}")
        Logger2.printDebug("mViewModel.adFlags.isFinishSplashApiCall :: ${mViewModel.adFlags.isFinishSplashApiCall}")
        if (isFinishSplashApiCall != null) {
            mViewModel.adFlags.isFinishSplashApiCall = isFinishSplashApiCall
        }

        // The rooting check comes first. When it is set, a non-cancelable dialog with only an OK
        // button is shown and the method returns, whatever the other flags say.
        if (mViewModel.adFlags.isCheckRooting) {
            val context = getActivityContext()
            val message = getActivityContext().getString(R.string.error_rooting)
            val positiveName = getActivityContext().getString(R.string.btn_ok)
            val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_Dialog_white))
            builder.setTitle(null)
            builder.setCancelable(false)
            builder.setMessage(message)
            builder.setPositiveButton(positiveName, SplashDialogClickListener(this))
            builder.setNegativeButton(null, null)
            builder.show()
            return
        }

        val data = mViewModel.adFlags
        // Both conditions are required. For example, if the minimum duration has passed but the
        // API has not finished, nothing happens, and a later call with true performs the
        // navigation.
        if (data.isCheckMinimumDuration && data.isFinishSplashApiCall) {
            // If CaptureConfig throws, capture is treated as allowed. The result is stored as
            // APP_GUIN_CAPTURE before ActMain opens.
            val isCaptureAllowed = try {
                CaptureConfig.getInstance().isCaptureAllowed()
            } catch (e: Exception) {
                true
            }

            PrefsHelper.getPrefs(this).edit().putBoolean("APP_GUIN_CAPTURE", isCaptureAllowed).apply()

            val freUser = PrefsUtil.mPreferences.getBoolean("FIRST_USER_CHECK", false)
            // isFirstAccess is true only when neither isLogin nor FIRST_USER_CHECK is set. With
            // isLogin false and FIRST_USER_CHECK true it is false.
            SearchCodeStore.isFirstAccess =
                if (!PrefsUtil.mPreferences.getBoolean("isLogin", false) && !freUser) true else false

            // The two branches differ only in the intent data: pendingUri from onNewIntent, or the
            // data of the intent that launched this activity. Both pass on the hashMap extra as it
            // stands, null when absent.
            if (pendingUri.isNotEmpty()) {
                val activity = getActivityContext()
                val uri = Uri.parse(pendingUri)
                val intent = Intent(activity, ActMain::class.java).apply {
                    this.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("hashMap", activity.intent.getSerializableExtra("hashMap"))
                    this.data = uri
                    putExtra("isInit", true)
                }
                Navigator.startActivityWithTransition(activity, intent, 6, true)
            } else {
                val activity = getActivityContext()
                val intent = Intent(activity, ActMain::class.java).apply {
                    this.flags = (Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                    putExtra("hashMap", activity.intent.getSerializableExtra("hashMap"))
                    this.data = activity.intent.data
                    putExtra("isInit", true)
                }
                Navigator.startActivityWithTransition(activity, intent, 6, true)
            }
        }
    }

    /**
     * The presenter is created once and reused on later calls. Each call inflates a new view,
     * fills it with the current web, chat and API domains, and wires the slot field and the two
     * direct-input buttons to the presenter.
     */
    fun showDevDomainDialog() {
        if (!::devDomainSettingManager.isInitialized) {
            devDomainSettingManager = DomainPresenter(getActivityContext(), getApiManager())
        }

        devDomainSettingManager.also { domainManager ->
            val context = domainManager.context
            val dlgView = View.inflate(context, R.layout.view_set_dev_slot, null)
            val tvWebDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvWebDomain)
            val tvWebChatDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvWebChatDomain)
            val tvApiGeneralDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvApiGeneralDomain)
            val tvApiPersonalDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvApiPersonalDomain)
            val tvApiCompanyDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvApiCompanyDomain)
            val tvApiCodeDomain = dlgView.findViewById<AppCompatTextView>(R.id.tvApiCodeDomain)
            val etSlot = dlgView.findViewById<AppCompatEditText>(R.id.etSlot)
            val btnDirectWebInput = dlgView.findViewById<AppCompatButton>(R.id.btnDirectWebInput)
            val btnDirectChatInput = dlgView.findViewById<AppCompatButton>(R.id.btnDirectChatInput)

            btnDirectWebInput.setOnClickListener(DomainDialogClickListener(domainManager, 0))
            btnDirectChatInput.setOnClickListener(ChatDomainClickListener(domainManager))

            tvWebDomain.text = getBaseUrl()
            tvWebChatDomain.text = ChatManager.getChatDomain()
            tvApiGeneralDomain.text = domainManager.apiManager.getApiGeneralDomain()
            tvApiPersonalDomain.text = domainManager.apiManager.getApiPersonalDomain()
            tvApiCompanyDomain.text = domainManager.apiManager.getApiCompanyDomain()
            tvApiCodeDomain.text = domainManager.apiManager.getApiCodeDomain()

            // The watcher receives all six domain views together with the presenter, so text typed
            // in the slot field reaches both.
            etSlot.addTextChangedListener(
                DomainWatcher(
                    tvWebDomain,
                    tvWebChatDomain,
                    tvApiGeneralDomain,
                    domainManager,
                    tvApiPersonalDomain,
                    tvApiCompanyDomain,
                    tvApiCodeDomain,
                )
            )

            etSlot.setOnEditorActionListener(DomainItemClickListener(domainManager))

            val positiveName = context.getString(R.string.btn_ok)
            val builder = AlertDialog.Builder(ContextThemeWrapper(context, R.style.AppTheme_Dialog_white))
            builder.setCancelable(true)
            builder.setView(dlgView)
            builder.setPositiveButton(positiveName, ViewDismissListener(domainManager, dlgView))
            // The dialog is shown as cancelable and then made non-cancelable, so back and outside
            // touches do not close it and only the OK button does. It is stored on the presenter
            // so onDestroy can dismiss it before the window goes away.
            val dialog = builder.show()
            domainManager.dialog = dialog
            dialog.setCancelable(false)
        }
    }

    /**
     * Sets first_app_sync unconditionally, which ends the migration block in initViewModel for all
     * later launches. It then requires a network with capabilities. Offline, or any throwable
     * during the check, leads to the reload dialog with no timer and no request.
     */
    fun startIntro() {
        Logger2.printDebug("startintro")

        // 한번만 실행함.
        val editor = PrefsUtil.mPreferences.edit()
        editor.putBoolean("first_app_sync", true)
        editor.apply()

        val isEnableNetworkState = try {
            val cm = getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            if (cm.getNetworkCapabilities(cm.activeNetwork) == null) {
                Logger2.printDebug("isEnableNetworkState Device Offline")
                false
            } else {
                Logger2.printDebug("isEnableNetworkState Device Online")
                true
            }
        } catch (e: Throwable) {
            false
        }

        if (isEnableNetworkState) {
            val viewModel = mViewModel
            Logger2.printDebug("startSplashDurationCDT")
            // The timer is created once per view model and reused. onDestroy cancels it and sets
            // it to null, so a later start builds a fresh one.
            if (viewModel.splashTimer == null) {
                viewModel.splashTimer = SplashTimer(viewModel)
            }
            viewModel.splashTimer?.start()

            val apiManager = getApiManager()
            val isCheckRooting = mViewModel.adFlags.isCheckRooting
            Logger2.debug("ApiManager", "requestAppStart")
            val requestAppStart = RequestAppStart()
            requestAppStart.setAppTypeAndroid()
            requestAppStart.appVersion = DeviceInfo.getVersionName()
            requestAppStart.deviceKind = AppPrefs.getDeviceModel()
            requestAppStart.uuid = DeviceInfo.getDeviceId()
            // An unset push token or a read failure both send "" as deviceToken.
            val pushToken = try {
                var token = PrefsUtil.mPreferences.getString("registration_id", "") ?: ""
                if (token.isEmpty()) {
                    Logger2.info("FcmManager", "Registration not found.")
                    token = ""
                }
                token
            } catch (e: Exception) {
                ""
            }
            requestAppStart.deviceToken = pushToken
            requestAppStart.appKeyNo = AppPrefs.getAppKey()
            // Uses the rooting flag read before the request was built, sent as "1" or "0".
            requestAppStart.isRooting = if (isCheckRooting) "1" else "0"
            requestAppStart.deviceVersion = AppPrefs.getOsVersion()

            val request = apiManager.apiHttpsMsaGeneralService.requestAppStart(requestAppStart).e(io.reactivex.rxjava3.schedulers.Schedulers.io())
            val observeOnRequest = q00.ObserveOnSingle(request, AndroidSchedulers.mainThread())
            // A successful app-start response goes to SplashResponseHandler, and an error goes to
            // ThrowableLogOrTimingHandler.
            val observer = k00.CallbackSingleObserver(SplashResponseHandler(this, 0), ThrowableLogOrTimingHandler(0))
            observeOnRequest.b(observer)
            addDisposable(observer)
        } else {
            Navigator.showReloadDialog(
                getActivityContext(),
                getActivityContext().getString(R.string.msg_error_api_not_connect)
            )
        }
    }

    /**
     * Clears the cached code and name lists in SearchCodeStore and resets order to "" before the
     * base class runs, so each splash starts with no cached search codes.
     */
    override fun beforeCreate(savedInstanceState: Bundle?): Boolean {
        SearchCodeStore.areaCodes = null
        SearchCodeStore.areaNames = null
        SearchCodeStore.hopeJobCodes = null
        SearchCodeStore.hopeJobNames = null
        SearchCodeStore.dJobTypeCodes = null
        SearchCodeStore.dJobTypeNames = null
        SearchCodeStore.subwayNames = null
        SearchCodeStore.subwayValues = null
        SearchCodeStore.univNames = null
        SearchCodeStore.univValues = null
        SearchCodeStore.preferNames = null
        SearchCodeStore.order = ""
        super.beforeCreate(savedInstanceState)
        return true
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results that arrive after the activity has died or begun finishing are ignored, so no
        // toast or request starts on a dead screen.
        if (!isActivityAlive() || getActivityContext().isFinishing) {
            return
        }

        if (requestCode == 1) {
            val cmgr = getActivityContext().getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            // Checks user choice for App Data Saver
            if (cmgr.isActiveNetworkMetered &&
                cmgr.restrictBackgroundStatus != ConnectivityManager.RESTRICT_BACKGROUND_STATUS_WHITELISTED
            ) {
                val context = getActivityContext()
                val text = getActivityContext().getString(R.string.alert_d_saver_t)
                Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            }

            startIntro()
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back presses do nothing here either, matching the callback registered in initViewModel.
     */
    @Deprecated("Deprecated in Java")
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
    }

    override fun onDestroy() {
        if (::devDomainSettingManager.isInitialized) {
            val domainManager = devDomainSettingManager
            // The domain dialog is dismissed only if it is still showing. This avoids leaking its
            // window when the activity is destroyed.
            if (domainManager.dialog?.isShowing == true) {
                domainManager.dialog?.dismiss()
            }
        }

        val viewModel = mViewModel
        Logger2.printDebug("releaseSplashDurationCDT")
        // Cancelling and clearing the timer stops it from firing after the activity is gone.
        viewModel.splashTimer?.cancel()
        viewModel.splashTimer = null

        super.onDestroy()
    }

    override fun onNewIntent(intent: Intent) {
        Logger2.printDebug("data :: ${intent.data}")
        // Only an intent that carries data replaces pendingUri. An intent without data keeps any
        // link stored earlier.
        if (intent.data != null) {
            try {
                val uri = intent.data.toString()
                pendingUri = uri
            } catch (e: Throwable) {
                e.printStackTrace()
            }
        }
        super.onNewIntent(intent)
    }

    companion object {
        const val RQ_SPLASH_REQUEST_PERMISSION = 0
        const val NO_RESULT = 0
    }
}
