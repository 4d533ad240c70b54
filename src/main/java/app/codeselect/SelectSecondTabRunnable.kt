package app.codeselect

import com.tellania.app.ui.search.CodeSelectDefaultTabFragment

class SelectSecondTabRunnable(private val fragment: CodeSelectDefaultTabFragment) : Runnable {
    override fun run() {
        val tabs = fragment.binding.tabs
        // Throws if the tab layout has fewer than two tabs.
        tabs.getTabAt(1)!!.select()
    }
}
