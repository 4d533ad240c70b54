/*
 * Shows autocomplete keyword rows in a RecyclerView. Each row gets the keyword, the shared
 * SearchHomeViewModel and an icon picked from the keyword's type code. setItems diffs the new list
 * against the current items with AutoKeywordDiffCallback, dispatches the changes and then replaces
 * the items.
 */
package app.keyword.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.binding.BindingViewHolder
import app.binding.DataBindable
import app.code.viewmodel.SearchHomeViewModel
import app.ui.binding.ToggleItemBinding
import com.tellania.app.R
import search.keyword.AdvancedKeyword

class AutoKeywordAdapter2(
    private val onAutoKeywordClickListener: SearchHomeViewModel
) : RecyclerView.Adapter<ViewHolder>() , DataBindable {

    /**
     * Left public because AutoKeywordDiffCallback reads it as the old list while the diff runs.
     */
    val items = ArrayList<AdvancedKeyword>()

    override fun setItems(items: Any?) {
        // Unchecked cast: null or any value that is not an ArrayList makes it throw.
        val list = items as ArrayList<AdvancedKeyword>
        // The callback reads this.items as the old list, so the diff has to be calculated before
        // items is cleared. detectMoves is true, so a keyword that changes place is reported as a
        // move rather than a removal plus an insert.
        val diffResult = DiffUtil.calculateDiff(AutoKeywordDiffCallback(this,list), true)
        diffResult.dispatchUpdatesTo(this)
        this.items.clear()
        this.items.addAll(list)
    }

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        if(holder is AutoKeywordViewHolder) {
            holder.binding?.setItem(items[position])
            holder.binding?.setFavItem(onAutoKeywordClickListener)
            // "LOC" and any code not listed here both get the local icon. For example, type "SKL"
            // picks icon_skill, and "XYZ" picks icon_auto_keyword_local.
            val resource = when (items[position].type){
                "WRK" ->
                    R.drawable.icon_work
                "SKL" ->
                    R.drawable.icon_skill
                "CPN" ->
                    R.drawable.icon_company
                "IDS" ->
                    R.drawable.icon_industry
                "LOC" ->
                    R.drawable.icon_auto_keyword_local
                else ->
                    R.drawable.icon_auto_keyword_local
            }
            // The chosen drawable id reaches the layout through setPosition.
            holder.binding?.setPosition(resource)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layoutInflater = LayoutInflater.from(parent.context)
        val view = layoutInflater.inflate(R.layout.item_auto_keyword_type_b, parent, false)
        return AutoKeywordViewHolder(view)
    }

    interface AutoKeywordClickListener {
        fun onKeywordClick(dummy: AdvancedKeyword)
    }

    class AutoKeywordViewHolder(view: View) : BindingViewHolder<ToggleItemBinding>(view)
}
