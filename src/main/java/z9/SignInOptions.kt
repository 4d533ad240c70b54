/*
 * Lays out three buttons and two text links in a centred column and runs the buttons' callbacks
 * through a shared throttle. A one-slot long array, remembered across recompositions, holds the
 * time of the last accepted tap. Each wrapped callback compares the clock with it and either
 * records the time and runs or drops the tap. The links are not throttled.
 */
package z9

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.ui.compose.PrimaryButton
import app.ui.compose.SecondaryButton
import theme.LocalTheme

/**
 * The intro screen's sign-in choices: Google, Apple and the app's own login, then the terms and
 * privacy links. While disabled is set no choice reacts; taps closer together than clickInterval
 * milliseconds count once.
 */
@Composable
fun signInOptions(
    modifier: Modifier,
    onGoogleSignIn: () -> Unit,
    onAppleSignIn: () -> Unit,
    onSignIn: () -> Unit,
    onTermsClick: () -> Unit,
    onPrivacyClick: () -> Unit,
    disabled: Boolean,
    clickInterval: Long,
) {
    // An array, not state, so a stored time triggers no recomposition; the three buttons share it,
    // so a tap on one blocks the others too.
    val lastClick = remember { longArrayOf(0L) }
    fun once(action: () -> Unit): () -> Unit = {
        val now = System.currentTimeMillis()
        if (now - lastClick[0] >= clickInterval) {
            lastClick[0] = now
            action()
        }
    }
    Column(modifier, verticalArrangement = Arrangement.spacedBy(8.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        SecondaryButton("Google로 계속하기", once(onGoogleSignIn), Modifier.fillMaxWidth(), enabled = !disabled)
        SecondaryButton("Apple로 계속하기", once(onAppleSignIn), Modifier.fillMaxWidth(), enabled = !disabled)
        PrimaryButton("로그인", once(onSignIn), Modifier.fillMaxWidth(), enabled = !disabled)
        Row(horizontalArrangement = Arrangement.spacedBy(12.dp)) {
            Text("이용약관", Modifier.clickable(enabled = !disabled) { onTermsClick() }, color = LocalTheme.current.textPrimary)
            Text("개인정보처리방침", Modifier.clickable(enabled = !disabled) { onPrivacyClick() }, color = LocalTheme.current.textPrimary)
        }
    }
}
