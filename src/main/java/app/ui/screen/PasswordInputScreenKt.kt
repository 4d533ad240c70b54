/*
 * Renders a password entry step with a step bar. PasswordInputScreen collects flows from
 * JoinViewModel and passes them, with lambdas that write back to it, to PasswordInputField, which
 * keeps only local UI state. The field enables the bottom button when the password is non-blank,
 * differs from passwordCheck and no error text is set; pressing it calls onPasswordComplete with
 * the password. The system back press and the top bar's back button share one remembered action,
 * and a tap anywhere on the screen clears focus.
 */
@file:JvmName("PasswordInputScreenKt")

package app.ui.screen

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import app.ui.topbar.JoinTopBar
import app.ui.button.BottomButton
import app.ads.ui.TextField
import app.ads.ui.segmentedBar
import theme.LocalTheme
import theme.Dimens
import design.theme.Typography
import app.callback2.JoinViewModel

@Composable
fun PasswordInputScreen(
    viewModel: JoinViewModel, onBack: () -> Unit, onNext: () -> Unit,
    onPasswordComplete: (String) -> Unit
) {
    // The collected flows feed PasswordInputField positionally: the typed password, maxStep,
    // currentStep, and the email as passwordCheck.
    val phone by viewModel.password.collectAsStateWithLifecycle()
    val isVerified by viewModel.maxStep.collectAsStateWithLifecycle()
    val isWaiting by viewModel.currentStep.collectAsStateWithLifecycle()
    val remainingTime by viewModel.email.collectAsStateWithLifecycle()

    LaunchedEffect(Unit) { }

    // onBack (the step's back action) moves the step back itself. Keying remember on both keeps
    // one lambda per viewModel/onBack pair across recompositions.
    val rememberOnBack = remember(viewModel, onBack) { { onBack() } }

    val gotoBackHandler = remember(rememberOnBack) { { rememberOnBack() } }
    // Sends the system back press to the same action as the top bar's back button.
    androidx.activity.compose.BackHandler(onBack = gotoBackHandler)

    // isTermsAgreed is read through .value here rather than collected like the other values; the
    // field uses it as isPasswordStrong to decide whether the typed text is shown, and its
    // visibility toggle calls triggerVerificationExpired.
    PasswordInputField(
        isVerified,
        isWaiting,
        phone, { viewModel.passwordState.value = it }, rememberOnBack, onNext, onPasswordComplete,
        remainingTime, viewModel.isTermsAgreed.value, { viewModel.triggerVerificationExpired() })
}
@Composable
fun PasswordInputField(
    maxStep : Int?, currentStep : Int, 
    password: String, onPasswordChange: (String) -> Unit,
    onBack: () -> Unit, onNext: () -> Unit, onPasswordComplete: (String) -> Unit,
    passwordCheck: String, isPasswordStrong: Boolean, onPasswordStrongStateChanged: () -> Unit,
) {
    // Holds the error text shown under the field; the field is in error only while this is
    // non-empty.
    var passwordText by remember { mutableStateOf("") }
    // Used to gate the bottom button together with password and passwordText; whether the typed
    // text is shown comes from isPasswordStrong instead.
    var isPasswordVisible by remember { mutableStateOf(false) }

    val focusManager = LocalFocusManager.current
    val focusRequester = remember { FocusRequester() }

    // Keyed on Unit, so focus is requested once when the field enters composition; the effect runs
    // after composition, when focusRequester is already attached to the TextField below.
    LaunchedEffect(Unit) { focusRequester.requestFocus() }

    // Reruns whenever password or passwordCheck changes, clearing any error text and recomputing
    // the gate. For example, a password equal to passwordCheck sets the gate to false, which
    // disables the button.
    LaunchedEffect(password, passwordCheck) {
        passwordText = ""
        isPasswordVisible = password.isNotBlank() && password != passwordCheck
    }

    // A blank password, any error text, or a false gate from the effect above keeps the button
    // disabled.
    val isNextButtonEnabled = password.isNotBlank() && passwordText.isEmpty() && isPasswordVisible

    // Remembered per focusManager, so one handler instance is reused across recompositions.
    val pointerInputEventHandler = remember (focusManager) { FocusClearPointerHandler(focusManager) }

    // The Unit key keeps the tap-detection coroutine running across recompositions instead of
    // restarting it. The insets are applied after background, so the white fill reaches behind the
    // system bars and the keyboard while the content stays clear of them.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(Color.White, RectangleShape)
            .statusBarsPadding()
            .navigationBarsPadding()
            .imePadding()
            .pointerInput(Unit, pointerInputEventHandler)
    ) {
        Column(modifier = Modifier.fillMaxSize()) {
            // In this function, onNext is used only by the close button; the bottom button reports
            // through onPasswordComplete instead.
            JoinTopBar(
                showBackButton = true,
                showCloseButton = true,
                onBackClick = onBack,
                onCloseClick = onNext,
            )
            // maxStep must be non-null by the time this composes, because the !! throws
            // NullPointerException otherwise.
            segmentedBar(maxStep!!, currentStep)
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.verticalPadding),
                verticalArrangement = Arrangement.spacedBy(4.dp)
            ) {
                Text("비밀번호를 입력해 주세요", color = LocalTheme.current.textPrimary, style = Typography.title)
                Text("8~16자, 영문, 숫자, 특수문자를 조합해 주세요.", color = LocalTheme.current.textSecondary, style = Typography.caption)
            }
            // Shows the password passed in rather than a local copy, so each keystroke goes out
            // through onPasswordChange and comes back as a new password; maxLength 16 matches the
            // upper bound stated in the caption above.
            TextField(
                placeholder = "비밀번호",
                value = password,
                onValueChange = onPasswordChange,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(horizontal = Dimens.horizontalPadding)
                    .padding(top = Dimens.sectionSpacing),
                isPassword = true,
                passwordVisible = isPasswordStrong,
                onPasswordVisibilityToggle = onPasswordStrongStateChanged,
                imeAction = ImeAction.Done,
                isError = passwordText.isNotEmpty(),
                errorMessage = passwordText,
                maxLength = 16,
                focusRequester = focusRequester,
            )
        }

        // onClick repeats the enabled check, so onPasswordComplete is only called with a password
        // that passed it.
        BottomButton(
            "다음",
            onClick = { if (isNextButtonEnabled) onPasswordComplete(password) },
            modifier = Modifier
                .align(Alignment.BottomCenter)
                .fillMaxWidth()
                .padding(horizontal = Dimens.horizontalPadding)
                .padding(bottom = Dimens.verticalPadding),
            enabled = isNextButtonEnabled,
        )
    }
}
