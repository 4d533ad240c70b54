package app.map.ui

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The people map's area bubble: the binding inflates the bubble layout for the area's size into
 * it, and the area's marker icon is made from this view.
 */
class AreaView(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : FrameLayout(context, attrs, defStyleAttr)
