package app.ui.image

import android.view.View
import app.ui.base.BaseWebActivity
import com.tellania.app.ui.search.ActDetailSearch

/**
 * Mode 0 hides the view; any other mode requests focus. Meant to run later, for example via
 * View.post.
 */
class DelayedViewAction(private val target: View, private val mode: Int) : Runnable {
    override fun run() {
        when (mode) {
            0 -> {
                // Hide only if activity is still alive
                val act = target.context
                // A view whose context is not a BaseWebActivity is never hidden here.
                if (act is BaseWebActivity && act.isActivityAlive()) {
                    target.visibility = View.GONE
                }
            }
            else -> {
                // Request focus on view
                @Suppress("UNUSED_EXPRESSION")
                ActDetailSearch.DEFAULT_INT // ensures ActDetailSearch is referenced
                target.requestFocus()
            }
        }
    }
}
