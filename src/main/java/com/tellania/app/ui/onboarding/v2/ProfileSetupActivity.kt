/*
 * Runs a two-step profile setup inside a Compose NavHost: a preference screen first, then keyword
 * selection. Both destinations share one injected WorkPreferenceViewModel, so choices made on the
 * first step are still there on the second. The keyword names are collected as state and passed
 * down. The system back press is swallowed by a callback registered in onCreate. In-screen back
 * pops the nav stack, and completing the setup finishes the whole activity.
 */
package com.tellania.app.ui.onboarding.v2

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.compose.BackHandler
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.rememberNavController
import app.ui.base.EdgeToEdgeComposeActivity
import app.belrinex.WorkPreferenceViewModel
import org.koin.android.ext.android.inject
import app.compose2.BelriNexScreen
import app.compose2.KeywordSelectionScreen
import app.compose2.handleAction

class ProfileSetupActivity : EdgeToEdgeComposeActivity<WorkPreferenceViewModel>() {

    /**
     * Injected through Koin; this single instance backs both destinations.
     */
    val viewModel: WorkPreferenceViewModel by inject()

    // Consumes the system back press so it does nothing on this screen
    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {}
    }

    @Composable
    override fun composeContent() {
        // This handler is disabled, so it never intercepts anything, and back presses still reach
        // backPressedCallback.
        BackHandler(enabled = false) {}
        val navController = rememberNavController()
        // Each new emission of keywordNames recomposes this content, so the keyword screen
        // receives the current list.
        val selectedKeywords by viewModel.keywordNames.collectAsState()
        NavHost(
            navController = navController,
            startDestination = "job_preference",
        ) {
            // Route strings must match the navigate calls and startDestination exactly, or
            // navigation to them fails.
            animatedComposable("job_preference") {
                BelriNexScreen(viewModel) {
                    // This pushes "keyword" on top of "job_preference", which is why popBackStack
                    // in onBack returns here.
                    navController.navigate("keyword")
                }
            }

            animatedComposable("keyword") {
                KeywordSelectionScreen(
                    viewModel = viewModel,
                    selectedKeywords = selectedKeywords,
                    onAction = { action ->
                        navController.handleAction(action)
                    },
                    onBack = {
                        navController.popBackStack()
                    },
                    onProfileSetupComplete = {
                        finish()
                    }
                )
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The callback is tied to this activity's lifecycle. Because it is enabled, the default
        // back behaviour of finishing the activity never runs.
        onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }
}
