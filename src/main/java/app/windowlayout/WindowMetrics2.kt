/*
 * Value holder for window bounds and density. The secondary constructor wraps a Rect into
 * WindowBounds. Equality requires the same runtime class, equal bounds and equal density.
 */
package app.windowlayout

import android.graphics.Rect
import app.animation.StringHelper
import windowcore.WindowBounds

class WindowMetrics2(val bounds: WindowBounds, val density: Float) {
    constructor(bounds: Rect, density: Float) : this(WindowBounds(bounds), density)

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (javaClass != other?.javaClass) {
            return false
        }
        other as WindowMetrics2
        if (bounds != other.bounds) {
            return false
        }
        return density == other.density
    }

    override fun hashCode(): Int {
        // Combines both fields as the bounds hash times 31 plus the density hash.
        return bounds.hashCode() * 31 + density.hashCode()
    }

    override fun toString(): String {
        return StringHelper.appendFloatAndChar(StringBuilder("WindowMetrics(_bounds=").append(
            bounds,
        ).append(", density="), density, ')')
    }
}
