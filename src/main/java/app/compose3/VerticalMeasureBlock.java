/*
 * Placement callback that lays out one item vertically. It builds a ChartRect for the header from
 * the shared measure state, the current entry's data and the layout anchor, and lays the metric
 * out with it. It then moves the header by the metric's negated start. The entry data is null when
 * the provider returns no entry.
 */
package app.compose3;

import app.callbacks.Orientation;
import app.geometry.ChartRect;
import app.layout.FilterController;
import app.runtime.FloatState;
import app.text.style.ChartData;
import app.textinput.TextState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class VerticalMeasureBlock implements Function1 {
    public final MeasureState state;
    public final FilterController layout;
    public final int index;

    public VerticalMeasureBlock(MeasureState measureState, FilterController measureLayout, int position) {
        state = measureState;
        layout = measureLayout;
        index = position;
    }

    public final Object invoke(Object o) {
        final FilterController.FilterItem header = (FilterController.FilterItem)o;
        final int currentIndex = state.index;
        final MetricResource metric = state.metric;
        final TextState textState = state.textState;
        final ObserverEntry2 value = state.entryProvider.invoke();
        final ChartData entry = value != null ? value.data : null;
        final FilterController layout = this.layout;
        final ChartRect rect = PreviewBinding.toChartRect(header, currentIndex, textState, entry, false, layout.anchor);

        metric.layout(Orientation.Vertical, rect, index, layout.offset);

        // Negates, then rounds: start 12.4 gives -12. Start 12.5 also gives -12, because
        // Math.round(-12.5) is -12.
        final int startMin = Math.round(-((FloatState) metric.start).value());

        // Only the vertical offset moves; x stays 0.
        FilterController.FilterItem.setOffset(header, this.layout, 0, startMin);

        return Unit.INSTANCE;
    }
}
