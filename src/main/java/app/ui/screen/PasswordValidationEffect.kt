/*
 * Validates the password after typing pauses and writes an error message and a validity flag into
 * the caller's states. The rules run in a fixed order, so the first one that fails supplies the
 * message. Blank input clears the error at once, without waiting.
 */
package app.ui.screen

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

@Composable
fun PasswordValidationEffect(
    password: String,
    userId: String,
    errorMessage: MutableState<String>,
    isPasswordValid: MutableState<Boolean>
) {
    // Keyed on the password, so each edit cancels a pending check, even one still in the delay,
    // and starts over.
    LaunchedEffect(password) {
        if (password.isBlank()) {
            errorMessage.value = ""
            isPasswordValid.value = false
            return@LaunchedEffect
        }

        // Debounce: only a password left unchanged for 700 ms reaches the rules.
        delay(700)

        // Matches any character outside letters, digits and the allowed specials. A space would
        // also match, so the space rule runs first to give its own message.
        val specialCharsRegex = Regex("[^A-Za-z0-9~!@#$%^&*\\-_+,.?/;:\\\"(){}\\[\\]]")

        when {
            password.contains(" ") -> {
                errorMessage.value = "비밀번호에는 공백을 넣을 수 없어요."
                isPasswordValid.value = false
            }
            specialCharsRegex.containsMatchIn(password) -> {
                errorMessage.value = "특수문자는 ~!@#$%^&*_-+,.?/;:\"(){}[] 만 사용할 수 있어요."
                isPasswordValid.value = false
            }
            // Gated at 8 characters because the helper scans 8-character windows; for example
            // "abcdefgh1" fails here before the format check.
            password.length >= 8 && hasRepeatedOrSequentialChars(password) -> {
                errorMessage.value = "반복되거나 연속된 문자/숫자는 사용할 수 없어요."
                isPasswordValid.value = false
            }
            // For example "abcdefgz" fails here: it passes the run check but uses only letters.
            !isValidFormat(password) -> {
                errorMessage.value = "8~16자, 영문, 숫자, 특수문자 중 2가지 이상을 사용해 주세요."
                isPasswordValid.value = false
            }
            // Exact, case-sensitive match with the id, checked only after all format rules pass.
            password == userId -> {
                errorMessage.value = "보안을 위해 아이디와 다른 비밀번호를 입력해 주세요."
                isPasswordValid.value = false
            }
            else -> {
                errorMessage.value = ""
                isPasswordValid.value = true
            }
        }
    }
}

// True when one character repeats 8+ times, or any 8-character run ascends or descends by one code point.
private fun hasRepeatedOrSequentialChars(password: String): Boolean {
    if (Regex("(.)\\1{7,}").containsMatchIn(password)) {
        return true
    }
    for (start in 0..password.length - 8) {
        val chunk = password.substring(start, start + 8)
        var ascending = true
        var descending = true
        for (i in 0 until 7) {
            val current = chunk[i].code
            val next = chunk[i + 1].code
            if (next != current + 1) {
                ascending = false
            }
            if (next != current - 1) {
                descending = false
            }
        }
        if (ascending || descending) {
            return true
        }
    }
    return false
}

// Trimmed length 8..20, allowed characters only, and at least two of letters, digits and special characters.
private fun isValidFormat(password: String): Boolean {
    val trimmed = password.trim()
    if (trimmed.length < 8 || trimmed.length > 20 ||
        !Regex("^[A-Za-z0-9~!@#$%^&*\\-_+,.?/;:\\\"(){}\\[\\]]*$").matches(trimmed)
    ) {
        return false
    }
    val kinds = listOf(
        Regex("[A-Za-z]").containsMatchIn(trimmed),
        Regex("[0-9]").containsMatchIn(trimmed),
        Regex("[~!@#$%^&*\\-_+,.?/;:\\\"(){}\\[\\]]").containsMatchIn(trimmed)
    )
    return kinds.count { it } >= 2
}
