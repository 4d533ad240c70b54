/*
 * Lets callers that hold content as a raw Function2 run Compose's CompositionLocalProvider. The
 * values are provided while content runs, and content receives the composer and change flags.
 */
package locals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.CompositionLocalKt;
import androidx.compose.runtime.ProvidedValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Compose's CompositionLocalProvider as lowered code calls it: the values are provided to content,
 * which runs with the given composer and change flags. Java reaches the composable function that
 * lowered Kotlin cannot call.
 */
public final class ProviderSetter {
    private ProviderSetter() {
    }

    @SuppressWarnings("unchecked")
    public static void provideValues(ProvidedValue<?>[] values, Function2 content, Composer composer, int changed) {
        // The cast is unchecked, so under erasure a content of the wrong shape fails only when the
        // provider invokes it.
        CompositionLocalKt.CompositionLocalProvider(values, (Function2<? super Composer, ? super Integer, Unit>) content, composer, changed);
    }
}
