/*
 * Draws the brush on a canvas shifted right by the radius and rotated 45 degrees, restoring the
 * transform afterwards even if drawing fails.
 */
package app.compose3;

import app.drawing.HashCombiner;
import app.drawscope.BrushDrawer;
import app.drawscope.CanvasDrawing;
import app.drawscope.DrawContext;
import app.drawscope.DrawTransform;
import app.graphics.Brush;
import app.graphics.ColorProducer;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawBlock implements Function1 {
    public final float radius;
    public final Brush brush;
    public final ColorProducer drawer;

    public DrawBlock(float argRadius, Brush shaderBrush, ColorProducer colorDrawer) {
        this.radius = argRadius;
        this.brush = shaderBrush;
        this.drawer = colorDrawer;
    }

    public final Object invoke(Object o) {
        final DrawContext $this$draw = (DrawContext)o;
        $this$draw.prepare();

        final CanvasDrawing.Transform transform = $this$draw.pushTransform();
        // The packed size is captured before any change so that restore can hand it back
        // afterwards.
        final long transformPacked = transform.packedSize();

        transform.getCanvas().save();

        try {
            final DrawTransform drawTransform = transform.drawTransform;
            drawTransform.translate(radius, 0.0f);
            drawTransform.rotate(0L, 45.0f);

            BrushDrawer.drawBrush($this$draw, brush, drawer);
        } finally {
            HashCombiner.restore(transform, transformPacked);
        }

        return Unit.INSTANCE;
    }
}
