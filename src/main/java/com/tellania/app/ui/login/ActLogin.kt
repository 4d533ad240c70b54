/*
 * Runs the login screen. It reads the app type and device id from the launching intent, restores
 * or receives the prefilled member type, ID and move data, and hosts six Compose views that each
 * render one part of the form against the shared LoginViewModel. Event-bus events and the result
 * of the login-execution screen feed back into the view model: they clear the held password or
 * fetch a new captcha. checkCaptchaStatus runs at setup and after a cleared captcha, using a
 * five-minute window stored in preferences. For a nonzero app type with an existing login,
 * autoLogin signs in through one of two API calls and finishes.
 */
package com.tellania.app.ui.login

import app.recent.LoginPreferences
import app.recent.SavedItemStore
import analytics.GaPageView
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.base.BaseWebActivity
import app.search2.SearchCodeStore
import com.tellania.app.R
import com.tellania.app.ui.splash.ActSplash
import com.google.gson.Gson
import app.data.AppPrefs
import app.ui.callback.WebViewToolbarViewModel
import app.ui.binding.LoginFragmentBinding2
import app.search2.AlertDialogFactory
import auth.ui.ClearCaptcha
import auth.ui.ClearPW
import auth.ui.EventBus
import auth.ui.RefreshCaptcha
import auth.ui.ShowHidePW
import app.audience.SelectableItem
import app.callback2.LoginType
import app.login.LoginAfterMoveMenu
import app.login.LoginMoveData
import app.navigation2.Navigator
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper
import app.ui.compose2.AppTheme
import app.util.Logger2
import app.util.PrefsUtil
import app.login2.LoginViewModel
import app.compose.lambdas.ResponseHandler
import androidx.compose.ui.platform.ViewCompositionStrategy
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers

/**
 * Fills in the BaseWebActivity hooks: the layout id, the view model that also serves as the
 * toolbar model, a null web container, a pre-create check and a dispatcher in onViewReady that
 * switches on view ids.
 */
