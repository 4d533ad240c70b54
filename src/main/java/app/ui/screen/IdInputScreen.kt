/*
 * Shows the id field inside JoinStepLayout and holds its next button until a server check passes.
 * Each new id restarts the LaunchedEffect keyed on it, so idValidationEffect runs for the newest
 * id and the previous run's coroutine is cancelled. The results land in the four remembered flags.
 * The field writes idInputState but displays the idInput flow.
 */
package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import app.callback2.JoinViewModel

/**
 * The id step, the first of a member sign-up. The typed id is kept in the view model's
 * idInputState, which the member sign-up sends; idValidationEffect checks it (its rules, then the
 * server through the view model's checkMemberId) and the next button waits for a free id.
 */
@Composable
fun IdInputScreen(
    viewModel: JoinViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNext: (String) -> Unit,
) {
    val id = viewModel.idInput.collectAsState().value
    val isError = remember { mutableStateOf(false) }
    val isChecking = remember { mutableStateOf(false) }
    val errorMessage = remember { mutableStateOf<String?>(null) }
    val isAvailable = remember { mutableStateOf(false) }
    // The id field takes the focus a moment after the step opens.
    val focusRequester = remember { FocusRequester() }
    // Keyed on Unit, so the focus request runs once each time the step enters composition, not on
    // every recomposition.
    LaunchedEffect(Unit) { IdInputDelayTask(focusRequester).run() }
    LaunchedEffect(id) { idValidationEffect(id, viewModel::checkMemberId, isError, isChecking, errorMessage, isAvailable) }
    // A blank id, an id not yet found free, and a check still in progress each keep the button
    // off. For example, while isChecking is true the button stays disabled even if the last result
    // was free.
    val enabled = id.isNotBlank() && isAvailable.value && !isChecking.value
    // The click passes the id of the last composition, the same value the enabled state was
    // computed from.
    JoinStepLayout(viewModel, "아이디를 입력해 주세요", onBack, onClose, "다음", enabled, { onNext(id) }) {
        OutlinedTextField(
            value = id,
            onValueChange = { viewModel.idInputState.value = it },
            label = { Text("아이디") },
            singleLine = true,
            isError = errorMessage.value != null,
            supportingText = errorMessage.value?.let { message -> { Text(message) } },
            modifier = Modifier.fillMaxWidth().focusRequester(focusRequester),
        )
    }
}
