/*
 * Selects the tab at index 1 of the fragment's TabPagerBinding; the !! throws if there is no tab
 * at that index.
 */
package app.codeselect

import app.ui.binding.TabPagerBinding
import com.tellania.app.ui.search.CodeSelectDefaultTabFragment

class SelectSecondTabRunnable(private val fragment: CodeSelectDefaultTabFragment) : Runnable {
    override fun run() {
        val tabs = (fragment.binding as TabPagerBinding).tabs
        tabs.getTabAt(1)!!.select()
    }
}
