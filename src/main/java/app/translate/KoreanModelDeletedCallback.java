/*
 * Kotlin one-argument callback that ignores its argument, logs that the Korean model was deleted,
 * and returns Unit as a Function1 must.
 */
package app.translate;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class KoreanModelDeletedCallback implements Function1 {
    public KoreanModelDeletedCallback() {
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        Logger2.printDebug("Korean model deleted successfully.");
        return unit;
    }
}
