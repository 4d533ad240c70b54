/*
 * Shows a one-button confirmation dialog inside a ComposeView that the caller has already added to
 * a container, and takes that view down again when the dialog is dismissed.
 */
package com.tellania.app.ui.login

import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.ComposeView
import app.ads.ui.ConfirmationDialog
import com.tellania.app.R

/**
 * The captcha notice laid over the login screen: the message with one OK button. Closing it clears
 * showDialog and takes its ComposeView off the container, so the next notice starts fresh.
 */
@Composable
fun ConfirmDialogContent(
    container: ViewGroup,
    composeView: ComposeView,
    login: ActLogin,
    showDialog: MutableState<Boolean>,
    message: String
) {
    // One lambda serves both dismiss paths, so a tap outside and OK both reset showDialog and
    // detach the view.
    val close = {
        showDialog.value = false
        container.removeView(composeView)
    }
    // The title is empty, and close is passed as both of the first two callbacks.
    ConfirmationDialog(close, close, "", message, login.activityContext.getString(R.string.btn_ok), null)
}
