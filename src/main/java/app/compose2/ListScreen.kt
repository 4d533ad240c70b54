/*
 * Builds a full-screen onboarding screen in which a wrapper pulls the intro pages from the view
 * model and passes them, with every callback, to ListContent. ListContent places a fixed header
 * panel above a scrolling column that holds a page carousel, its indicators, the sign-in options
 * and two auth buttons. The only state is the selected page index. The carousel writes it and the
 * indicators read it, so the dots recompose in step with the visible page. System back and the
 * header's skip action both end in onSkipClick.
 */
@file:JvmName("ListScreen")

package app.compose2

import app.compose.wrappers.drawPanel
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import design.theme.ThemeSpacing
import app.belrinex.OnboardingViewModel
import app.ads.ui.animatedIndicators
import app.ads.ui.authButtons
import app.ads.ui.pageCarousel
import model.FeatureCardData
import z9.signInOptions

/**
 * Calls getIntroPages() each time this composable recomposes and forwards all eight callbacks
 * unchanged, so the list shown always comes from the view model at that moment.
 */
@Composable
fun ListScreenContent(
    viewModel: OnboardingViewModel,
    onSkipClick: () -> Unit,
    onSeeAllClick: (Boolean) -> Unit,
    onGoogleSignIn: () -> Unit,
    onAppleSignIn: () -> Unit,
    onSignIn: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    ListContent(
        items = viewModel.getIntroPages(),
        onSkipClick = onSkipClick,
        onSeeAllClick = onSeeAllClick,
        onGoogleSignIn = onGoogleSignIn,
        onAppleSignIn = onAppleSignIn,
        onSignIn = onSignIn,
        onTermsClick = onTermsClick,
        onPrivacyClick = onPrivacyClick
    )
}

/**
 * The items list drives both the carousel pages and the indicator count. The page index starts at
 * 0 and survives recomposition through remember.
 */
@Composable
fun ListContent(
    items: List<FeatureCardData>,
    onSkipClick: () -> Unit,
    onSeeAllClick: (Boolean) -> Unit,
    onGoogleSignIn: () -> Unit,
    onAppleSignIn: () -> Unit,
    onSignIn: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit
) {
    // index of the carousel page that is currently shown
    val selectedPage = remember { mutableIntStateOf(0) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.Gray, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
    ) {
        // Intercepts the system back press while this screen is shown and treats it exactly like
        // tapping skip in the header.
        BackHandler { onSkipClick() }

        drawPanel(
            showDot = true,
            onSkipTapped = onSkipClick
        )

        // Only this inner column scrolls, so the header panel stays pinned while the carousel and
        // sign-in area can scroll on short screens.
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState())
        ) {
            // The carousel reports each newly shown page index, and writing it to the int state
            // triggers the indicators to recompose.
            pageCarousel(items, Modifier.fillMaxWidth()) { selectedPage.intValue = it }

            // Receives the page count and current index, for example 3 and 1 after the carousel
            // moves to the second of three pages.
            animatedIndicators(
                items.size,
                selectedPage.intValue,
                Modifier.fillMaxWidth().padding(vertical = 16.dp)
            )

            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = ThemeSpacing.contentPadding),
                contentAlignment = Alignment.Center
            ) {
                // The five lambdas are positional and share the same type, so their order must
                // match the parameter order of signInOptions. Nothing checks that Google, Apple,
                // sign-in, terms and privacy land in the right slots.
                signInOptions(
                    Modifier.fillMaxWidth(),
                    { onGoogleSignIn() },
                    { onAppleSignIn() },
                    { onSignIn() },
                    { onTermsClick() },
                    { onPrivacyClick() },
                    false,
                    0L
                )
            }

            Spacer(Modifier.height(ThemeSpacing.sectionSpacing))

            // Both buttons share one callback and differ only by the flag: the first passes true
            // to onSeeAllClick and the second passes false.
            authButtons(
                { onSeeAllClick(true) },
                { onSeeAllClick(false) },
                Modifier.padding(bottom = ThemeSpacing.sectionSpacing)
            )
        }
    }
}
