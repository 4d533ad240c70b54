/*
 * Draw callback that takes half the canvas width as a radius, builds a brush and a ColorProducer
 * for the stored color, and hands all three to a DrawBlock.
 */
package app.compose3;

import app.compose.CircleUtils;
import app.draw.DrawScope;
import app.graphics.Brush;
import app.graphics.ColorProducer;
import kotlin.jvm.functions.Function1;

public final class CircleDrawBlock implements Function1 {
    public final long color;

    public CircleDrawBlock(long argColor) {
        this.color = argColor;
    }

    public final Object invoke(Object o) {
        final DrawScope $this$Canvas = (DrawScope)o;
        // the width sits in the upper 32 bits of the packed size
        final float radius = Float.intBitsToFloat((int) ($this$Canvas.cacheParams.getSize() >> 32)) / 2.0f;
        // Example: a packed width of 48f gives a radius of 24f. DrawBlock uses that radius as its
        // x translation.
        final Brush brush = CircleUtils.createBrush($this$Canvas, radius);
        final ColorProducer drawer = new ColorProducer(color, 5);

        return $this$Canvas.draw(new DrawBlock(radius, brush, drawer));
    }
}
