/*
 * Composable lambda that renders an image source with its modifier and packed size through
 * ErrorConsumer.renderSource, always passing updateChangedFlags(1) as the changed bits.
 */
package app.compose3;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;

import app.compose.ImageSource;
import runtime.ComposeRuntimeUtils;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class SourceComposable implements Function2 {
    public final ImageSource source;
    public final Modifier modifier;
    public final long size;

    public SourceComposable(ImageSource imageSource, Modifier baseModifier, long pageSize, int flags) {
        source = imageSource;
        modifier = baseModifier;
        size = pageSize;
    }

    public final Object invoke(Object o1, Object o2) {
        final Composer composer = (Composer) o1;
        ((Integer) o2).intValue();

        Object result;
        ErrorConsumer.renderSource(source, modifier, size, composer, ComposeRuntimeUtils.updateChangedFlags(1));
        result = Unit.INSTANCE;

        return result;
    }
}
