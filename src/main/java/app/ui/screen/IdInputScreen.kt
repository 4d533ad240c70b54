package app.ui.screen

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import app.callback2.JoinViewModel

/**
 * The id step, the first of a member sign-up. The typed id is kept in the view model's
 * idInputState, which the member sign-up sends.
 */
@Composable
fun IdInputScreen(
    viewModel: JoinViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNext: (String) -> Unit,
) {
    val id = viewModel.idInput.collectAsState().value
    JoinStepLayout(viewModel, "아이디를 입력해 주세요", onBack, onClose, "다음", id.isNotBlank(), { onNext(id) }) {
        OutlinedTextField(
            value = id,
            onValueChange = { viewModel.idInputState.value = it },
            label = { Text("아이디") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}
