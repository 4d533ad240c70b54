/*
 * Shows the login list screen, built from the injected view model and eight callbacks, each of
 * which builds a handler from this activity and a fixed number. A page view is logged each time
 * the activity is created. On every resume the stored login flag is checked, so coming back from a
 * finished login flow closes this screen.
 */
package com.tellania.app.ui.onboarding.v2

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import analytics.GaPageView
import app.auth.callback.SplashActionHandler
import app.auth.callback.SplashAppleLoginAction
import app.dispatch.DispatchOnboardingFunction
import app.compose.ActionHandler
import handler.SocialLoginHandler
import app.belrinex.LoginAction
import app.belrinex.LoginOrSubscribeAction
import app.belrinex.OnboardingViewModel
import org.koin.android.ext.android.inject
import app.compose2.ListScreenContent
import app.util.PrefsUtil

class OnboardingSocialLoginActivity : ComponentActivity() {
    private val loginViewModel by inject<OnboardingViewModel>()
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This runs on every onCreate, so it also runs again when the activity is recreated.
        GaPageView.login.track()
        setContent {
            // The arguments are positional, so their order must match the parameter order of
            // ListScreenContent. SocialLoginHandler is passed as an object, not wrapped in a
            // lambda.
            ListScreenContent(
                loginViewModel,
                { SplashActionHandler(this, 3).invoke() },
                { DispatchOnboardingFunction(this, 2).invoke(it) },
                { LoginOrSubscribeAction(this, 0).invoke() },
                { ActionHandler(this, 1).invoke() },
                SocialLoginHandler(this, 3),
                { SplashAppleLoginAction(this, 3).invoke() },
                { LoginAction(this, 0).invoke() },
            )
        }
    }

    override fun onResume() {
        super.onResume()
        // A missing "isLogin" key counts as false, so the screen stays open.
        if (PrefsUtil.mPreferences.getBoolean("isLogin", false)) {
            finish()
        }
    }
}
