package app.compose3

import measure.Measurable
import measure.MeasurePolicy
import measure.MeasureResult
import measure.MeasureScope
import metrics.ConstraintValues

// Lays out the measurables at the size taken from the incoming constraints.
class ConditionalMeasurePolicy(val condition: () -> Boolean) : MeasurePolicy {
    /**
     * The packed constraints Long is split into width and height. The layout uses those values
     * directly.
     */
    override fun measure(
        scope: MeasureScope,
        measurables: List<Measurable>,
        constraints: Long
    ): MeasureResult =
        scope.layout(ConstraintValues.widthOf(constraints), ConstraintValues.heightOf(constraints), MeasureLayoutBlock(0, measurables, this))
}
