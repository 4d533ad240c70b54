/*
 * Each composable observes one LiveData of LoginViewModel with observeAsState, so a write from its
 * own callback comes back as a recomposition with the new value. The fields are controlled: they
 * show only what the LiveData holds, and each onValueChange writes the new text there first. The
 * initial values given to observeAsState cover the time before the LiveData has a value. Null
 * values are shown as empty text or as tab 0.
 */
package com.tellania.app.ui.login

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.PasswordVisualTransformation
import app.dispatch.LoginSubmitTask
import com.tellania.app.R

/**
 * The login screen's Compose parts, each hosted by one ComposeView of ActLogin's layout. They read
 * and write ActLogin's LoginViewModel; the login itself is LoginSubmitTask's kind 1.
 */

/** Tabs for the member types: 0 personal, 1 corporate, 2 franchise (LoginViewModel.count). */
@Composable
fun LoginTypeSelectorContent(login: ActLogin) {
    // The observed value is nullable, so tab 0 is also used when count holds null.
    val selected by login.loginViewModel.count.observeAsState(0)
    val labels = listOf(R.string.login_type_personal, R.string.login_type_corporate, R.string.login_type_franchise)
    TabRow(selectedTabIndex = selected ?: 0) {
        // The tab's position in labels is the login type handed to updateLoginType, so reordering
        // labels changes which type each tab sends.
        labels.forEachIndexed { index, label ->
            Tab(
                selected = index == selected,
                onClick = { login.loginViewModel.updateLoginType(index) },
                text = { Text(stringResource(label)) }
            )
        }
    }
}

/** The login id; the typed text goes to loginIdValue. */
@Composable
fun LoginIdFieldContent(login: ActLogin) {
    val id by login.loginViewModel.loginIdValue.observeAsState("")
    OutlinedTextField(
        value = id ?: "",
        onValueChange = { login.loginViewModel.loginIdValue.value = it },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        label = { Text(stringResource(R.string.login_id_hint)) }
    )
}

/** The password; each change is handed to ActLogin.onPasswordChanged, which keeps it as chars. */
@Composable
fun PasswordFieldContent(login: ActLogin) {
    val password by login.loginViewModel.passwordValue.observeAsState("")
    OutlinedTextField(
        value = password ?: "",
        onValueChange = {
            login.loginViewModel.passwordValue.value = it
            ActLogin.onPasswordChanged(login, it)
        },
        modifier = Modifier.fillMaxWidth(),
        singleLine = true,
        visualTransformation = PasswordVisualTransformation(),
        label = { Text(stringResource(R.string.login_pw_hint)) }
    )
}

/** The captcha answer, shown while a captcha is asked for; the text goes to titleText4. */
@Composable
fun PasswordConfirmFieldContent(login: ActLogin) {
    // The field's visibility follows isSaveIdVisible; while it is false the field is not composed,
    // and titleText4 keeps its last value.
    val visible by login.loginViewModel.isSaveIdVisible.observeAsState(false)
    val text by login.loginViewModel.titleText4.observeAsState("")
    if (visible == true) {
        OutlinedTextField(
            value = text ?: "",
            onValueChange = { login.loginViewModel.titleText4.value = it },
            modifier = Modifier.fillMaxWidth(),
            singleLine = true,
            label = { Text(stringResource(R.string.login_captcha_title)) }
        )
    }
}

/** The login button: runs the login submit of LoginSubmitTask (kind 1). */
@Composable
fun LoginButtonContent(login: ActLogin) {
    Button(
        onClick = { LoginSubmitTask(login, 1).invoke() },
        modifier = Modifier.fillMaxWidth()
    ) {
        Text(stringResource(R.string.btn_login))
    }
}

/** An alert with the view model's message (contentText) while it is set; OK clears it. */
@Composable
fun ErrorDialogContent(login: ActLogin) {
    // With null as the initial value, no dialog appears until contentText gets a non-empty
    // message.
    val message by login.loginViewModel.contentText.observeAsState(null)
    // An empty string is treated like null, so writing "" also hides the dialog.
    if (!message.isNullOrEmpty()) {
        AlertDialog(
            onDismissRequest = { login.loginViewModel.contentText.value = null },
            confirmButton = {
                TextButton(onClick = { login.loginViewModel.contentText.value = null }) {
                    Text(stringResource(R.string.btn_ok))
                }
            },
            text = { Text(message ?: "") }
        )
    }
}
