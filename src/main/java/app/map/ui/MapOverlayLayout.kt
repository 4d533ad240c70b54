/*
 * A ConstraintLayout with no added behaviour; its only constructor needs context, attributes and a
 * default style attribute.
 */
package app.map.ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MapOverlayLayout(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr)
