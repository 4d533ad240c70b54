/*
 * Compares a typed phone number with the stored user number and updates Compose state to match. It
 * then waits 700 ms, checks the format and sets the error, progress and next-button states. A
 * verified number that differs loses its verification, and one that matches again regains it.
 */
package app.ui.screen

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.delay

class PhoneNumberValidationTask(
    private val phoneNumber: String,
    private val userPhoneNumberState: MutableState<String>,
    private val isPhoneVerifiedState: MutableState<Boolean>,
    private val phoneInputErrorState: MutableState<String>,
    private val isValidatingPhoneState: MutableState<Boolean>,
    private val isNextButtonEnabledState: MutableState<Boolean>
) {
    suspend fun run() {
        val userPhone = userPhoneNumberState.value
        if (userPhone.isNotEmpty()) {
            if (phoneNumber != userPhone) {
                if (isPhoneVerifiedState.value) {
                    isPhoneVerifiedState.value = false
                    phoneInputErrorState.value =
                        "휴대폰 번호가 변경되었어요. 다시 인증해 주세요."
                }
            } else {
                if (!isPhoneVerifiedState.value) {
                    isPhoneVerifiedState.value = true
                    phoneInputErrorState.value = ""
                }
            }
        }
        // A blank number clears the error and turns off both progress and the next button without
        // waiting.
        if (phoneNumber.isBlank()) {
            phoneInputErrorState.value = ""
            isValidatingPhoneState.value = false
            isNextButtonEnabledState.value = false
            return
        }
        isValidatingPhoneState.value = true
        // Keeps the changed-number message set above, so it survives the validation pass.
        if (phoneInputErrorState.value != "휴대폰 번호가 변경되었어요. 다시 인증해 주세요.") {
            phoneInputErrorState.value = ""
        }
        delay(700)
        // Accepts exactly 11 characters starting with 010, such as 01012345678. A 10-character
        // 0101234567 gets the format error.
        if (phoneNumber.length == 11 && phoneNumber.startsWith("010")) {
            val prev = userPhoneNumberState.value
            if (prev.isEmpty() || phoneNumber == prev) {
                phoneInputErrorState.value = ""
            }
        } else {
            phoneInputErrorState.value = "휴대폰 번호를 올바르게 입력해 주세요."
        }
        isNextButtonEnabledState.value = phoneNumber.length == 11 && phoneNumber.startsWith("010")
        isValidatingPhoneState.value = false
    }
}
