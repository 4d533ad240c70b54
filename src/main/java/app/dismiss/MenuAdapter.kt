/*
 * Shows category menu rows through data binding, picking a layout for each item view type and
 * binding each row's item, position and click handler. The click handler is the
 * CategoryMenuViewModel, passed in as a MenuClickListener, and title rows do not get it.
 */
package app.dismiss

import androidx.databinding.DataBindingUtil
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import androidx.databinding.ViewDataBinding as BindingUtil
import app.main.viewmodel.CategoryMenuViewModel
import app.menu.MenuItem2
import com.tellania.app.R

class MenuAdapter(val onMenuClickListener: CategoryMenuViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    val items = ArrayList<MenuItem2>()

    /**
     * The cast does not check element types; null or a non-ArrayList throws before the list is
     * cleared.
     */
    override fun setData(data: Any?) {
        val eventItems = data as ArrayList<MenuItem2>
        items.clear()
        items.addAll(eventItems)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].getViewType()
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as MenuViewHolder).binding
        val data = items[position]
        // 레이아웃 바인딩 변수 id
        binding.setVariable(39, data)
        binding.setVariable(46, position)
        holder.listener?.let { binding.setVariable(11, it) }
        // Applies the bindings now so the row shows this item before it is drawn or reused.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // View types 2, 4, 5 and 3 each pick their own layout; any other value uses the plain item
        // layout.
        val layout = when (viewType) {
            2 -> R.layout.view_menu_tab
            4 -> R.layout.view_menu_tab_bottom
            5 -> R.layout.view_menu_tab_null
            3 -> R.layout.view_menu_item_title
            else -> R.layout.view_menu_item
        }
        val binding = DataBindingUtil.inflate<BindingUtil>(
            LayoutInflater.from(parent.context),
            layout, parent, false
        )
        var listener: MenuClickListener? = onMenuClickListener
        // 타이틀 항목은 클릭 리스너 없음
        if (viewType == 3)
            listener = null
        return MenuViewHolder(binding, listener)
    }

    class MenuViewHolder(val binding: BindingUtil, val listener: MenuClickListener?) :
        RecyclerView.ViewHolder(binding.root)

    interface MenuClickListener {
        fun onItemClick(position: Int, view: View)
        fun onItemTouch(position: Int, event: View)
        fun onItemLongClick(position: Int, view: View)
    }
}
