/*
 * Registers a navigation destination whose page slides in and out sideways in both directions.
 */
package com.tellania.app.ui.onboarding.v2

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.slideInHorizontally
import androidx.compose.animation.slideOutHorizontally
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

/**
 * Missing from the first commit, written from its callers (the profile setup and join flows): a
 * destination whose page slides in from the right when opened and back out to the right when popped.
 */
fun NavGraphBuilder.animatedComposable(
    route: String,
    content: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit,
) {
    // The offsets are whole widths: a forward push brings the new page in from the right while the
    // old page leaves to the left, and a pop reverses both, so the returning page comes in from
    // the left and the popped one goes out to the right.
    composable(
        route = route,
        enterTransition = { slideInHorizontally { it } },
        exitTransition = { slideOutHorizontally { -it } },
        popEnterTransition = { slideInHorizontally { -it } },
        popExitTransition = { slideOutHorizontally { it } },
        content = content,
    )
}
