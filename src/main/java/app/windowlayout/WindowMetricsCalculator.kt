/*
 * Computes current window metrics for a Context. The density helper is picked once per instance:
 * Api34DensityCompatHelper from SDK 34 and LegacyDensityCompatHelper below that. Each
 * currentWindowMetrics call picks a metrics calculator by SDK level and passes it that helper.
 */
package app.windowlayout

import android.content.Context
import android.os.Build
import collections.ListUtils2
import metrics.Api30MetricsCalculator
import metrics.Api34DensityCompatHelper
import metrics.Api34MetricsCalculator
import metrics.DensityCompatHelper
import metrics.LegacyDensityCompatHelper
import metrics.LegacyMetricsCalculator

class WindowMetricsCalculator : WindowAdapterProvider {
    val densityHelper: DensityCompatHelper

    init {
        var densityCompatHelper: DensityCompatHelper =
            LegacyDensityCompatHelper
        if (Build.VERSION.SDK_INT >= 34) {
            val helper: Api34DensityCompatHelper = Api34DensityCompatHelper
            densityCompatHelper = helper
        }
        densityHelper = densityCompatHelper
        ListUtils2.listOf(arrayOf(1, 2, 4, 8, 16, 32, 64, 128))
    }

    fun currentWindowMetrics(context: Context): WindowMetrics2 {
        // For example, SDK 31 uses Api30MetricsCalculator with LegacyDensityCompatHelper, and SDK
        // 29 uses LegacyMetricsCalculator. SDK 34 and above pairs the two Api34 classes.
        val calculator = if (Build.VERSION.SDK_INT >= 34) {
            Api34MetricsCalculator
        } else if (Build.VERSION.SDK_INT >= 30) {
            Api30MetricsCalculator
        } else {
            LegacyMetricsCalculator
        }
        return calculator.computeMetrics(context, densityHelper)
    }
}
