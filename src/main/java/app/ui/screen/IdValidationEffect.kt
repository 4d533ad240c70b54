/*
 * Validates an ID after a 700 ms pause and drives four Compose states: blank input resets the
 * error states, a bad format sets an error here, and a well-formed ID goes to onValidate.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay
import kotlin.text.Regex

suspend fun idValidationEffect(
    id: String,
    onValidate: ((Boolean, String?) -> Unit) -> Unit,
    isError: MutableState<Boolean>,
    isChecking: MutableState<Boolean>,
    errorMessage: MutableState<String?>,
    isAvailable: MutableState<Boolean>
) {
    // Blank input returns before the delay and leaves isAvailable as it was.
    if (id.isBlank()) {
        errorMessage.value = null
        isChecking.value = false
        isError.value = false
        return
    }

    isError.value = false
    isChecking.value = true
    errorMessage.value = null
    isAvailable.value = false

    // Wait for typing to settle before validating.
    delay(700)

    // Needs 6 to 16 lowercase ASCII letters or digits: "abc12" fails on length, "Abc123" on the
    // uppercase A.
    val isInvalid = id.contains(" ") || id.length < 6 || id.length > 16 || !id.matches(Regex("^[a-z0-9]+$"))

    if (isInvalid) {
        errorMessage.value = "6~16자 영문 소문자, 숫자만 사용 가능해요."
        isChecking.value = false
        isError.value = true
    } else {
        val nullableStateUpdateHandler = NullableStateUpdateHandler(isAvailable, errorMessage, isChecking, isError)
        onValidate(nullableStateUpdateHandler)
    }
}
