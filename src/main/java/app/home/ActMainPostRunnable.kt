package app.home

import com.tellania.app.ui.main.ActMain
import com.tellania.app.ui.main.menuContainer

class ActMainPostRunnable(
    private val activity: ActMain,
    private val tabIndex: Int,
    private val forceRefresh: Boolean
) : Runnable {
    /**
     * leftMenuFragment must be set before this runs, or the !! throws.
     */
    override fun run() {
        activity.binding.drawerLayout.openDrawer(activity.binding.menuContainer)

        activity.leftMenuFragment!!.refreshTab(tabIndex, forceRefresh)
    }

    companion object {
        /** A request left to run once a login page closes; nothing in the app queues one yet. */
        @JvmStatic var isPending: Boolean = false

        @JvmStatic fun request(): io.reactivex.rxjava3.disposables.Disposable {
            isPending = false
            return io.reactivex.rxjava3.disposables.Disposable.empty()
        }
    }
}
