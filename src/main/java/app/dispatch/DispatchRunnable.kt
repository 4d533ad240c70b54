/*
 * Runs one of three UI tasks chosen by kind: kind 0 passes a view group to a static header helper,
 * kind 1 hands an array to a logging helper, and any other kind moves a guideline on the map panel
 * fragment. For the guideline it converts the map view's height to dp, adds 160dp, converts the
 * sum back to pixels and writes it into the guideline's layout params.
 */
package app.dispatch

import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import binding.ScreenBinding
import com.appsflyer.AFLogger
import com.appsflyer.internal.AFg1mSDK
import com.tnkfactory.ad.basic.ITnkHeaderImpl
import fragments.MapPanelFragment

class DispatchRunnable(@JvmField val target: Any?, @JvmField val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val scrollView = target as ViewGroup
                ITnkHeaderImpl.a(scrollView)
            }
            1 -> {
                val stringsArray = target as Array<AFg1mSDK>
                AFLogger.c(stringsArray)
            }
            else -> {
                val fragment = target as MapPanelFragment
                // A fragment with no context skips the resize entirely.
                val context = fragment.context ?: return
                val binding = fragment.binding as ScreenBinding
                val guideline = binding.guideline
                val params = guideline.layoutParams as ConstraintLayout.LayoutParams
                val panelHeightPx = binding.badgePanel.mapView.height

                // Panel height in dp, offset by 160dp, converted back to px
                val density = try { context.resources.displayMetrics.density.takeIf { it > 0f }?.let { panelHeightPx / it } ?: 0f } catch (e: Exception) { 0f }
                // Worked example: a 480px height at density 3.0 gives 160dp, and adding 160 gives
                // 320dp. A zero density or an exception gives 0, which yields 160dp.
                val additionalDp = density.toInt() + 160
                // densityDpi divided by 160 equals the density scale, so at 480dpi 320dp becomes
                // 3.0 × 320 = 960px; an exception gives 0px.
                val widthPx = try { context.resources.displayMetrics.densityDpi.toFloat().div(160).times(additionalDp) } catch (e: Exception) { 0f }
                params.b = widthPx.toInt()
                // Assigning layoutParams back to the view makes it request a new layout; editing
                // the params object in place does not.
                guideline.layoutParams = params
            }
        }
    }
}
