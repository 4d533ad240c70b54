// Stand-in for the border stroke holder of the Naver ad SDK core (not served by any registry): the
// paint and path that BorderDrawer fills and ViewShapeDelegate draws.
package vt

import android.graphics.Paint
import android.graphics.Path
import android.view.View

class StrokeDrawable(val view: View, strokeWidth: Float, strokeColor: Int) {
    val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        this.strokeWidth = strokeWidth
        color = strokeColor
    }
    val path = Path()
}
