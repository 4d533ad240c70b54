/*
 * Selector 0 posts a CallbackDispatcher wrapping the same WorkInitializer to that initializer's
 * dispatcher. Any other selector selects the first tab of a search fragment's tab layout.
 */
package app.bridge

import app.ui.binding.TabPagerBinding
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.tellania.app.ui.search.CodeSelectDefaultTabFragment

class TabSelectRunnable(val target: Any, val selector: Int) : Runnable {

    override fun run() {
        when(selector) {
            0 -> {
                target as WorkInitializer
                target.dispatcher.post(CallbackDispatcher(target, 0))
            }

            else -> {
                target as CodeSelectDefaultTabFragment

                val tabBinding = (target.binding as TabPagerBinding).tabs
                // The `!!` throws a NullPointerException if the tab layout has no tab at index 0.
                tabBinding.getTabAt(0)!!.select()
            }
        }
    }
}
