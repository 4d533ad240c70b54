/*
 * Routes a click to a handler picked by the kind code given at construction: kinds 0 to 2 pass the
 * cast target and the clicked view to a static handleClick, and any other kind scrolls a
 * MapPageListView's list sideways.
 */
package app.dispatch

import android.util.TypedValue
import android.view.View
import com.tellania.app.ui.map.view.MapPageListView
import com.applovin.impl.AdActionHandler
import com.tnkfactory.ad.basic.PlacementScrollViewLayout
import com.tnkfactory.ad.basic.event.TnkEventAdItem

class ClickDelegate(
    val target: Any,
    val kind: Int,
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (kind) {
            0 -> PlacementScrollViewLayout.handleClick(target as PlacementScrollViewLayout, view)
            1 -> TnkEventAdItem.handleClick(target as TnkEventAdItem, view)
            2 -> AdActionHandler.handleClick(target as AdActionHandler, view)
            else -> {
                val view2 = target as MapPageListView
                val scroll = view2.binding.scrollView
                val ctx = view2.context

                // Converts 220 dp to pixels with the display density, so on a density of 2.0 the
                // list moves 440 px; if the conversion throws, the amount falls back to 0 and the
                // scroll does nothing.
                val scrollAmount =
                    try {
                        TypedValue
                            .applyDimension(
                                TypedValue.COMPLEX_UNIT_DIP,
                                220f,
                                ctx.resources.displayMetrics,
                            )
                    } catch (e: Exception) {
                        0.0F
                    }.toInt()

                scroll.smoothScrollBy(
                    scrollAmount,
                    0,
                )
            }
        }
    }
}
