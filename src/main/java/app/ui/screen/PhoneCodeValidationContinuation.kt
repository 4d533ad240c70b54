/*
 * After a 700 ms pause, it flags any code shorter than six characters; empty input only clears the
 * message and never sets loading.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun phoneCodeValidation(
    errorMessage: MutableState<String>,
    code: String,
    isLoading: MutableState<Boolean>,
) {
    errorMessage.value = ""
    if (code.length <= 0) {
        return
    }
    isLoading.value = true
    delay(700L)
    if (code.length < 6) {
        errorMessage.value = "인증번호를 정확히 입력해 주세요."
    }
    isLoading.value = false
}
