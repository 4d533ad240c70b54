/*
 * Returns a composable that shows LoginErrorDialog with the given title, message, button labels
 * and hint inside AppTheme. A remembered showDialog flag starts true and is passed to the dialog.
 * Once it becomes false, nothing is composed.
 */
package com.tellania.app.ui.login

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.compose2.AppTheme

fun LoginComposeContent(
    composeView: ComposeView,
    container: ViewGroup,
    login: ActLogin,
    title: String,
    message: String,
    positiveLabel: String,
    negativeLabel: String,
    hint: String
): @Composable () -> Unit = {
    val showDialog = remember { mutableStateOf(true) }

    if (showDialog.value) {
        AppTheme {
            LoginErrorDialog(
                composeView,
                container,
                login,
                title,
                message,
                positiveLabel,
                negativeLabel,
                hint,
                showDialog
            )
        }
    }
}
