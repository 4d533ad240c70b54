/*
 * Observer of a string value: each non-empty value goes through the activity's apiManager.buildUrl
 * and opens as a web popup with the stored openType.
 */
package urls

import androidx.lifecycle.Observer
import app.navigation2.Navigator
import app.ui.base.BaseWebActivity

/**
 * Opens the page of the company picked on the interest map in a web popup (openType as
 * Navigator.openWebPopup takes it). A cleared selection (null or empty) opens nothing.
 */
class CorpMapUrlHandler(
    private val activity: BaseWebActivity,
    private val openType: Int
) : Observer<String?> {
    override fun onChanged(value: String?) {
        if (value.isNullOrEmpty()) return
        Navigator.openWebPopup(activity, url = activity.apiManager.buildUrl(value), openType = openType)
    }
}
