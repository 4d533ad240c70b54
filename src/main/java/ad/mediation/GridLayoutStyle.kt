/*
 * A VerticalSpacing variant that reports only index 1 as visible, and gives index 0 a span of 3
 * and every other index a span of 1.
 */
package ad.mediation

class GridLayoutStyle : VerticalSpacing {
    constructor(
        spanCount: Int,
        spacing: Float,
        includeEdge: Boolean
    ) : super(spanCount, spacing, includeEdge, )

    override fun isVisibleAt(index: Int): Boolean {
        return index == 1
    }

    override fun getSpan(index: Int): Int {
        return if (index == 0) {
            3
        } else {
            1
        }
    }
}
