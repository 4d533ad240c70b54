package app.auth.callback;

import app.util.Logger2;

import com.tellania.app.ui.splash.ActSplash;

import animation2.TimelineConfig;

import tokens.MotionTokens;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Variant 0 takes a Throwable and logs it; every other variant takes a keyframe builder. The wrong
 * argument type for the variant fails the cast with ClassCastException.
 */
public final class ThrowableLogOrTimingHandler implements Function1 {
    public final int variant;

    public ThrowableLogOrTimingHandler(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                Throwable error = (Throwable) obj;
                int splashFlag = ActSplash.NO_RESULT;
                int loggerFlag = Logger2.DEFAULT_LEVEL;
                Logger2.printError(error.toString());
                error.printStackTrace();
                return Unit.INSTANCE;
            }
            default: {
                TimelineConfig.KeyframeBuilder builder = (TimelineConfig.KeyframeBuilder) obj;
                // Four quarter turns over 6000 ms. Each 1500 ms step spends 300 ms rotating 90
                // degrees and 1200 ms holding, e.g. from 1500 to 1800 it moves from 90 to 180.
                builder.duration = 6000;
                // Easing is set only on this first keyframe.
                builder.keyframe(300, Float.valueOf(90.0f)).easing = MotionTokens.EASING;
                builder.keyframe(1500, Float.valueOf(90.0f));
                builder.keyframe(1800, Float.valueOf(180.0f));
                builder.keyframe(3000, Float.valueOf(180.0f));
                builder.keyframe(3300, Float.valueOf(270.0f));
                builder.keyframe(4500, Float.valueOf(270.0f));
                builder.keyframe(4800, Float.valueOf(360.0f));
                builder.keyframe(6000, Float.valueOf(360.0f));
                return Unit.INSTANCE;
            }
        }
    }
}
