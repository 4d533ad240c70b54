/*
 * Draw callback that paints the node's own content first and then a shape fill on top from the
 * captured PaintFill. When filled is set it fills the whole shape. Otherwise it compares the float
 * in the upper half of color with minWidth and either clips to an area inset by strokeWidth on
 * each side before filling, or fills with the value ModelLoadException.inset returns, using the
 * stored offset, size and corner. All inputs are captured at construction.
 */
package app.ui.compose;

import drawing.DrawInfo;
import drawing.DrawingContext;
import drawing.DrawingScope;
import drawing.PaintStyle;

import graphics.PaintFill;

import hashing.HashCombiner;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BorderDrawer implements Function1 {
    public final boolean filled;

    public final PaintFill shape;

    public final long color;

    public final float minWidth;

    public final float strokeWidth;

    public final long offset;

    public final long size;

    public final PaintStyle corner;

    public BorderDrawer(boolean filled, PaintFill shape, long color, float minWidth, float strokeWidth, long offset, long size, PaintStyle corner) {
        this.filled = filled;
        this.shape = shape;
        this.color = color;
        this.minWidth = minWidth;
        this.strokeWidth = strokeWidth;
        this.offset = offset;
        this.size = size;
        this.corner = corner;
    }

    @Override
    public final Object invoke(Object o) {
        DrawingScope scope = (DrawingScope) o;
        scope.drawContent();
        boolean isFilled = filled;
        if (isFilled) {
            DrawInfo.drawRoundedFill(scope, shape, 0L, 0L, color, null, 246);
        } else {
            // The upper 32 bits of the packed value hold a float.
            float intBitsToFloat = Float.intBitsToFloat((int) (color >> 32));
            float minWidth = this.minWidth;
            if (intBitsToFloat < minWidth) {
                // Size packs width in the upper 32 bits and height in the lower, and the clip
                // keeps strokeWidth off every edge; for example, size 100 by 40 with strokeWidth 4
                // clips to 4,4 through 96,36.
                float intBitsToFloat1 = Float.intBitsToFloat((int) (scope.getSize() >> 32));
                float strokeWidth = this.strokeWidth;
                float f = intBitsToFloat1 - strokeWidth;
                float f1 = Float.intBitsToFloat((int) (scope.getSize() & 0xffffffffL)) - strokeWidth;
                DrawingContext context = scope.getDrawingContext();
                long savedSize = context.getSize();
                // Canvas state is saved before the clip and restored in the finally block, so the
                // clip does not carry over to later drawing even when the fill throws.
                context.getCanvas().save();
                try {
                    context.transform.clipRect(strokeWidth, strokeWidth, f, f1, 0);
                    DrawInfo.drawRoundedFill(scope, shape, 0L, 0L, color, null, 246);
                } finally {
                    HashCombiner.restore(context, savedSize);
                }
            } else {
                // Reached when the packed float is at least minWidth; the color is inset by
                // minWidth and drawn at the stored offset and size with the corner style.
                long brush = ModelLoadException.inset(color, minWidth);
                DrawInfo.drawRoundedFill(scope, shape, offset, size, brush, corner, 208);
            }
        }
        return Unit.INSTANCE;
    }
}
