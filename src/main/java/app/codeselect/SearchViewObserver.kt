/*
 * Passes each observed value to onViewReady as a View; a null or non-View value makes the cast
 * throw.
 */
package app.codeselect

import android.view.View
import androidx.lifecycle.Observer
import com.tellania.app.ui.search.ActKeywordSearch

class SearchViewObserver(private val activity: ActKeywordSearch) : Observer<Any?> {
    override fun onChanged(it: Any?) {
        activity.onViewReady(it as View)
    }
}
