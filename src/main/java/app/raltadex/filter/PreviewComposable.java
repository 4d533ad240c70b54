/*
 * Compose lambda with no captured state that calls FilterScreens.FilterPreview with the composer
 * and updateFlags(1), and drops the incoming change integer after unboxing it.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class PreviewComposable implements Function2 {
    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        FilterScreens.FilterPreview(composer, ComposeRuntimeUtils.updateFlags(1));
        return Unit.INSTANCE;
    }
}
