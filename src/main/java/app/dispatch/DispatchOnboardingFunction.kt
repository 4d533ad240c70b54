/*
 * Bundles five callbacks selected by kind for onboarding and search screens. Kind 0 forwards an
 * Int to a static header helper. Kind 1 closes the first onboarding screen on a Close event. Kind
 * 2 sends a click event and opens login for individual or corporate members. Kind 3 tests whether
 * a collection contains the argument. Any other kind shows an error toast and finishes the code
 * search popup.
 */
package app.dispatch

import com.tellania.app.R
import com.tellania.app.ui.onboarding.FirstOnboardingActivity
import com.tellania.app.ui.onboarding.OnboardingViewModel
import com.tellania.app.ui.onboarding.v2.OnboardingSocialLoginActivity
import com.tellania.app.ui.search.ActCodeSearchPopup
import com.tnkfactory.ad.TnkRwdFilter
import com.tnkfactory.ad.basic.TnkBasicHeaderNoTitle
import member.MemberType
import app.navigation2.Navigator
import app.util.ToastMaker
import analytics.OnboardingStates
import app.util.ConsumableEvent

class DispatchOnboardingFunction(@JvmField val target: Any?, @JvmField val kind: Int) : (Any?) -> Any? {
    override fun invoke(arg: Any?): Any? {
        when (kind) {
            0 -> {
                val filter = target as TnkRwdFilter
                val value = arg as Int
                return TnkBasicHeaderNoTitle.a(filter, value)
            }
            1 -> {
                val activity = target as FirstOnboardingActivity
                val event = arg as ConsumableEvent<*>
                // A null consumed value means there is no event, so the callback returns Unit and
                // the activity stays open.
                val singleEvent = event.consume() as OnboardingViewModel.OnboardingEvent? ?: return Unit
                when (singleEvent) {
                    is OnboardingViewModel.OnboardingEvent.Close -> {
                        activity.finish()
                    }
                    else -> throw NoWhenBranchMatchedException()
                }
                return Unit
            }
            2 -> {
                val activity = target as OnboardingSocialLoginActivity
                val memberType = arg as MemberType
                // Only INDIVIDUAL leads to login type 0; every other member type takes the
                // corporate branch with type 1.
                if (memberType == MemberType.INDIVIDUAL) {
                    // The analytics click event is sent before navigation in both branches.
                    OnboardingStates.loginStartId.sendClickEvent()
                    Navigator.openLogin(activity, type = 0)
                } else {
                    OnboardingStates.loginStartCorporate.sendClickEvent()
                    Navigator.openLogin(activity, type = 1)
                }
                return Unit
            }
            3 -> {
                val collection = target as Collection<*>
                // Returns a Boolean that contains decides with equals: for example, target
                // listOf(1, 2) with arg 2 gives true, and arg "2" gives false.
                return collection.contains(arg)
            }
            else -> {
                val activity = target as ActCodeSearchPopup
                val error = arg as Throwable
                // A null exception message falls back to the error_502 string resource, so the
                // toast always has text.
                ToastMaker.make(activity.activityContext, error.message ?: activity.activityContext.getString(R.string.error_502)).show()
                // The popup finishes right after the toast for every error.
                activity.activityContext.finish()
                return Unit
            }
        }
    }
}
