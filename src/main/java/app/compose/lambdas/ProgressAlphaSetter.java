/*
 * Draws a rectangle in the stored color whose width argument is the current progress value clamped
 * to the range 0 to 1.
 */
package app.compose.lambdas;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.RangesKt;

import androidx.compose.runtime.MutableState;
import drawing.DrawInfo;

public final class ProgressAlphaSetter implements Function1 {
    public final long color;

    public final MutableStateHolder progress;

    public ProgressAlphaSetter(long value, MutableStateHolder progress) {
        this.color = value;
        this.progress = progress;
    }

    @Override
    public final Object invoke(Object drawInfo) {
        DrawInfo it = (DrawInfo) drawInfo;
        float raw = ((Number) this.progress.getValue()).floatValue();
        // Out-of-range progress such as 1.4 or -0.2 is held at 1 or 0.
        float width = RangesKt.coerceIn(raw, 0.0f, 1.0f);
        DrawInfo.drawRect(it, this.color, 0L, 0L, width, 118);
        return Unit.INSTANCE;
    }
}
