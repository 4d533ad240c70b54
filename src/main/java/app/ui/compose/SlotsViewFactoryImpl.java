/*
 * One-argument function whose kind decides its behavior: kind 0 rebuilds a scroll state from a
 * saved integer position, and every other kind accepts a throwable and returns Unit.
 */
package app.ui.compose;

import androidx.compose.foundation.ScrollState;

import com.tellania.app.ui.map.ActInterestCorpMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SlotsViewFactoryImpl implements Function1 {
    public final int kind;

    public SlotsViewFactoryImpl(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object argument) {
        switch (this.kind) {
            case 0:
                {
                    // Case 0 expects a non-null Integer, because unboxing null throws
                    // NullPointerException, and restores a ScrollState at it (rememberScrollState's saver).
                    int intValue = (Integer) argument;
                    return new ScrollState(intValue);
                }
            default:
                {
                    // A non-Throwable argument throws ClassCastException here, while null passes
                    // the cast and Unit is returned.
                    Throwable error = (Throwable) argument;
                    int zero = ActInterestCorpMap.ZERO;
                    return Unit.INSTANCE;
                }
        }
    }
}
