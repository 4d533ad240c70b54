/*
 * Binds a list of AlbaToolsItem rows through data binding. setData swaps the whole list and
 * redraws every row. onBindViewHolder pushes each row's item and the shared listener into the
 * row's binding, and the layout wires the clicks. Every row uses the same layout and view type.
 */
package app.ui.text

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import app.ui.binding.FooterToolsBinding
import com.tellania.app.R
import com.tellania.app.ui.footer.data.AlbaToolsItem

/**
 * The tool list of the footer's tools sheet: one item_alba_tools row per AlbaToolsItem, whose
 * clicks (with the item on the row's tag) go to the listener.
 */
class AlbaToolsAdapter(val listener: ItemClickListener?) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    var items: ArrayList<AlbaToolsItem> = ArrayList()

    override fun setData(data: Any) {
        // data must be an ArrayList, or the cast throws ClassCastException. The list is held as
        // given, so later changes to it appear only after another notify.
        items = data as ArrayList<AlbaToolsItem>
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding: FooterToolsBinding = DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_alba_tools, parent, false)
        return ToolViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as ToolViewHolder).binding
        // data binding variable ids: 2 the item, 11 the listener
        binding.setVariable(2, items[position])
        binding.setVariable(11, listener)
        // Applies the variables now instead of on the next frame, so a recycled row does not draw
        // its previous item first.
        binding.executePendingBindings()
    }

    class ToolViewHolder(val binding: FooterToolsBinding) : RecyclerView.ViewHolder(binding.root)

    interface ItemClickListener {
        fun onClick(view: View)
    }
}
