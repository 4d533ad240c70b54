/*
 * Adds the company it was built for to the map screen's interest companies when any folder in the
 * picker is clicked.
 */
package app.interest

import app.adapter.InterestFolderAdapter
import com.tellania.app.ui.map.ActInterestCorpMap
import quaremex.InterestCorpItem

/** The folder picker's choice: the company corpCode becomes an interest company of the map. */
class MapTarget(
    val activity: ActInterestCorpMap,
    val keyword: String,
    val corpCode: String,
) : InterestFolderAdapter.InterestFolderClickListener {
    override fun onFolderClick(folderItem: InterestCorpItem) {
        // The clicked folder item is not passed on; the company code, true and 8 are the same for
        // every click.
        ActInterestCorpMap.updateInterestCorp(activity, true, corpCode, 8)
    }
}
