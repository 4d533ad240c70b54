/*
 * Click handler taking no arguments; kind is only stored, and target is resolved at click time,
 * not at construction.
 */
package handler

import analytics.OnboardingStates
import app.navigation2.Navigator
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity

/**
 * The onboarding login's Google button (kind 3), like its Kakao, Naver, Apple and Facebook
 * siblings: the start event goes out, then the login execution opens for Google.
 */
class SocialLoginHandler(private val target: Any, private val kind: Int) : () -> Unit {
    override fun invoke() {
        // Any target other than OnboardingSocialLoginActivity throws ClassCastException here,
        // before the event is sent.
        val activity = target as OnboardingSocialLoginActivity
        OnboardingStates.loginStartGoogle.sendClickEvent()
        Navigator.openLoginExecution(activity, snsType = "GOOGLE")
    }
}
