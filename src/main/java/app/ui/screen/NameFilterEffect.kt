/*
 * Removes every character except Hangul syllables and ASCII letters from a name. It reports the
 * cleaned name only if something was removed, then waits 300 ms and clears focus in every case.
 */
package app.ui.screen

import androidx.compose.ui.focus.FocusManager
import kotlinx.coroutines.delay

internal suspend fun NameFilterEffect(
    rawName: String,
    onNameChange: (String) -> Unit,
    loadingState: FocusManager
) {
    val filtered = buildString {
        rawName.forEach { ch ->
            if (
                ch in '가'..'힣' ||
                ch in 'a'..'z' ||
                ch in 'A'..'Z'
            ) {
                append(ch)
            }
        }
    }

    // Only a changed value is reported. For example, "Kim 1" becomes "Kim" and is passed to
    // onNameChange, while "Kim" itself triggers no call.
    if (filtered != rawName) {
        onNameChange(filtered)
    }

    // If the calling coroutine is cancelled during this wait, focus is not cleared.
    delay(300L)

    loadingState.clearFocus()
}
