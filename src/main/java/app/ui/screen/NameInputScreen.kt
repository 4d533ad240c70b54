/*
 * NameInputScreen supplies the name field and its rule, and JoinStepLayout, which the id and phone
 * steps use too, draws the frame around it. The name is read straight from inputState's value, so
 * each edit recomposes the screen and re-evaluates the button. The step counter comes from the
 * currentStep and maxStep flows, so whatever advances the step updates every screen built on the
 * layout.
 */
package app.ui.screen

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Button
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.callback2.JoinViewModel

/**
 * The name step of the sign-up (the first step of a social sign-up, the fourth of a member
 * sign-up). The typed name is kept in the view model's inputState, which the sign-up requests send.
 */
@Composable
fun NameInputScreen(
    viewModel: JoinViewModel,
    onBack: () -> Unit,
    onClose: () -> Unit,
    onNext: (String) -> Unit,
) {
    // A name made only of spaces counts as blank and keeps the button off; the name handed to
    // onNext is passed untrimmed.
    val name = viewModel.inputState.value
    // The step's page view, once each time the step is entered.
    LaunchedEffect(Unit) { NameInputSubmitEffect(viewModel) }
    JoinStepLayout(viewModel, "이름을 입력해 주세요", onBack, onClose, "다음", name.isNotBlank(), { onNext(name) }) {
        OutlinedTextField(
            value = name,
            onValueChange = { viewModel.inputState.value = it },
            label = { Text("이름") },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
    }
}

/**
 * The frame the plain join steps share: back and close buttons, the step count, the title, the
 * step's fields and its bottom button (enabled only when the step's input is complete). The
 * system back runs the same onBack as the back button.
 */
@Composable
internal fun JoinStepLayout(
    viewModel: JoinViewModel,
    title: String,
    onBack: () -> Unit,
    onClose: () -> Unit,
    buttonText: String,
    buttonEnabled: Boolean,
    onButtonClick: () -> Unit,
    content: @Composable ColumnScope.() -> Unit,
) {
    val currentStep = viewModel.currentStep.collectAsState().value
    val maxStep = viewModel.maxStep.collectAsState().value
    // BackHandler is enabled by default, so while this layout is composed the system back goes to
    // onBack instead of the activity's own handling.
    BackHandler(onBack = onBack)
    Column(modifier = Modifier.fillMaxSize().padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        Row(modifier = Modifier.fillMaxWidth()) {
            IconButton(onClick = onBack) { Icon(Icons.AutoMirrored.Filled.ArrowBack, contentDescription = "뒤로가기") }
            // The weighted spacer pushes the close button to the right edge.
            Spacer(modifier = Modifier.weight(1f))
            IconButton(onClick = onClose) { Icon(Icons.Filled.Close, contentDescription = "닫기") }
        }
        // Shown as is: currentStep 2 and maxStep 4 give "2 / 4".
        Text("$currentStep / $maxStep")
        Text(title)
        content()
        // The weighted spacer takes the free height and pins the button to the bottom; when the
        // fields fill the column it shrinks to nothing.
        Spacer(modifier = Modifier.weight(1f))
        Button(onClick = onButtonClick, enabled = buttonEnabled, modifier = Modifier.fillMaxWidth()) { Text(buttonText) }
    }
}
