/*
 * Lists saved EncryptedText entries in a RecyclerView with one footer row after them. setItems
 * replaces the list and redraws, getItemCount adds one slot for the footer, getItemViewType marks
 * that slot as type 1, and onCreateViewHolder inflates the item or footer layout to match. Both
 * holder kinds carry the LoginViewModel as their MenuClickListener, and onBindViewHolder hands it
 * to the row's binding so clicks in either row reach it.
 */
package app.usersave.ui

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.binding.DataBindable
import app.login2.LoginViewModel
import com.tellania.app.R
import member.EncryptedText

class UserSaveAdapter(private val onMenuClickListener: LoginViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {
    // =============================================================================================
    // Variables
    // =============================================================================================
    private val items = ArrayList<EncryptedText>()

    // =============================================================================================
    // Interface Methods
    // =============================================================================================
    override fun setItems(data: Any?) {
        // A null or non-list argument throws at this cast, before items is cleared, so the old
        // rows remain.
        val data = data as ArrayList<EncryptedText>
        // The entries are copied in, so later changes to the caller's list show only after another
        // setItems call.
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        // With no saved items the count is 1 and only the footer shows.
        return items.size + 1
    }

    // the last row is the footer (1), every other row a saved item (0)
    override fun getItemViewType(position: Int): Int {
        // With 3 items, positions 0 to 2 are items and 3 is the footer.
        if (position == items.size) {
            return 1
        }
        return 0
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // 60 and 11 are the generated data binding variable ids
        if (holder is UserSaveAdapter.ItemViewHolder) {
            val data = items[position]
            holder.binding.setVariable(60, data)
            holder.binding.setVariable(11, holder.listener)
            // Applies the bound values now instead of on the next frame, so a recycled row does
            // not briefly show its previous entry.
            holder.binding.executePendingBindings()
        } else if (holder is UserSaveAdapter.FooterViewHolder) {
            holder.binding.setVariable(11, holder.listener)
            holder.binding.executePendingBindings()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Any type other than 0 gets the footer layout.
        when (viewType) {
            0 -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.view_user_save_item, parent, false)
                return UserSaveAdapter.ItemViewHolder(binding, onMenuClickListener)
            }

            else -> {
                val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.view_user_save_footer, parent, false)
                return UserSaveAdapter.FooterViewHolder(binding, onMenuClickListener)
            }
        }
    }

    // =============================================================================================
    // Nested Classes/Interfaces
    // =============================================================================================
    private class ItemViewHolder(val binding: ViewDataBinding, onMenuClickListener: LoginViewModel) : RecyclerView.ViewHolder(binding.root) {
        val listener: MenuClickListener = onMenuClickListener
    }

    private class FooterViewHolder(val binding: ViewDataBinding, onMenuClickListener: LoginViewModel) : RecyclerView.ViewHolder(binding.root) {
        val listener: MenuClickListener = onMenuClickListener
    }

    interface MenuClickListener {
        fun onMenuClick(view: View)
        fun onMenuClose()
    }
}
