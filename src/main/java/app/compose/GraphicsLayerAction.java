/*
 * Draw step for a selection handle. It always draws the underlying content first, and then, only
 * while the condition callback returns true, draws the prepared handle image with its tint,
 * mirrored left to right when reverse is set.
 */
package app.compose;

import canvas.CanvasContext;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class GraphicsLayerAction implements Function1 {


    public final Function0 condition;

    public final boolean reverse;

    public final graphics.Image brush;

    public final graphics.TintFilter content;

    public GraphicsLayerAction(Function0 condition, boolean reverse, graphics.Image brush, graphics.TintFilter content)
    {
        this.condition = condition;
        this.reverse = reverse;
        this.brush = brush;
        this.content = content;
    }


    @Override
    public final Object invoke(Object p0)
    {
        canvas.CanvasScope drawScope = (canvas.CanvasScope) p0;
        drawScope.drawContent();
        // The condition is read on every draw, so the handle can appear or vanish without
        // rebuilding this action; a non-Boolean result fails the cast.
        if (((Boolean) this.condition.invoke()).booleanValue())
        {
            boolean flipped = this.reverse;
            graphics.Image brush = this.brush;
            graphics.TintFilter shape = this.content;

            if (flipped)
            {
                // Mirror horizontally around the center while drawing
                long size = drawScope.center();
                CanvasContext info = drawScope.context();
                long token = info.getSize();
                // The canvas is saved before the mirror transform and restored in the finally
                // block using the size read above, so the flip does not carry into later drawing
                // even if drawImage throws.
                info.getCanvas().save();
                try
                {
                    info.transform.scale(-1.0F, 1.0F, size);
                    canvas.DrawInfo.drawImage(drawScope, brush, shape);
                }
                finally
                {
                    drawing.HashCombiner.restore(info, token);
                }
            }
            else
            {
                canvas.DrawInfo.drawImage(drawScope, brush, shape);
            }
        }
        return Unit.INSTANCE;
    }
}
