/*
 * Backs a tools list: toolItems holds the items, and presenter is an AlbaToolsAdapter given this
 * view model as its click listener. Each click is passed on to the inherited onViewClicked.
 */
package home

import android.app.Application
import android.view.View
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel
import com.tellania.app.ui.footer.data.AlbaToolsItem
import observable.ObservableField
import app.ui.text.AlbaToolsAdapter

class AlbaToolsViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager), AlbaToolsAdapter.ItemClickListener {
    val toolItems = ObservableField<ArrayList<AlbaToolsItem>>()

    val presenter = AlbaToolsAdapter(this)

    override fun onClick(view: View) {
        onViewClicked(view)
    }
}
