/*
 * Covers its parent while loading: when isLoading is false nothing is composed here at all, and
 * when it is true a translucent black Box fills the parent with a progress spinner in its centre.
 */
package join

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import app.callback2.JoinViewModel

/**
 * Drawn over the join screens: while a join request runs (isLoading) a dimmed layer with a progress
 * indicator covers them. The navigation callbacks are the join host's links (privacy policy, terms,
 * terms agreement, completion, close), kept for the screens shown over the join.
 */
@Composable
fun JoinOverlay(
    viewModel: JoinViewModel,
    isLoading: Boolean,
    onNavigateToPrivacyPolicy: () -> Unit,
    onNavigateToTermsOfService: () -> Unit,
    onNavigateToTermsAgreement: () -> Unit,
    onJoinComplete: () -> Unit,
    onClose: () -> Unit
) {
    if (isLoading) {
        // 0x66000000 is black at alpha 0x66, about 40%, drawn over what the parent already shows.
        // fillMaxSize takes the parent's whole size, and Alignment.Center puts the spinner in its
        // middle.
        Box(
            modifier = Modifier.fillMaxSize().background(Color(0x66000000)),
            contentAlignment = Alignment.Center
        ) {
            CircularProgressIndicator()
        }
    }
}
