/*
 * Holds the code items for a selection screen. The adapter's listener marks the clicked folder
 * code as the only favourite, and the other LiveData fields hold selection flags for the view.
 */
package app.tellania.albamonz

import android.app.Application
import androidx.lifecycle.MutableLiveData
import app.adapter.InterestFolderAdapter
import quaremex.InterestCorpItem
import app.api2.ApiManager
import app.ui.callback.WebViewToolbarViewModel

class CodeSelectViewModel(
    application: Application,
    apiManager: ApiManager
) : WebViewToolbarViewModel(application, apiManager) {
    val codeSelectionManager = InterestFolderAdapter(adapterListener = object :
        InterestFolderAdapter.InterestFolderClickListener {
        // codeList is read only when a click happens, after construction, so its later declaration
        // is fine. Every item that shares the clicked code is marked.
        override fun onFolderClick(codeData: InterestCorpItem) {
            codeList.value?.forEach { item ->
                item.setFav(item.getFolderCode() == codeData.getFolderCode())
            }
        }
    })
    val codeList: MutableLiveData<ArrayList<InterestCorpItem>> = MutableLiveData(ArrayList())
    val checkedAll: MutableLiveData<Boolean> = MutableLiveData(false)
    val hasSelection: MutableLiveData<Boolean> = MutableLiveData(false)
}
