/*
 * Accepts a LegacyResultResponse, discards it and returns Unit; any other non-null argument fails
 * the cast with ClassCastException.
 */
package app.auth.callback;

import api.model.LegacyResultResponse;

import com.tellania.app.ui.splash.ActSplash;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class IgnoreResultFunction implements Function1 {
    @Override
    public final Object invoke(Object value) {
        LegacyResultResponse response = (LegacyResultResponse) value;
        int noResult = ActSplash.NO_RESULT;
        return Unit.INSTANCE;
    }
}
