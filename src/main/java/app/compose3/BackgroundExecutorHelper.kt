/*
 * Runs a text task on a background executor during composition, but only when an executor is
 * provided and the device qualifies. scheduleOnExecutor reads the executor from a composition
 * local and checks the text length with isMultiThreadingSupported. It then remembers a runnable
 * built from its inputs and submits it. The processor check runs once and is kept in
 * multiThreadCache.
 */
@file:JvmName("BackgroundExecutorHelper")

package app.compose3

import android.os.Build
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import ads.NullableSupplier
import app.text.style.ChartPoint
import app.text.style.TextAttachment
import app.text.style.TextStyle
import java.util.concurrent.Executor
import java.util.concurrent.RejectedExecutionException
import locals.CompositionLocals
import metrics.LayoutDensity
import metrics.LayoutDirection
import runtime.ValueLocal
import typeface.FilterRegionSection

/**
 * Composition local for the executor; when it yields null, scheduleOnExecutor does nothing.
 */
val backgroundExecutor =
    ValueLocal<Executor?>(NullableSupplier(2))

/**
 * Null until the first qualifying call, then holds whether at least four processors are available.
 */
var multiThreadCache: Boolean? = null

@Composable
fun scheduleOnExecutor(
    chartPoint: ChartPoint,
    textStyle: TextStyle,
    targetItem: FilterRegionSection.TargetItem,
    list: List<ChartPoint.ChartPointInfo<TextAttachment>>
) {
    val executor = backgroundExecutor.current
    if (executor != null && isMultiThreadingSupported(chartPoint.text.length)) {
        val direction = CompositionLocals.LocalLayoutDirection.current as LayoutDirection
        val density = CompositionLocals.LocalLayoutDensity.current as LayoutDensity
        // Keyed on all six inputs, so the runnable is rebuilt only when one of them changes; the
        // execute call below still runs on every composition.
        val runnable = remember(
            textStyle,
            direction,
            list,
            chartPoint,
            density,
            targetItem
        ) {
            AdLogsPagerAdapter(
                textStyle,
                direction,
                list,
                chartPoint,
                density,
                targetItem
            )
        }
        // A rejected task is dropped without error.
        try {
            executor.execute(runnable)
        } catch (_: RejectedExecutionException) {
        }
    }
}

fun isMultiThreadingSupported(length: Int): Boolean {
    // For example, on SDK 28 a length of 8 qualifies and a length of 1000 does not.
    if (Build.VERSION.SDK_INT >= 28 && length >= 8 && length < 1000) {
        if (multiThreadCache == null) {
            multiThreadCache = Runtime.getRuntime().availableProcessors() >= 4
        }
        return multiThreadCache!!
    }
    return false
}
