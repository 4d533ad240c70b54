/*
 * Holds the optional transition factories for a navigation destination: enter, exit, pop-enter and
 * pop-exit. Each one maps a transition scope to a transition, and NavGraphExtensions passes a null
 * factory to the destination as it is.
 */
package app.navigation.transition

import app.animation.EnterTransition
import app.animation.ExitTransition
import app.animation.NavigationTransitionScope
import app.navigation.NavBackStackEntry

data class NavigationTransition(
    val enterTransition: ((NavigationTransitionScope<NavBackStackEntry>) -> EnterTransition)?,
    val exitTransition: ((NavigationTransitionScope<NavBackStackEntry>) -> ExitTransition)?,
    val popEnterTransition: ((NavigationTransitionScope<NavBackStackEntry>) -> EnterTransition)?,
    val popExitTransition: ((NavigationTransitionScope<NavBackStackEntry>) -> ExitTransition)?
)
