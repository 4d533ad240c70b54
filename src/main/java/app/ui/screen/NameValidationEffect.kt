/*
 * Checks a name after a 700 ms pause and sets three UI states: a checking flag, an error message
 * and whether the error area is shown. A blank name resets all three at once and skips the pause.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun NameValidationEffect(
    name: String,
    isChecking: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    showError: MutableState<Boolean>
) {
    if (name.isBlank()) {
        errorMessage.value = ""
        isChecking.value = false
        showError.value = false
        return
    }

    isChecking.value = true
    errorMessage.value = ""

    // If the coroutine is cancelled during this pause, isChecking stays true until a later run
    // resets it.
    delay(700L)

    // Examples: "Kim" passes, "K" fails the minimum length, "Kim1" fails the pattern, and a
    // 13-letter name fails the maximum length.
    val isError =
        name.contains(" ") ||
                name.length < 2 ||
                name.length > 12 ||
                !name.matches(Regex("^[가-힣a-zA-Z]+$"))

    if (isError) {
        errorMessage.value =
            "2~12자 한글, 영문으로 입력해 주세요."
    }

    // showError becomes true even for a valid name. A valid name is shown by the empty message set
    // before the pause.
    showError.value = true
    isChecking.value = false
}
