/*
 * Registers a Compose route on a NavGraphBuilder using the four transitions from a
 * NavigationTransition. The content is wrapped, bound to a destination created for the builder's
 * ComposeNavigator, given the transitions, and then built and added to the builder's destinations.
 */
package app.navigation.transition

import app.compose.ComposableLambda
import app.navigation.NavGraphBuilder
import app.navigation.NavigatorProvider
import app.navigation.compose.ComposeDestination
import app.navigation.compose.ComposeNavigator

object NavGraphExtensions {
    @JvmStatic
    fun NavGraphBuilder.composable(
        route: String,
        animation: NavigationTransition,
        content: ComposableLambda,
    ) {
        // Null transitions are copied to the destination as null.
        val enterTransition = animation.enterTransition
        val exitTransition = animation.exitTransition
        val popEnterTransition = animation.popEnterTransition
        val popExitTransition = animation.popExitTransition
        // ComposableContentWrapper masks the Int argument before it reaches content, while the
        // number and true go to ComposableLambda as given.
        val wrappedContent = ComposableLambda(1201961701, ComposableContentWrapper(content), true)
        // The cast throws if the provider's navigator registered under ComposeNavigator's name is
        // not a ComposeNavigator.
        val navigator = provider.getNavigator(
            NavigatorProvider.getNameForNavigator(ComposeNavigator::class.java)
        ) as ComposeNavigator
        val destination = ComposeDestination(navigator, route, wrappedContent)
        destination.enterTransition = enterTransition
        destination.exitTransition = exitTransition
        destination.popEnterTransition = popEnterTransition
        destination.popExitTransition = popExitTransition
        // The transitions are assigned before build(), so the destination added here is the one
        // that carries them.
        destinations.add(destination.build())
    }
}
