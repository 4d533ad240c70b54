/*
 * The whole UI is built in code: onCreateView decodes the folders from the arguments, wraps the
 * tap listener so it also dismisses, and returns a vertical RecyclerView.
 */
package app.interest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.adapter.InterestFolderAdapter
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import quaremex.InterestCorpItem

/**
 * The interest-folder picker that InterestFolderListHandler shows: lists the folders passed as JSON
 * under "param"; a tapped folder goes to mapTarget and closes the sheet.
 */
class FrgInterestFoldSelector : BottomSheetDialogFragment() {

    /**
     * Set by the caller; when it is null, a tap only closes the sheet.
     */
    var mapTarget: InterestFolderAdapter.InterestFolderClickListener? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Missing arguments or a missing key read as "[]", an empty list; malformed JSON makes
        // Gson throw while the view is built.
        val folders: ArrayList<InterestCorpItem> = Gson().fromJson(
            arguments?.getString("param") ?: "[]",
            object : TypeToken<ArrayList<InterestCorpItem>>() {}.type,
        )
        val adapter = InterestFolderAdapter(object : InterestFolderAdapter.InterestFolderClickListener {
            override fun onFolderClick(folderItem: InterestCorpItem) {
                // The caller hears of the tap before dismiss runs.
                mapTarget?.onFolderClick(folderItem)
                dismiss()
            }
        })
        adapter.setItems(folders)
        return RecyclerView(inflater.context).also {
            it.layoutManager = LinearLayoutManager(inflater.context)
            it.adapter = adapter
        }
    }
}
