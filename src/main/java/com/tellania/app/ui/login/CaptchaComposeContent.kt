/*
 * Returns a composable that shows ConfirmDialogContent with the hint inside AppTheme. It keeps a
 * remembered showDialog flag, passed to the dialog, and once the flag is false nothing is
 * composed.
 */
package com.tellania.app.ui.login

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.ComposeView
import app.ui.compose2.AppTheme

fun CaptchaComposeContent(
    composeView: ComposeView,
    container: ViewGroup,
    hint: String,
    login: ActLogin,
): @Composable () -> Unit = {
    val showDialog = remember { mutableStateOf(true) }

    if (showDialog.value) {
        AppTheme {
            ConfirmDialogContent(container, composeView, login, showDialog, hint)
        }
    }
}
