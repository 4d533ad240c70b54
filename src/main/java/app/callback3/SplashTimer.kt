package app.callback3

import android.os.CountDownTimer
import app.util.ConsumableEvent
import app.util.Logger2
import kotlin.math.roundToInt

/**
 * Counts down three seconds in one-second ticks, showing the splash screen near the last second if
 * the view model is still uninitialized, and on finish marks the minimum duration as met and posts
 * a Finished state.
 */
class SplashTimer(val viewModel: SplashViewModel) : CountDownTimer(3000, 1000) {
        override fun onTick(millisUntilFinished: Long) {
            // Rounding keeps ticks on the right second: 1040 ms left gives 1, and 1960 ms gives 2.
            val seconds = (millisUntilFinished / 1000.0).roundToInt()
            Logger2.printDebug("initSplashDurationCDT :: $seconds")
            if (seconds == 1) {
                if (viewModel.initialized.value == null) {
                    viewModel.showSplashScreen()
                }
            }
        }

        override fun onFinish() {
            Logger2.printDebug("initSplashDurationCDT onFinish")
            viewModel.adFlags.isCheckMinimumDuration = true
            viewModel.splashState.value = ConsumableEvent<SplashViewModel.SplashState>(SplashViewModel.SplashState.Finished)
        }
    }
