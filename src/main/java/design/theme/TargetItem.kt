/*
 * Palette contract of seventeen Long getters and one ColorScheme getter, all abstract;
 * implementers supply every value.
 */
package design.theme

import androidx.compose.material3.ColorScheme
import theme.ThemePalette

/**
 * The app's own palette (app.theme.ThemeColors) under its short names: each of a() to r() but g()
 * is one colour as a packed Compose Color value, and g() is the Material colour scheme built from
 * seven of them, which AppTheme hands to MaterialTheme.
 */
interface TargetItem : ThemePalette {
    fun a(): Long
    fun b(): Long
    fun c(): Long
    fun d(): Long
    fun e(): Long
    fun f(): Long
    fun g(): ColorScheme
    fun h(): Long
    fun i(): Long
    fun j(): Long
    fun k(): Long
    fun l(): Long
    fun m(): Long
    fun n(): Long
    fun o(): Long
    fun p(): Long
    fun q(): Long
    fun r(): Long

    /**
     * ThemePalette callers asking colors() get whatever g() returns, so implementers override g(),
     * not this.
     */
    override fun colors(): ColorScheme = g()
}
