/*
 * Cache-building step for the handle drawing. From the cache scope it builds the handle image
 * sized from half the drawn width and a tint filter in the stored color, then registers a
 * GraphicsLayerAction that draws them with the click condition and enabled flag.
 */
package app.compose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ColorDrawAction implements Function1 {

    public final long color;

    public final Function0 onClick;

    public final boolean enabled;

    public ColorDrawAction(long color, Function0 onClick, boolean enabled)
    {

        this.color = color;
        this.onClick = onClick;
        this.enabled = enabled;
    }

    @Override
    public final Object invoke(Object p0)
    {
        draw.CacheScope contentScope = (draw.CacheScope) p0;

        // Half of the width stored in the upper 32 bits of the packed size
        graphics.Image brush = SelectionHandles.createImage(contentScope, Float.intBitsToFloat((int) (contentScope.params.size() >> 32)) / 2.0F);
        graphics.TintFilter content = new graphics.TintFilter(this.color, 5);
        return contentScope.onDraw(new GraphicsLayerAction(this.onClick, this.enabled, brush, content));
    }
}
