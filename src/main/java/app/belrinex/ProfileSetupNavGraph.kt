/*
 * Registers the profile setup flow's two screens on a navigation graph, first "job_preference" and
 * then "interest_keyword". Each destination pairs its route with a transition set and a
 * ComposableLambda wrapping the activity's screen content. Both screens get the activity and
 * navController, but only the second gets the shared uiState, so any state both screens rely on
 * has to pass through that object.
 */
package app.belrinex

import androidx.compose.runtime.MutableState
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import app.navigation.transition.DefaultExitTransition
import app.navigation.transition.NavGraphExtensions
import app.navigation.transition.NavTransitionFactory
import app.navigation.transition.NavigationTransition
import app.navigation.transition.SlideEnterTransition
import app.navigation.transition.SlideExitTransition
import app.navigation.transition.SlideOutTransition
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity.BelriNexScreenContent
import com.tellania.app.ui.onboarding.v2.ProfileSetupActivity.BelriNexSelectionContent
import composables.ComposableLambda

class ProfileSetupNavGraph(
    private val activity: ProfileSetupActivity,
    private val navController: NavHostController,
    private val uiState: MutableState<*>,
) : (NavGraphBuilder) -> Unit {

    override operator fun invoke(navGraphBuilder: NavGraphBuilder) {
        // The first screen gets a custom set of four transition objects, passed in the positional
        // order that NavigationTransition takes.
        val screenModifier =
            NavigationTransition(
                SlideOutTransition(),
                SlideEnterTransition(),
                DefaultExitTransition(1),
                SlideExitTransition(),
            )
        NavGraphExtensions.composable(
            navGraphBuilder,
            "job_preference",
            screenModifier,
            ComposableLambda(
                -1295578978,
                BelriNexScreenContent(activity, navController),
                true
            ),
        )
        // The second screen uses the factory's default transition set instead.
        val defaultTransition = NavTransitionFactory.create()
        NavGraphExtensions.composable(
            navGraphBuilder,
            "interest_keyword",
            defaultTransition,
            ComposableLambda(
                -1884050361,
                BelriNexSelectionContent(activity, navController, uiState),
                true
            ),
        )
    }
}