class ActLogin :
    BaseWebActivity(), TextWatcher {

    companion object {
        /** The class-init marker that the merged login callbacks read. */
        const val NO_SELECTION = 0

        @JvmStatic
        fun onPasswordChanged(login: ActLogin, password: String) {
            login.clearPassword()
            login.passwordChars = password.toCharArray()
            login.loginViewModel.isClear.value = password.isNotEmpty()
        }
    }

    /**
     * Holds the screen to open after login. It is parsed from the MOVE_DATA JSON in
     * handleArguments and written back as JSON in onSaveInstanceState, so it survives recreation.
     */
    private var moveData: LoginMoveData? = null
    /**
     * Read from the "param" key and passed as param to every login and join screen opened from
     * onViewReady. It is also saved with the instance state.
     */
    var hasParam = false
    @JvmField
    var captchaPopup: PopupWindow? = null
    private var dismissPopup: PopupWindow? = null
    /**
     * Holds the password as a char array so it can be zero-filled. onPasswordChanged fills it, and
     * clearPassword overwrites and nulls it.
     */
    var passwordChars: CharArray? = null

    /**
     * This class only ever sets it to true, the first time a login-execution result reports that a
     * captcha is required.
     */
    var captchaPassed = false

    /**
     * Resolved by Koin on first access. getViewModel also returns it, so the toolbar and the login
     * form share one instance.
     */
    val loginViewModel: LoginViewModel by viewModel()

    /**
     * Null when no move data was passed or the move data has no menu. It is forwarded to the SNS,
     * saved-ID and personal join screens.
     */
    val moveLoginInfo: LoginAfterMoveMenu?
        get() = moveData?.loginAfterMoveMenu

    /**
     * Casts whatever binding the base class inflated. A binding of another type would throw
     * ClassCastException here.
     */
    override val binding: LoginFragmentBinding2 get() = getBinding2() as LoginFragmentBinding2

    override fun getLayoutId(): Int {
        return R.layout.activity_login
    }

    override fun getViewModel(): WebViewToolbarViewModel {
        return loginViewModel
    }

    override fun getWebContainer(): FrameLayout? {
        return null
    }

    /**
     * Order matters. initData sets appType and isLoggingIn before handleArguments, which reads
     * appType for its defaults and may call autoLogin. A saved-state bundle takes precedence over
     * the intent extras.
     */
    override fun initViewModel(savedInstanceState: Bundle?) {
        Logger2.debug("savedInstanceState?.isEmpty :: ${savedInstanceState?.isEmpty}")
        Logger2.debug("intent.extras?.isEmpty :: ${intent.extras?.isEmpty}")
        Logger2.debug("intent.extras :: ${intent.extras}")

        initData()
        handleArguments(savedInstanceState ?: intent.extras)

        // A failing subscription is only printed, so the Compose setup below still runs.
        try {
            addDisposable(EventBus.observeEvents(ShowHidePW::class.java).subscribe { })
            // A failed attempt or a member-type change empties the password field; a cleared
            // captcha checks again whether the login needs one (CaptchaRecomposerFunction1 kind 1).
            addDisposable(EventBus.observeEvents(ClearPW::class.java).subscribe {
                loginViewModel.passwordValue.value = ""
                clearPassword()
            })
            addDisposable(EventBus.observeEvents(ClearCaptcha::class.java).subscribe { checkCaptchaStatus() })
        } catch (e: Exception) {
            e.printStackTrace()
        }

        // The same strategy is applied to all six Compose views. With Default, each composition is
        // disposed when its view leaves the window.
        val strategy = ViewCompositionStrategy.Default

        // Each Compose host gets this activity as the only argument to its content function.
        binding.composeBinding.composeView.setViewCompositionStrategy(strategy)
        binding.composeBinding.composeView.setContent {
            AppTheme {
                LoginTypeSelectorContent(this@ActLogin)
            }
        }

        binding.checkBinding.detailView.composeFour.setViewCompositionStrategy(strategy)
        binding.checkBinding.detailView.composeFour.setContent {
            AppTheme {
                LoginIdFieldContent(this@ActLogin)
            }
        }

        binding.checkBinding.detailView.composeFive.setViewCompositionStrategy(strategy)
        binding.checkBinding.detailView.composeFive.setContent {
            AppTheme {
                PasswordFieldContent(this@ActLogin)
            }
        }

        binding.checkBinding.detailView.composeTwo.setViewCompositionStrategy(strategy)
        binding.checkBinding.detailView.composeTwo.setContent {
            AppTheme {
                PasswordConfirmFieldContent(this@ActLogin)
            }
        }

        // A RefreshCaptcha event fetches a new captcha through requestLoginCaptcha.
        addDisposable(EventBus.observeEvents(RefreshCaptcha::class.java).subscribe { requestLoginCaptcha() })

        GaPageView.login.track()

        // 초기 상태 확인
        checkCaptchaStatus()

        // composeOne hosts the login button. Its enabled flag follows _isLoginButtonEnabled,
        // observed with this activity as lifecycle owner.
        loginViewModel._isLoginButtonEnabled.observe(this) { isEnabled: Boolean ->
            binding.checkBinding.detailView.composeOne.isEnabled = isEnabled
        }
        // Both the dropdown state and the selected franchise affect the ID-field border, so a
        // change to either reruns updateIdFieldBackground.
        loginViewModel.isDropdownOpen.observe(this) {
            updateIdFieldBackground()
        }
        loginViewModel.selectedFranchise.observe(this) {
            updateIdFieldBackground()
        }

        binding.checkBinding.detailView.composeOne.setViewCompositionStrategy(strategy)
        binding.checkBinding.detailView.composeOne.setContent {
            AppTheme {
                LoginButtonContent(this@ActLogin)
            }
        }

        binding.checkBinding.detailView.composeThree.setViewCompositionStrategy(strategy)
        binding.checkBinding.detailView.composeThree.setContent {
            AppTheme {
                ErrorDialogContent(this@ActLogin)
            }
        }
    }

    /**
     * appType comes from the APP_TYPE extra. When that extra is 0 or missing, it comes from the
     * appType query parameter of the intent URI, and defaults to 0. For example, APP_TYPE 0 with
     * ?appType=21 gives 21. A non-numeric query value throws NumberFormatException, which the
     * outer try catches; that also skips the deviceId step.
     */
    fun initData() {
        Logger2.debug("APP_TYPE :: ${intent?.extras?.getInt("APP_TYPE")}")
        Logger2.debug("host :: ${intent?.data?.host}")
        Logger2.debug("data :: ${intent?.data}")

        try {
            loginViewModel.appType = (
                if (intent?.extras?.getInt("APP_TYPE") != null) {
                    if (intent?.extras?.getInt("APP_TYPE") == 0) {
                        if (intent?.data?.getQueryParameter("appType") != null) {
                            intent?.data?.getQueryParameter("appType")?.toInt() ?: 0
                        } else 0
                    } else { intent.extras?.getInt("APP_TYPE") ?: 0 }
                } else if (intent?.data?.getQueryParameter("appType") != null) {
                    intent?.data?.getQueryParameter("appType")?.toInt() ?: 0
                } else 0
            )
            Logger2.debug("appType :: ${loginViewModel.appType}")

            try {
                // The "key" extra takes precedence over the deviceId query parameter. The value is
                // an empty string when neither is present.
                loginViewModel.deviceId = if (intent?.extras?.getString("key") != null) {
                    intent?.extras?.getString("key") ?: ""
                } else if (intent?.data?.getQueryParameter("deviceId") != null) {
                    intent?.data?.getQueryParameter("deviceId") ?: ""
                } else {
                    ""
                }
                Logger2.debug("appKey :: ${loginViewModel.deviceId}")
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        } catch (t: Throwable) {
            t.printStackTrace()
        }

        // Auto-login is armed only for a nonzero app type with an existing login. handleArguments
        // checks this flag after applying the arguments.
        loginViewModel.isLoggingIn.value = loginViewModel.appType != 0 && LoginPreferences.isLoggedIn()

    }

    /**
     * Reapplies the new intent's extras to the form, which may also trigger autoLogin. initData
     * isn't rerun, so appType and deviceId keep the values from the first intent.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        handleArguments(intent.extras)
    }

    /**
     * The check is skipped when auto-login applies, or when SNS accounts exist and count is 2.
     * Within the window it calls setSaveIdVisible(true) and fetches a captcha directly. Otherwise
     * it asks the server, sending PERSONAL for count 0 and CORPORATION for any other value,
     * including null.
     */
    private fun checkCaptchaStatus() {
        Logger2.debug("memberType :: ${loginViewModel.count.value.toString()}")

        if (LoginPreferences.isLoggedIn() && loginViewModel.appType != 0) {
            return
        }

        if (loginViewModel.hasSnsAccounts.value == true && loginViewModel.count.value == 2) {
            return
        }

        // 최근 5분 이내에 캡차가 표시되었으면 바로 캡차를 요청
        val currentTime = System.currentTimeMillis()
        // A missing timestamp reads as 0, so diff is huge and the window check fails. A stamp set
        // 120000 ms ago gives a diff of 120000, which is below 300000 (five minutes), so the
        // captcha is requested.
        val showCaptchaClickTime = PrefsUtil.mPreferences.getLong("SHOW_CAPTCHA_AUMB324_TIME", 0L)
        val diff = currentTime - showCaptchaClickTime
        if (diff < (1000 * (60 * 5))) {
            loginViewModel.setSaveIdVisible(true)
            requestLoginCaptcha()
            return
        }
        val memberType = if (loginViewModel.count.value == 0) {
            "PERSONAL"
        } else {
            "CORPORATION"
        }

        // The response is observed on the main thread before updateCaptchaStatus applies it to the
        // view model. Errors are only printed.
        addDisposable(
            apiManager.requestCheckCaptchaStatus(memberType).observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                loginViewModel.updateCaptchaStatus(response)
            }, { error ->
                error.printStackTrace()
            })
        )
    }

    /**
     * Without an app key, the splash activity is started with CLEAR_TOP, SINGLE_TOP and NEW_TASK
     * and without data, and the method returns false instead of true.
     */
    override fun beforeCreate(savedInstanceState: Bundle?): Boolean {
        if (AppPrefs.getAppKey().isEmpty()) {
            startActivity(Intent(this@ActLogin, ActSplash::class.java).apply {
                flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                data = null
            })
            return false
        }

        return true
    }

    override fun onPageAction(sendObject: String, result: Boolean) {
    }

    /**
     * If the isLogin preference is already true, any result just runs autoLogin and returns,
     * skipping super. Otherwise only request code 4006 with RESULT_OK and non-null data is
     * inspected, and super is called afterwards.
     */
    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        if (PrefsHelper.getPreferences(activityContext).getBoolean("isLogin", false)) {
            autoLogin()
            return
        }
        if (requestCode == 4006 && resultCode == Activity.RESULT_OK && data != null) {
            val type = data.getIntExtra("type", 0)
            val value = data.getStringExtra("value") ?: ""

            // 캡챠 필요한지
            val isCaptcha = data.getBooleanExtra("CAPTCHA_RESULT", false)
            // A false "result" means the login did not complete: ClearPW empties the password, and
            // the error code decides the follow-up.
            val isCompleteCaptcha = data.getBooleanExtra("result", false)

            if (!isCompleteCaptcha) {
                EventBus.onNext(ClearPW())
                val error = data.getStringExtra("LOGIN_ERROR_CODE")
                // AUMB304 and AUMB305 post ClearCaptcha, which reruns checkCaptchaStatus. AUMB326
                // reapplies the current member type through updateLoginType. Other codes only
                // clear the password.
                when (error) {
                    "AUMB304", "AUMB305" -> {
                        EventBus.onNext(ClearCaptcha())
                    }
                    "AUMB326" -> {
                        loginViewModel.count.value?.let { memberType ->
                            loginViewModel.updateLoginType(memberType)
                        }
                    }
                    else -> {}
                }

                if (loginViewModel.isSaveIdVisible.value == true) {
                    loginViewModel.count.value
                }

                // Type 19 with a value saves that ID, switches to login type 1, prefills the ID
                // and hides the saved-ID state. Type 19 with an empty value clears the ID. Type 7
                // empties both the ID and the password.
                when (type) {
                    19 -> {
                        loginViewModel.loginIdValue.value = if (value.isNotEmpty()) {
                            SavedItemStore.save(activityContext, value, "")
                            loginViewModel.updateLoginType(1)
                            value
                        } else {
                            ""
                        }
                        loginViewModel.passwordValue.value = ""
                        loginViewModel.isSaveIdVisible.value = false
                    }
                    7 -> {
                        loginViewModel.loginIdValue.value = ""
                        loginViewModel.passwordValue.value = ""
                        loginViewModel.count.value
                    }
                }
            }

            // This is checked whether or not the login completed. When a captcha is required, the
            // saved-ID flag is set and a fresh captcha is requested.
            if (isCaptcha) {
                if (!captchaPassed) {
                    captchaPassed = true
                }
                loginViewModel.setSaveIdVisible(true)
                requestLoginCaptcha()
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun afterTextChanged(s: Editable?) { }

    /**
     * hideKeyboard is guarded so that clearing the password and dismissing the franchise popup
     * still run during teardown.
     */
    override fun onDestroy() {
        try {
            hideKeyboard()
        } catch (e: Exception) {
            e.printStackTrace()
        }
        // 비밀번호 메모리에서 제거
        clearPassword()

        dismissPopup?.dismiss()
        super.onDestroy()
    }

    /**
     * Writes the same keys that handleArguments reads (type, value, id, param and MOVE_DATA), so a
     * recreated activity restores the form through initViewModel.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putInt("type", loginViewModel.count.value ?: 0)
        outState.putBoolean(
            "value",
            loginViewModel.isRecentLoginSet.value ?: false
        )
        outState.putString(
            "id",
            loginViewModel.loginIdValue.value ?: ""
        )
        outState.putBoolean("param", hasParam)

        moveData?.let { moveData ->
            outState.putString("MOVE_DATA", Gson().toJson(moveData))
        }

        super.onSaveInstanceState(outState)
    }

    /**
     * Dispatches on view.id. Ids that aren't listed are ignored.
     */
    override fun onViewReady(view: View) {
        when (view.id) {
            R.id.btnClose -> {
                activityContext.finish()
            }
            // Each social button opens the login-execution screen with type 0 and its provider
            // name. Only snsType differs between the five calls.
            R.id.btnKakao -> {
                Navigator.openLoginExecution(
                    activityContext,
                    0,
                    snsType = "KAKAO",
                    param = hasParam,
                    value2 = loginViewModel.isCalvabex,
                    pValue = loginViewModel.appType != 0,
                    moveData = moveLoginInfo
                )
            }

            R.id.btnNaver -> {
                Navigator.openLoginExecution(activityContext, 0, snsType = "NAVER", param = hasParam, value2 = loginViewModel.isCalvabex, pValue = loginViewModel.appType != 0, moveData = moveLoginInfo)
            }
            R.id.btnGoogle -> {
                Navigator.openLoginExecution(activityContext, 0, snsType = "GOOGLE", param = hasParam, value2 = loginViewModel.isCalvabex, pValue = loginViewModel.appType != 0, moveData = moveLoginInfo)
            }

            R.id.btnFacebook -> {
                Navigator.openLoginExecution(activityContext, 0, snsType = "FACEBOOK", param = hasParam, value2 = loginViewModel.isCalvabex, pValue = loginViewModel.appType != 0, moveData = moveLoginInfo)
            }
            R.id.btnApple -> {
                Navigator.openLoginExecution(activityContext, 0, snsType = "APPLE", param = hasParam, value2 = loginViewModel.isCalvabex, pValue = loginViewModel.appType != 0, moveData = moveLoginInfo)
            }

            // Personal members (count 0) go to the native join flow. Any other count opens the
            // corporate join web page, with openType=calvabex appended when isCalvabex is set.
            R.id.btnReg -> {
                if (loginViewModel.count.value == 0) {
                    Navigator.openJoin(this, LoginType.DEFAULT, isFromOnboarding = loginViewModel.isFromOnboarding, loginAfterMoveMenu = moveLoginInfo)
                } else {
                    val makeUrl = StringBuilder()
                    makeUrl.append(apiManager.getWebUrl("user-account/join/corp"))
                    if (loginViewModel.isCalvabex) {
                        makeUrl.append("&openType=calvabex")
                    }
                    Navigator.openWebPopup(activityContext, activityContext.getString(R.string.login_str5), makeUrl.toString(), "")
                }
            }
            // The view tag holds the saved ID. Inside the five-minute captcha window, the tap only
            // prefills the ID field. Otherwise it finds the stored item whose decrypted value
            // equals the tag and logs in directly with type 1, passing the item's tag as encValue.
            // If nothing matches, nothing happens.
            R.id.btnSavedItem -> {
                val natId = view.tag.toString()

                val currentTime = System.currentTimeMillis()
                val showCaptchaClickTime = PrefsUtil.mPreferences.getLong("SHOW_CAPTCHA_AUMB324_TIME", 0L)
                val diff = currentTime - showCaptchaClickTime
                if (diff < (1000 * (60 * 5))) {
                    loginViewModel.loginIdValue.value = natId
                    loginViewModel.isSaveIdVisible.value = false
                } else {
                    val itemMenu = SavedItemStore.load(activityContext).find { item -> item.decrypt() == natId }
                    itemMenu?.let { item ->
                        Navigator.openLoginExecution(
                            activityContext, type = 1,
                            id = item.decrypt(),
                            encValue = item.tag,
                            param = hasParam,
                            pValue = loginViewModel.appType != 0,
                            moveData = moveLoginInfo,
                        )
                    }
                }
            }
            R.id.btnSavedDeleteItem -> {
                val natId = view.tag.toString()

                // The item is removed only on the positive button. Cancel and dismiss do nothing.
                AlertDialogFactory(activityContext).createWithPositiveNegative("\uc774 \uc544\uc774\ub514\ub97c \uc0ad\uc81c\ud560\uae4c\uc694?", getString(R.string.btn_ok), getString(R.string.btn_cancel), { _, _ ->
                    loginViewModel.removeItem(natId)
                }, { _, _ -> }, { })
            }
            R.id.btnCodeLogin -> {
                hideKeyboard()
            }
            // The find-ID and find-password pages get memberType PERSONAL for count 0 and
            // CORPORATION otherwise, the same mapping that checkCaptchaStatus uses.
            R.id.loginIdFind -> {
                Navigator.openWebPopup(activityContext, title = activityContext.getString(R.string.id_search_title), url = apiManager.getWebUrl("user-account/find/id${if (loginViewModel.count.value == 0) "?memberType=PERSONAL" else "?memberType=CORPORATION" }"))
            }
            R.id.loginPwdFind -> {
                Navigator.openWebPopup(activityContext, title = activityContext.getString(R.string.pw_search_title), url = apiManager.getWebUrl("user-account/find/password${if (loginViewModel.count.value == 0) "?memberType=PERSONAL" else "?memberType=CORPORATION" }"))
            }
            // The list opens only when cached lists exist. post defers the work until rightLayout
            // is laid out, so its width is known and can be used as the popup width.
            R.id.signup_text_input_job_category -> {
                if (!SearchCodeStore.cachedLists.isNullOrEmpty()) {
                    val layout = binding.checkBinding.detailView.rightLayout
                    layout.post {
                        val recyclerView = RecyclerView(this)
                        recyclerView.layoutManager = LinearLayoutManager(this)
                        recyclerView.adapter = FranchiseAdapter(ArrayList(SearchCodeStore.cachedLists.orEmpty())) { item ->
                            dismissPopup?.dismiss()
                            loginViewModel.updateFranchiseValue(item)
                            updateIdFieldBackground()
                        }
                        // A new focusable PopupWindow is built on each open and replaces the
                        // stored reference, so onDestroy and item clicks dismiss the latest one.
                        // Being focusable, it closes on an outside touch.
                        dismissPopup = PopupWindow(recyclerView, layout.width, ViewGroup.LayoutParams.WRAP_CONTENT, true)
                        dismissPopup?.showAsDropDown(layout)
                    }
                }
            }
            R.id.iv_captcha_reset -> {
                requestLoginCaptcha()
            }
        }
    }

    /**
     * On the main thread, each response goes to a ResponseHandler created for this activity with
     * the argument 1. Failures are only printed.
     */
    private fun requestLoginCaptcha() {
        addDisposable(
            apiManager.requestLoginCaptcha().observeOn(AndroidSchedulers.mainThread()).subscribe({ response ->
                ResponseHandler(this, 1)(response)
            }, { error ->
                error.printStackTrace()
            })
        )
    }

    /**
     * For a null or empty bundle, appType 23 presets login type 1 with recent login enabled; any
     * other appType presets type 0 with it disabled. A bundle is parsed when it has no
     * com.android.browser.headers bundle or a non-empty one. An empty headers bundle falls back to
     * the same defaults.
     */
    private fun handleArguments(bundle: Bundle?) {
        Logger2.debug("bundle?.isEmpty :: ${bundle?.isEmpty}")

        if (bundle != null && !bundle.isEmpty) {
            val tempBundle = bundle.getBundle("com.android.browser.headers")
            Logger2.debug("tempBundle :: $tempBundle")

            if (tempBundle == null || !tempBundle.isEmpty) {
                var id = bundle.getString("id")
                val type = bundle.getInt("type", 0)
                val enabled = bundle.getBoolean("value", false)
                hasParam = bundle.getBoolean("param", false)

                // A blank MOVE_DATA value is skipped, so move data parsed earlier, for example
                // before onNewIntent, is kept.
                bundle.getString("MOVE_DATA")?.takeIf { it.isNotEmpty() }?.let { jsonMoveData ->
                    moveData = Gson().fromJson(jsonMoveData, LoginMoveData::class.java)
                }

                moveData?.let {
                    loginViewModel.isTooltipDismissed.value = it.loginBeforeInitData?.isSNSConnect ?: false
                    loginViewModel.isCalvabex = it.loginBeforeInitData?.isCalvabex ?: false
                }

                // An explicit id takes precedence. Otherwise the move data's initId is used, or an
                // empty string.
                if (id.isNullOrEmpty()) {
                    id = moveData?.loginBeforeInitData?.initId ?: ""
                }

                val isFromOnboarding = bundle.getBoolean("IS_FROM_ONBOARDING", false)
                Logger2.debug("isFromOnBoarding :: $isFromOnboarding")
                loginViewModel.isFromOnboarding = isFromOnboarding

                loginViewModel.setRecentLoginVisible(type, id, enabled)
                loginViewModel.isTooltipDismissed.value == true
            } else if (loginViewModel.appType == 23) {
                loginViewModel.setRecentLoginVisible(1, "", true)
            } else {
                loginViewModel.setRecentLoginVisible(0, "", false)
            }
        } else if (loginViewModel.appType == 23) {
            loginViewModel.setRecentLoginVisible(1, "", true)
        } else {
            loginViewModel.setRecentLoginVisible(0, "", false)
        }

        // This runs last so that autoLogin sees the arguments already applied. The flag was set by
        // initData.
        if (loginViewModel.isLoggingIn.value == true) {
            autoLogin()
        }
    }

    /**
     * With appType 0 the activity just finishes. appType 21 logs in with the stored
     * login_enc_value. appType 23 refuses saved corp types 0 and 2 with a dialog whose OK finishes
     * the screen; otherwise it logs in with the saved password, social ID and corp-type name.
     * Success sets isLoggingIn and finishes. Other nonzero types only turn loading off.
     */
    private fun autoLogin() {
        if (loginViewModel.appType != 0) {
            loginViewModel.loading.value = false

            if (loginViewModel.appType == 21) {
                var tellaniaEncodedPassword = ""
                try {
                    tellaniaEncodedPassword = PrefsHelper.getPreferences(activityContext).getString("login_enc_value", "") ?: ""
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Failures are only printed, and the screen stays open with loading already turned
                // off.
                addDisposable(
                    apiManager.requestLoginWithTellaniaAppFromCalvabex(
                        tellaniaEncodedPassword,
                        loginViewModel.appType.toString(),
                        loginViewModel.deviceId
                    ).subscribe({
                        loginViewModel.isLoggingIn.value = true
                        finish()
                    }, { error ->
                        error.printStackTrace()
                    })
                )
            } else if (loginViewModel.appType == 23) {
                if (LoginPreferences.getSavedCorpType() == 0) {
                    AlertDialogFactory(activityContext).createWithOk(getString(R.string.msg_bossmon_login_error_individual)) { _, _ ->
                        hideKeyboard()
                        finish()
                    }
                } else if (LoginPreferences.getSavedCorpType() == 2) {
                    AlertDialogFactory(activityContext).createWithOk(getString(R.string.msg_bossmon_login_error_franchise)) { _, _ ->
                        hideKeyboard()
                        finish()
                    }
                } else {
                    addDisposable(
                        apiManager.requestLoginWithTellaniaAppFromBossmon(
                            LoginPreferences.getLoginPassword(activityContext),
                            loginViewModel.appType.toString(),
                            loginViewModel.deviceId,
                            LoginPreferences.getSocialId(activityContext),
                            when (LoginPreferences.getSavedCorpType()) {
                                0 -> {
                                    "PERSONAL"
                                }
                                1 -> {
                                    "CORPORATION"
                                }
                                2 -> {
                                    "FRANCHISE"
                                }
                                else -> {
                                    null
                                }
                            }
                        ).subscribe({
                            loginViewModel.isLoggingIn.value = true
                            finish()
                        }, { error ->
                            error.printStackTrace()
                        })
                    )
                }
            }
        } else {
            activityContext.finish()
        }
    }

    /**
     * The gray-300 border is used only when the dropdown is closed and no franchise with a
     * non-empty name is selected. Either an open dropdown or a named selection switches it to gray
     * 900.
     */
    fun updateIdFieldBackground() {
        val isFranchise = loginViewModel.isDropdownOpen.value == true
        val hasFranchiseName = (loginViewModel.selectedFranchise.value?.let { it.name.isNotEmpty() } ?: false)

        binding.checkBinding.detailView.rightLayout.setBackgroundResource(
            if (!isFranchise && !hasFranchiseName)  {
                R.drawable.line_gray_300_bg
            } else {
                R.drawable.line_gray_900_bg
            }
        )
    }

    /**
     * Overwrites every char with '0' before dropping the reference, so the array no longer holds
     * the password even if something else still refers to it. It then sets isClear to false.
     */
    fun clearPassword() {
        try {
            // 메모리에서 비밀번호 제거
            passwordChars?.let { chars ->
                java.util.Arrays.fill(chars, '0')
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        passwordChars = null
        loginViewModel.isClear.value = false
    }

    /**
     * On each touch-down, the raw touch point is compared with the focused view's global visible
     * rect, and the keyboard is hidden when the point lies outside. The event always goes on to
     * super, so the tap still reaches its target.
     */
    override fun dispatchTouchEvent(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN) {
            val v = currentFocus ?: return super.dispatchTouchEvent(event)
            val outRect = Rect()
            v.getGlobalVisibleRect(outRect)

            if (!outRect.contains(event.rawX.toInt(), event.rawY.toInt())) {
                hideKeyboard()
            }
        }
        return super.dispatchTouchEvent(event)
    }

    /**
     * The adapter is an inner class so that onBindViewHolder can read selectedFranchise. The row
     * whose code matches the current selection gets the highlight colours.
     */
    inner class FranchiseAdapter(val items: ArrayList<SelectableItem>,
                                 val onItemClick: (SelectableItem) -> Unit) : RecyclerView.Adapter<FranchiseAdapter.FranchiseViewHolder>() {

        override fun onCreateViewHolder(
            parent: ViewGroup,
            viewType: Int
        ): FranchiseViewHolder {
            val view = LayoutInflater.from(parent.context).inflate(R.layout.item_franchise_list, parent, false)
            return FranchiseViewHolder(
                view
            )
        }

        override fun onBindViewHolder(
            holder: FranchiseViewHolder,
            position: Int
        ) {
            val item = items[position]
            holder.nameText.text = item.name

            // Both branches set the text colour and the background, so a recycled row doesn't keep
            // an earlier highlight.
            if (loginViewModel.selectedFranchise.value?.code == item.code) {
                holder.nameText.setTextColor(Color.parseColor("#FF6D12"))
                holder.itemView.setBackgroundColor(Color.parseColor("#FBF4EF"))
            } else {
                holder.nameText.setTextColor(holder.itemView.context.getColor(R.color.t_gray_900))
                holder.itemView.setBackgroundColor(Color.WHITE)
            }

            // The listener is set again on each bind, so a recycled row always reports its current
            // item.
            holder.itemView.setOnClickListener { onItemClick(item) }
        }

        override fun getItemCount(): Int {
            return items.size
        }

        inner class FranchiseViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val nameText: TextView = view.findViewById(R.id.tv_name)
        }
    }
}
