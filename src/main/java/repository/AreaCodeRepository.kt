/*
 * Adapter fed through setItems: only the SelectableItem elements of the given list are kept, in a
 * private copy, and each is shown as one built-in single-line text row.
 */
package repository

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.audience.SelectableItem
import app.binding.DataBindable

/**
 * The area code list of the search screen: one text row per area, showing its display name.
 */
class AreaCodeRepository : RecyclerView.Adapter<AreaCodeRepository.ViewHolder>(), DataBindable {

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    private val items = ArrayList<SelectableItem>()

    /**
     * A null or non-ArrayList argument leaves the list empty, and elements of other types are
     * dropped without error.
     */
    override fun setItems(items: Any?) {
        this.items.clear()
        (items as? ArrayList<*>)?.filterIsInstance<SelectableItem>()?.let { this.items.addAll(it) }
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    /**
     * simple_list_item_1's root view is a TextView, which is what makes this cast hold.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.textView.text = items[position].displayName
    }
}
