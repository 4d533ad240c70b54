package app.home

import com.tellania.app.ui.main.ActMain

class ActMainPostRunnable(
    private val activity: ActMain,
    private val tabIndex: Int,
    private val forceRefresh: Boolean
) : Runnable {
    /**
     * leftMenuFragment must be set before this runs, or the !! throws.
     */
    override fun run() {
        activity.binding.drawerLayout.m(activity.binding.bannerContainer)

        activity.leftMenuFragment!!.refreshTab(tabIndex, forceRefresh)
    }
}
