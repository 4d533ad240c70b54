/*
 * Implements a Function1 that, depending on variant, either logs a Throwable or fills in a
 * keyframes builder for a Float animation. Variant 0 expects a Throwable and every other variant
 * expects a KeyframesSpecConfig, so a wrong argument type throws ClassCastException.
 */
package app.auth.callback;

import app.util.Logger2;

import com.tellania.app.ui.splash.ActSplash;

import androidx.compose.animation.core.KeyframesSpec;

import tokens.MotionTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ThrowableLogOrTimingHandler implements Function1 {
    public final int variant;

    public ThrowableLogOrTimingHandler(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 0: {
                Throwable error = (Throwable) arg;
                int splashFlag = ActSplash.NO_RESULT;
                int loggerFlag = Logger2.DEFAULT_LEVEL;
                // Writes the error's string form through Logger2, then prints the full stack
                // trace.
                Logger2.printError(error.toString());
                error.printStackTrace();
                return Unit.INSTANCE;
            }
            default: {
                KeyframesSpec.KeyframesSpecConfig<Float> builder = (KeyframesSpec.KeyframesSpecConfig<Float>) arg;
                // Over 6000 ms the value steps through 90, 180, 270 and 360, each move taking 300
                // ms and each hold lasting 1200 ms. For example, 90 is reached at 300 and held
                // until 1500.
                builder.setDurationMillis(6000);
                builder.using(builder.at(Float.valueOf(90.0f), 300), MotionTokens.EASING);
                builder.at(Float.valueOf(90.0f), 1500);
                builder.at(Float.valueOf(180.0f), 1800);
                builder.at(Float.valueOf(180.0f), 3000);
                builder.at(Float.valueOf(270.0f), 3300);
                builder.at(Float.valueOf(270.0f), 4500);
                builder.at(Float.valueOf(360.0f), 4800);
                builder.at(Float.valueOf(360.0f), 6000);
                return Unit.INSTANCE;
            }
        }
    }
}
