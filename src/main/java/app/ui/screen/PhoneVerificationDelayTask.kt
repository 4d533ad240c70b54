package app.ui.screen

import app.ui.control.JoinScreenController
import kotlinx.coroutines.delay

class PhoneVerificationDelayTask(
    private val controller: JoinScreenController
) {
    suspend fun run() {
        // Cancelling the coroutine during this 300 ms wait skips the callback.
        delay(300)
        controller.onDelayFinished()
    }
}
