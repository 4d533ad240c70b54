/*
 * Two Context helpers for theme values: one resolves a colour attribute, and the other lends block
 * a styled attribute array.
 */
package util

import android.content.Context
import android.content.res.TypedArray
import android.util.TypedValue
import androidx.core.content.ContextCompat
import com.tellania.app.R

/**
 * The color the theme gives attr (a color resource or a plain color value); def when the theme
 * does not set it.
 */
fun Context.getThemeColor(attr: Int, def: Int = 0): Int {
    val value = TypedValue()
    return if (theme.resolveAttribute(attr, value, true)) {
        // With references followed, a nonzero resourceId means a colour resource, read through
        // ContextCompat; otherwise data holds the colour itself.
        if (value.resourceId != 0) ContextCompat.getColor(this, value.resourceId) else value.data
    } else {
        def
    }
}

/**
 * Hands block the about screen's styled attributes (R.styleable.AboutLibraries, its values from
 * R.style.AboutLibrariesStyle) and recycles them afterwards.
 */
fun Context.withStyledAttributes(block: (TypedArray) -> Unit) {
    val attributes = obtainStyledAttributes(null, R.styleable.AboutLibraries, 0, R.style.AboutLibrariesStyle)
    block(attributes)
    // Recycled right after block returns, so block must not keep the array.
    attributes.recycle()
}
