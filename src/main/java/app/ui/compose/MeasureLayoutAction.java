/*
 * Action that rebuilds a section's outline from its shape.
 */
package app.ui.compose;

import graphics.OutlineShape;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import node.LayoutScope;

public final class MeasureLayoutAction implements Function0 {
    public final FilterRegionSection node;

    public final LayoutScope density;

    public MeasureLayoutAction(FilterRegionSection node, LayoutScope density) {
        this.node = node;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        FilterRegionSection section = node;
        OutlineShape shape = section.shape;
        LayoutScope density = this.density;
        // The outline depends on draw size, layout direction and the scope's density, so each run
        // recomputes it from their current values and replaces the previous outline.
        section.outline = shape.createOutline(density.drawScope.getSize(), density.getLayoutDirection(), density);
        return Unit.INSTANCE;
    }
}
