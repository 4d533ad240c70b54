/*
 * Registers the join flow's five screens on a NavGraphBuilder in this order: name, id, e-mail,
 * password and phone verification. Each screen sits under a fixed route string that navigation
 * calls must match exactly. Every screen gets the same JoinViewModel, so the values typed on one
 * screen are the ones later read at sign-up. The first four screens share onNext, onInput and
 * navHostState, and each builds a fresh transition set from NavTransitionFactory. The phone screen
 * takes onFinish instead of navHostState and gets its own transition built from fade and slide
 * transitions.
 */
package app.callback2

import androidx.navigation.NavGraphBuilder
import app.navigation.transition.FadeTransition
import app.navigation.transition.NavGraphExtensions
import app.navigation.transition.NavTransitionFactory
import app.navigation.transition.NavigationTransition
import app.navigation.transition.SlideInLeftTransition
import app.navigation.transition.SlideInRightTransition

class JoinNavHostBuilder(
    val viewModel: JoinViewModel,
    val onNext: () -> Unit,
    val onInput: (Any?) -> Unit,
    val navHostState: n6.p0_2,
    val onFinish: () -> Unit,
) : (NavGraphBuilder) -> Unit {
    override fun invoke(value: NavGraphBuilder) {
        val composable1Transitions = NavTransitionFactory.create()
        val nameInput = SheetEnterAnimation(viewModel, onNext, onInput, navHostState)
        NavGraphExtensions.composable(
            value,
            "name_input",
            composable1Transitions,
            q1.ComposableLambdaInstance(-1772892161, nameInput, true)
        )
        val composable2Transitions = NavTransitionFactory.create()
        val idInput = SheetRouteAnimation(viewModel, onNext, onInput, navHostState)
        NavGraphExtensions.composable(
            value,
            "id_input",
            composable2Transitions,
            q1.ComposableLambdaInstance(1031523368, idInput, true)
        )
        val composable3Transitions = NavTransitionFactory.create()
        val emailInput = SheetPopAnimation(viewModel, onNext, onInput, navHostState)
        NavGraphExtensions.composable(
            value,
            "email_input",
            composable3Transitions,
            q1.ComposableLambdaInstance(-2081211193, emailInput, true)
        )
        val composable4Transitions = NavTransitionFactory.create()
        val passwordInput = SheetDismissAnimation(viewModel, onNext, onInput, navHostState)
        NavGraphExtensions.composable(
            value,
            "password_input",
            composable4Transitions,
            q1.ComposableLambdaInstance(-898978458, passwordInput, true)
        )
        // Only this route spells out its transitions instead of taking the factory's set.
        val composable5Transitions = NavigationTransition(
            FadeTransition(),
            SlideInLeftTransition(),
            g1.n0_2(1),
            SlideInRightTransition()
        )
        // onFinish reaches only this screen, the last one registered in the flow.
        val phoneVerification = PhoneVerificationRoute(viewModel, onNext, onFinish, onInput)
        NavGraphExtensions.composable(
            value,
            "phone_verification",
            composable5Transitions,
            q1.ComposableLambdaInstance(283254277, phoneVerification, true)
        )
    }
}
