/*
 * Activity for a login entry screen that opens the chosen login route and then forwards the user
 * once login is detected. initViewModel turns the "param" intent extra into loginParam.
 * onViewReady handles button taps and opens the join web popup, the in-app login or a social
 * login, passing follow-up move data built from loginParam. checkLogin runs from onResume and from
 * request-code-0 results. When the "isLogin" preference is true, it either finishes the activity
 * or opens menu 9094 with loginParam as JSON. loginChecked makes sure that forwarding happens only
 * once.
 */
package com.tellania.app.ui.calvabex

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import app.auth.model.CalvabexInitItem
import app.calvabex.chat.ChatRoomStateViewModel
import app.login.LoginAfterMoveMenu
import app.login.LoginBeforeInitData
import app.login.LoginMoveData
import app.navigation2.Navigator
import app.ui.base.BaseWebActivity
import com.tellania.app.R
import com.google.gson.Gson
import org.koin.androidx.viewmodel.ext.android.viewModel
import styleables.PrefsHelper

/** 기그몬 로그인 화면 */
class ActCalvabexLogin : BaseWebActivity() {

    /**
     * Koin resolves the view model lazily, on the first getViewModel call.
     */
    private val viewModelLazy: Lazy<ChatRoomStateViewModel> = viewModel()

    internal var loginParam: CalvabexInitItem? = null

    /**
     * Set the first time checkLogin sees a logged-in state, so later resumes or results don't
     * navigate again.
     */
    internal var loginChecked = false

    override fun getViewModel(): ChatRoomStateViewModel = viewModelLazy.value

    override fun onPageAction(sendObject: String, flag: Boolean) = Unit

    override fun getLayoutId(): Int = R.layout.activity_calvabex_login

    override fun getWebContainer(): FrameLayout? = null

    /**
     * A missing or empty "param" extra, JSON that fails to parse, or a null parse result all fall
     * back to a default CalvabexInitItem. After this runs, loginParam is never null.
     */
    override fun initViewModel(bundle: Bundle?) {
        val paramString = intent?.getStringExtra("param") ?: ""
        loginParam = if (paramString.isNotEmpty()) {
            try {
                Gson().fromJson(paramString, CalvabexInitItem::class.java) ?: CalvabexInitItem()
            } catch (e: Exception) {
                CalvabexInitItem()
            }
        } else CalvabexInitItem()
    }

    override fun onViewReady(view: View) {
        // A move is built only for position 1 or more, for example position 2 gives type 9094 with
        // the serialized param as moveUrl, which matches the menu checkLogin opens. Position 0 or
        // a null loginParam gives null, so no follow-up screen is passed on.
        val move = run {
            val data = loginParam ?: return@run null

            if (data.position >= 1) {
                LoginAfterMoveMenu(type = 9094, moveUrl = Gson().toJson(data))
            } else null
        }
        val initData = LoginBeforeInitData()

        when (view.id) {
            R.id.btnClose -> finish()
            R.id.btnCalvaBexJoin -> {
                // The openType value is appended with "&" directly after the URL returned here.
                val url = apiManager.getWebUrl("user-account/join")
                Navigator.openWebPopup(activityContext, activityContext.getString(R.string.login_str5), "$url&openType=calvabex", "")
            }
            R.id.btnCalvaBexLogin -> {
                // Only the in-app login gets initData wrapped with the move; the social buttons
                // below pass the move alone.
                Navigator.openLogin(activityContext, value = true, moveData = LoginMoveData(move, initData))
            }
            R.id.btnNaver -> {
                Navigator.openLoginExecution(activityContext, snsType = "NAVER", moveData = move)
            }
            R.id.btnGoogle -> {
                Navigator.openLoginExecution(activityContext, snsType = "GOOGLE", moveData = move)
            }
            R.id.btnKakao -> {
                Navigator.openLoginExecution(activityContext, snsType = "KAKAO", moveData = move)
            }
            R.id.btnFacebook -> {
                Navigator.openLoginExecution(activityContext, snsType = "FACEBOOK", moveData = move)
            }
            R.id.btnApple -> {
                Navigator.openLoginExecution(activityContext, snsType = "APPLE", moveData = move)
            }
        }
    }

    internal fun checkLogin() {
        // Stops repeat navigation, and any action on an activity that is already closing.
        if (loginChecked || activityContext.isFinishing) return
        if (PrefsHelper.getPreferences(activityContext).getBoolean("isLogin", false)) {
            loginChecked = true
            // A null loginParam counts as position 1 and reaches the null branch below, which
            // finishes. Position 0 finishes at once, and position 3 opens menu 9094.
            if ((loginParam?.position ?: 1) < 1) {
                activityContext.finish()
            } else {
                val param = loginParam
                if (param != null) {
                    Navigator.openMenu(
                        activityContext,
                        menuNo = 9094,
                        param = Gson().toJson(param),
                    )
                } else {
                    activityContext.finish()
                }
            }
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Only request code 0 triggers the login check; other codes go to the base class.
        if (requestCode == 0) {
            checkLogin()
        } else super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        // Also checks when the user comes back to this screen after logging in on another one.
        checkLogin()
    }
}
