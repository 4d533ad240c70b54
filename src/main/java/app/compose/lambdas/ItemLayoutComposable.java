/*
 * Holds every argument of a text composable and replays them through TextComposableKt.render when
 * invoked with a Composer, so the call can be repeated with the same values.
 */
package app.compose.lambdas;

import androidx.compose.runtime.Composer;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import composition.RecomposeScopes;
import app.text.style.ChartPoint;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.Modifier;

public final class ItemLayoutComposable implements Function2 {
    public final ChartPoint modifier;

    public final Modifier padding;

    public final long color;

    public final long contentColor;

    public final long borderColor;

    public final long modifier2;

    public final int clickable;

    public final boolean minSize;

    public final int maxSize;

    public final int model;

    public final Map extras;

    public final Function1 onLayout;

    public final TextStyle style;

    /**
     * The last int parameter is taken but not stored.
     */
    public ItemLayoutComposable(ChartPoint modifier, Modifier padding, long color, long contentColor, long borderColor, long modifier2, int clickable, boolean minSize, int maxSize, int model, Map extras, Function1 onLayout, TextStyle style, int ignore) {
        this.modifier = modifier;
        this.padding = padding;
        this.color = color;
        this.contentColor = contentColor;
        this.borderColor = borderColor;
        this.modifier2 = modifier2;
        this.clickable = clickable;
        this.minSize = minSize;
        this.maxSize = maxSize;
        this.model = model;
        this.extras = extras;
        this.onLayout = onLayout;
        this.style = style;
    }

    @Override
    public final Object invoke(Object comp, Object param) {
        Composer composer = (Composer) comp;
        ((Integer) param).intValue();
        // Mask 1 goes through updateChangedFlags on each call; the incoming param is unboxed and
        // plays no other part.
        int changed = RecomposeScopes.updateChangedFlags(1);
        // Four longs in a row (color, contentColor, borderColor, modifier2) and three ints
        // (clickable, maxSize, model) share types, so the compiler cannot catch a swap; their
        // order must match render's parameters.
        TextComposableKt.render(this.modifier, this.padding, this.color, this.contentColor, this.borderColor, this.modifier2, this.clickable, this.minSize, this.maxSize, this.model, this.extras, this.onLayout, this.style, composer, changed);
        return Unit.INSTANCE;
    }
}
