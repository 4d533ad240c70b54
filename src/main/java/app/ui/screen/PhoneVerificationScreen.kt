/*
 * Runs the phone step in three parts: the number field with its send button, a code field that
 * appears only after the server accepts the number, and the finish button. The sent flag ties
 * these together. requestVerification's callback sets it, while editing the number or an expiry
 * through ResultFlowCollectEffect clears it. The finish button needs sent plus a non-blank code.
 * JvmName gives the file's top-level functions, readFlagState and writeBooleanState among them,
 * the Java class name PhoneVerificationScreen.
 */
@file:JvmName("PhoneVerificationScreen")

package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.foundation.text.KeyboardOptions
import app.callback2.JoinViewModel

/**
 * The phone step, the last of every sign-up: the number is sent for verification (the view model's
 * requestVerification with the entered name), then the received code is typed in and the finish
 * button has it checked and runs the sign-up. Number and code stay in the view model's phoneState and codeState,
 * which the sign-up requests send.
 */
@Composable
fun PhoneVerificationScreen(
    viewModel: JoinViewModel,
    onBack: () -> Unit,
    onFinish: () -> Unit,
    onClose: () -> Unit,
) {
    val phone = viewModel.phone.collectAsState().value
    val code = viewModel.code.collectAsState().value
    // True once the server took the verification request for the number now entered.
    val sent = remember { mutableStateOf(false) }
    // The step's page view once it is entered, and the number field takes the focus a moment later.
    val focusRequester = remember { FocusRequester() }
    // Both run once per entry, in order: the focus task starts only after PhoneVerificationEffect
    // returns.
    LaunchedEffect(Unit) {
        PhoneVerificationEffect(viewModel)
        PhoneVerificationDelayTask(focusRequester).run()
    }
    // An expired verification hides the code field again until a new code is asked for.
    ResultFlowCollectEffect(viewModel.verificationExpiredFlow, sent)
        // The finish button first has the code checked (PhoneVerificationRequestFunction keeps the
    // confirmed verification id); only a confirmed code goes on to the sign-up.
    val confirm = remember(viewModel, onFinish) {
        { PhoneVerificationRequestFunction(viewModel).invoke { ok, message -> if (ok) onFinish() else viewModel.showAlertDialog("", message ?: "") } }
    }
    // A code left over from an earlier number keeps the button off while sent is false. confirm is
    // remembered per viewModel and onFinish, so a new onFinish from the caller builds a new
    // handler.
    JoinStepLayout(viewModel, "휴대폰 번호를 인증해 주세요", onBack, onClose, "입력완료", sent.value && code.isNotBlank(), confirm) {
        // Any edit of the number, even one that retypes the same digits, resets sent, so the code
        // field hides and a new code must be asked for.
        OutlinedTextField(
            value = phone,
            onValueChange = {
                viewModel.phoneState.value = it
                sent.value = false
            },
            label = { Text("휴대폰 번호") },
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Phone),
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )
        // The name sent comes from the name step's inputState. A request that fails, including a
        // resend, sets sent to false and hides the code field.
        OutlinedButton(
            onClick = { viewModel.requestVerification(viewModel.inputState.value, phone) { ok, _ -> sent.value = ok } },
            enabled = phone.isNotBlank(),
            modifier = Modifier.fillMaxWidth(),
        ) { Text(if (sent.value) "인증번호 재전송" else "인증번호 받기") }
        // Hiding the code field does not clear codeState here, so the old text reappears after the
        // next successful send.
        if (sent.value) {
            OutlinedTextField(
                value = code,
                onValueChange = { viewModel.codeState.value = it },
                label = { Text("인증번호") },
                singleLine = true,
                keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number),
                modifier = Modifier.fillMaxWidth(),
            )
        }
    }
}

/** Read of a Boolean state, as the phone step's lowered handlers (GuardedOnceAction) call it. */
fun readFlagState(state: MutableState<Boolean>): Boolean = state.value

/** Write of a Boolean state, as the phone step's lowered handlers call it. */
fun writeBooleanState(state: MutableState<Boolean>, value: Boolean) {
    state.value = value
}
