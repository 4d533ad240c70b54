/*
 * Debounced email check. Blank input clears the error state and stops. Otherwise it sets loading
 * and waits 700 ms so a cancelled caller drops stale text, then matches Android's EMAIL_ADDRESS
 * pattern. Only a matching address reaches onVerify, together with a StateUpdateHandler that
 * receives the result.
 */
package app.ui.screen

import android.util.Patterns
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

internal suspend fun emailValidation(
    email: String,
    onVerify: (String, String?, (Boolean, String?) -> Unit) -> Unit,
    isLoading: MutableState<Boolean>,
    errorMessage: MutableState<String>,
    isChecking: MutableState<Boolean>,
    isError: MutableState<Boolean>,
) {
    // The blank path leaves isChecking unchanged.
    if (email.isBlank()) {
        errorMessage.value = ""
        isLoading.value = false
        isError.value = false
        return
    }
    isLoading.value = true
    errorMessage.value = ""
    isChecking.value = false
    delay(700L)
    if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
        errorMessage.value = "이메일 주소 형식이 올바르지 않아요. 다시 확인해 주세요."
        isError.value = true
        isLoading.value = false
        return
    }
    onVerify(
        email,
        null,
        StateUpdateHandler(isChecking, errorMessage, isError, isLoading)
    )
}
