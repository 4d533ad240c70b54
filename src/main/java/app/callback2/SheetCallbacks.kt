/*
 * Both handlers launch hide() in the given scope and act only when that job ends with the sheet no
 * longer visible. The start handler also sets the shared click flag and sends the member or social
 * start event, chosen by getJoinType().
 */
package app.callback2

import analytics.SignUpStates
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.SheetState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The terms sheet's start button (TermsScreen's onAgreementComplete): marks the sheet as closed by
 * a click (so leaving it reports no dismiss), reports the start, hides the sheet and, once it is
 * hidden, closes it and goes on to the sign-up.
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetCloseCallback(
    private val sheet: JoinViewModel,
    private val coroutineScope: CoroutineScope,
    private val isClickedClose: MutableState<Boolean>,
    private val bottomSheetState: SheetState,
    private val onShowSignInSheet: () -> Unit,
    private val onClose: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        // Set before hiding begins, so the flag is already true when the sheet goes away.
        isClickedClose.value = true
        (if (sheet.getJoinType() == LoginType.DEFAULT) SignUpStates.termsStart else SignUpStates.termsSocialStart).sendClickEvent()
        // invokeOnCompletion also runs if the hide job is cancelled; the visibility check keeps a
        // half-hidden sheet from being closed.
        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            if (!bottomSheetState.isVisible) {
                // The sheet closes before the sign-up sheet is asked to show.
                onClose()
                onShowSignInSheet()
            }
        }
    }
}

/**
 * The terms sheet's close button (TermsScreen's onCloseClick): hides the sheet and, once it is
 * hidden, closes it (the sheet's dispose reports the close).
 */
@OptIn(ExperimentalMaterial3Api::class)
class SheetShowCallback(
    private val bottomSheetState: SheetState,
    private val onClose: () -> Unit,
    private val coroutineScope: CoroutineScope,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch { bottomSheetState.hide() }.invokeOnCompletion {
            if (!bottomSheetState.isVisible) onClose()
        }
    }
}
