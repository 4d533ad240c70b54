/*
 * Routes one stored target to one of several actions chosen by an integer kind, so a single class
 * can serve as different zero-argument callbacks. Each instance pairs a target with a kind.
 * Calling it casts the target to the type that kind expects and either performs a side effect or
 * returns the result of a library call.
 */
package app.auth.callback

import android.content.Intent
import analytics.HomeScreenStates
import analytics.OnboardingStates
import app.navigation2.Navigator
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import com.tellania.app.ui.splash.ActSplash
import com.braze.models.push.BrazeNotificationPayload
import com.braze.push.BrazeNotificationFactory

/**
 * target must have the runtime type cast for kind, otherwise invoke throws ClassCastException.
 * Kinds 0, 3 and 4 act on an activity or callback, and kinds 1, 2 and every other value pass
 * target to a library call.
 */
class SplashActionHandler(
    private val target: Any?,
    private val kind: Int
) : Function0<Any?> {

    /**
     * Kinds 1, 2 and the else branch return the library call's result. Kinds 0, 3 and 4 fall
     * through to return Unit.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                val activity = target as ActSplash

                activity.checkSplashDuration(true)
            }

            1 -> {
                val appId = target as String
                return com.braze.models.outgoing.event.a_2.n(appId)
            }

            2 -> {
                val payload = target as BrazeNotificationPayload
                return BrazeNotificationFactory.a(payload)
            }
            3 -> {
                val activity = target as OnboardingSocialLoginActivity

                OnboardingStates.loginStartClose.sendClickEvent()
                // The click event is sent before navigation starts, so it is recorded even if the
                // transition fails.
                Navigator.startActivityWithTransition(
                    activity,
                    Intent(activity, ProfileSetupActivity::class.java),
                    5,
                    false
                )
            }

            4 -> {
                // This is an unchecked cast, so only the function type is verified at runtime.
                val callback = target as () -> Unit
                HomeScreenStates.regionSettingsClose.sendClickEvent()
                callback.invoke()
            }

            else -> {
                val manager = target as com.braze.managers.o0_2
                return com.braze.managers.s0_2.a(manager)
            }
        }
        return Unit
    }
}
