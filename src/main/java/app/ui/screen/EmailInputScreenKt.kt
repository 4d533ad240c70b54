/*
 * Screen that collects an email address. EmailInputScreen reads the step counts and the email from
 * JoinViewModel as lifecycle-aware state and tracks a page view once. It routes system back to
 * onBack and hands everything to EmailInputScreenContent, writing edits into viewModel.emailState
 * and passing reqMemberRestriction as the verifier. The content composable keeps loading, error,
 * checking and message flags locally, reruns emailValidation whenever the email changes, and
 * derives the Next button's enabled state from those flags.
 */
@file:JvmName("EmailInputScreenKt")

package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.callback2.JoinViewModel
import app.ui.button.BottomButton
import app.ads.ui.TextField
import app.ads.ui.segmentedBar
import analytics.GaPageView
import theme.LocalTheme
import design.theme.Typography
import theme.Dimens
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import app.ui.topbar.JoinTopBar

@Composable
fun EmailInputScreen(
    viewModel: JoinViewModel,
    onBack: () -> Unit,
    onNext: () -> Unit,
    onVerify: (String?) -> Unit,
) {

    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED, so these
    // values can lag the view model's flows while the screen is in the background.
    val maxStep = viewModel.maxStep.collectAsStateWithLifecycle()

    val currentStep = viewModel.currentStep.collectAsStateWithLifecycle()

    // Keyed on Unit, so the page view is tracked once each time the screen enters composition, not
    // on recomposition.
    LaunchedEffect(Unit) {
        GaPageView.memberEmailInput.track()
    }

    // Remembering on viewModel and onBack keeps one lambda instance across recompositions, so
    // BackHandler and the top bar get the same callback.
    val handleBack = remember(viewModel, onBack) { onBack }
    BackHandler(onBack = handleBack)

    EmailInputScreenContent(
        maxStep.value,
        currentStep.value,
        viewModel.email.collectAsStateWithLifecycle().value,
        { viewModel.emailState.value = it },
        handleBack,
        onNext,
        viewModel::reqMemberRestriction,
        onVerify
    )
}

/**
 * verifyEmail takes the email, a nullable second string and a result callback; emailValidation
 * always passes null as the second argument.
 */
@Composable
fun EmailInputScreenContent(
    currentStep: Int?,
    totalSteps: Int,
    email: String,
    onEmailChange: (String) -> Unit,
    onBack: () -> Unit,
    onNext: () -> Unit,
    verifyEmail: (String, String?, (Boolean, String?) -> Unit) -> Unit,
    onVerified: (String) -> Unit,
) {

    // These flags live only as long as this composition and return to their defaults when the
    // screen leaves it.
    val errorMessage = remember { mutableStateOf("") }
    val isLoading = remember { mutableStateOf(false) }
    val isError = remember { mutableStateOf(false) }
    val isChecking = remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Runs after the first composition, when focusRequester is already attached to the TextField
    // below, so the field gets focus on entry.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    // ------------------ 서버 검증 ------------------
    LaunchedEffect(email) {
        emailValidation(
            email, verifyEmail, isLoading,
            errorMessage, isChecking, isError
        )
    }

    // Recomputed on each recomposition from the snapshot flags, so a blank email, a pending load
    // or any visible error message keeps the button disabled.
    val isButtonEnabled = email.isNotBlank() &&
            isError.value &&
            errorMessage.value.isEmpty() &&
            !isLoading.value && isChecking.value

    // Remembered per focusManager so one handler instance is reused; pointerInput is keyed on
    // Unit, so its gesture coroutine is not restarted on recomposition.
    val pointerInputHandler = remember(focusManager) { FocusClearPointerHandler(focusManager) }

    // ------------------ UI ------------------
    Box(
        modifier = Modifier.fillMaxSize().background(Color.White)
            .statusBarsPadding().navigationBarsPadding().imePadding()
            .pointerInput(Unit, pointerInputHandler)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // The close button is wired to onNext, not onBack.
            JoinTopBar(
                showBackButton = true,
                showCloseButton = true,
                onBackClick = onBack,
                onCloseClick = onNext
            )

            // !! throws NullPointerException when currentStep is null, so callers must supply a
            // step.
            segmentedBar(currentStep!!, totalSteps)

            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.verticalPadding),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text(
                    text = "이메일을 입력해 주세요",
                    color = LocalTheme.current.textPrimary,
                    style = Typography.title
                )
                Text(
                    text = "사용하실 이메일을 입력해 주세요.",
                    color = LocalTheme.current.textSecondary,
                    style = Typography.caption
                )
            }

            // Error styling follows whether errorMessage is non-empty, not the isError flag.
            TextField(
                placeholder = "이메일",
                value = email,
                onValueChange = onEmailChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.sectionSpacing),
                keyboardType = KeyboardType.Email,
                imeAction = ImeAction.Done,
                isError = errorMessage.value.isNotEmpty(),
                errorMessage = errorMessage.value,
                focusRequester = focusRequester
            )
        }

        BottomButton(
            text = "다음",
            onClick = { if (isButtonEnabled) onVerified(email) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(bottom = Dimens.verticalPadding),
            enabled = isButtonEnabled
        )
    }
}
