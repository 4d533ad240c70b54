/*
 * Supplies the TargetItem overrides from one fixed set of Long constants, each the result of a
 * Color2.c call made once when the object initializes. Each Long override returns one stored field
 * unchanged, and g() passes seven of them to ModelInfo.e to get a ColorScheme.
 */
package app.theme

import androidx.compose.material3.ColorScheme
import app.compose.lambdas.ModelInfo
import design.theme.TargetItem
import graphics.Color2

object ThemeColors : TargetItem {
    /**
     * Several fields repeat a literal, such as lightSurface and cream, or the five fields given
     * 0xFFFFFFFF; they stay separate, so editing cream changes c() but not o() or g(), which use
     * lightSurface.
     */
    val lightSurface = Color2.c(0xFFFF6D12)
    val primaryDark = Color2.c(0xFFD5D8DC)
    val accentBlue = Color2.c(0xFFF6F7F8)
    val secondaryDark = Color2.c(0xFFD5D8DC)
    val secondaryAccent = Color2.c(0xFFF6F7F8)
    val white = Color2.c(0xFFFFFFFF)
    val plainWhite = Color2.c(0xFFFFFFFF)

    val darkNavy = Color2.c(0xFF1A1A1E)
    val deepBlue = Color2.c(0xFF3E434B)
    val mediumBlue = Color2.c(0xFF768091)
    val slateBlue = Color2.c(0xFF949BA8)
    val paleBlue = Color2.c(0xFFFC3B3B)
    val lavender = Color2.c(0xFFAFB5BF)
    val surfaceWhite = Color2.c(0xFFFFFFFF)
    val cream = Color2.c(0xFFFF6D12)

    val grayBlue = Color2.c(0xFF757F91)
    val lightGray = Color2.c(0xFFC1C6CC)
    val pureWhite = Color2.c(0xFFFFFFFF)
    val paleGray = Color2.c(0xFFE5E8EA)
    val offWhite = Color2.c(0xFFF4F7F7)

    val mutedRed = Color2.c(0xFFD6D8DB)
    val onSurfaceWhite = Color2.c(0xFFFFFFFF)
    val offWhiteVariant = Color2.c(0xFFF4F7F7)
    val darkTeal = Color2.c(0xFF19191E)
    val grayBlueVariant = Color2.c(0xFF757F91)

    /**
     * Several fields serve more than one place: surfaceWhite is returned by i() and also passed to
     * g(), so changing it moves both.
     */
    override fun a(): Long {
        return mediumBlue
    }

    override fun b(): Long {
        return paleBlue
    }

    override fun c(): Long {
        return cream
    }

    override fun d(): Long {
        return secondaryAccent
    }

    override fun e(): Long {
        return secondaryDark
    }

    override fun f(): Long {
        return slateBlue
    }

    /**
     * Calls ModelInfo.e on every invocation with these seven fields in fixed positional order, so
     * swapping two arguments swaps the values the parameters receive.
     */
    override fun g(): ColorScheme {
        // 마지막 인자: 기본값을 쓰는 파라미터 비트마스크
        return ModelInfo.e(
            lightSurface,
            surfaceWhite,
            primaryDark,
            white,
            darkNavy,
            onSurfaceWhite,
            darkTeal,
            -122916
        )
    }

    override fun h(): Long {
        return lavender
    }

    override fun i(): Long {
        return surfaceWhite
    }

    override fun j(): Long {
        return darkTeal
    }

    override fun k(): Long {
        return accentBlue
    }

    override fun l(): Long {
        return onSurfaceWhite
    }

    override fun m(): Long {
        return white
    }

    override fun n(): Long {
        return deepBlue
    }

    override fun o(): Long {
        return lightSurface
    }

    override fun p(): Long {
        return primaryDark
    }

    override fun q(): Long {
        return darkNavy
    }

    override fun r(): Long {
        return mutedRed
    }
}
