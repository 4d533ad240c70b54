/*
 * Draw callback that draws the node's content and then a fill of the captured shape, using the
 * stored color, size and extra parameter.
 */
package app.ui.compose;

import drawing.DrawInfo;
import drawing.DrawingScope;

import graphics.PaintFill;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class DrawFunction implements Function1 {
    public final PaintFill shape;

    public final long color;

    public final long size;

    public final androidx.work.l_2 extra;

    public DrawFunction(PaintFill shape, long color, long size, androidx.work.l_2 extra) {
        this.shape = shape;
        this.color = color;
        this.size = size;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object o) {
        DrawingScope scope = (DrawingScope) o;
        // Content comes first, so the fill is painted over it rather than behind it.
        scope.drawContent();
        DrawInfo.drawFill(scope, shape, color, size, 0.0F, extra, 104);
        return Unit.INSTANCE;
    }
}
