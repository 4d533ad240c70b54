/*
 * Shows chat rooms in a RecyclerView. setData copies a new room list in and redraws every row.
 * Each row inflates the same layout, and its ViewDataBinding receives the room, its position and
 * the chat view model as a ChatListListener, so the layout's expressions handle clicks.
 */
package sb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import app.binding.DataBindable
import app.auth.model.ChatRoomItem
import app.calvabex.chat.CalvabexChatViewModel

class ChatListAdapter(onChatListClickListener: CalvabexChatViewModel) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    /**
     * This is a private copy, so later changes to the caller's list show only after the next
     * setData.
     */
    private val items = ArrayList<ChatRoomItem>()

    /** Set while a page of rooms is being requested. */
    var loading = false

    private val clickListener: CalvabexChatViewModel = onChatListClickListener

    override fun setData(value: Any?) {
        // The value must be an ArrayList; null or any other type throws here.
        @Suppress("UNCHECKED_CAST") val data = value as ArrayList<ChatRoomItem>
        items.clear()
        items.addAll(data)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), R.layout.view_calvabex_chat_list_row, parent, false)
        return ChatListViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatListViewHolder).bind(items[position], position)
    }

    class ChatListViewHolder(
        private val binding: ViewDataBinding,
        listener: CalvabexChatViewModel?
    ) :
        RecyclerView.ViewHolder(binding.root) {
        private val listener: ChatListListener?

        init {
            // A CalvabexChatViewModel is stored as a ChatListListener, so it must implement that
            // interface.
            this.listener = listener
        }

        fun bind(data: ChatRoomItem, position: Int) {
            // Data binding variable ids: 18 item, 46 position, 11 listener
            binding.setVariable(18, data)
            binding.setVariable(46, position)
            // A holder built with a null listener never sets variable 11.
            if (listener != null) {
                binding.setVariable(11, listener)
            }
            // This applies the bindings now rather than on the next frame, so a recycled row
            // doesn't briefly show its previous room.
            binding.executePendingBindings()
        }

    }

    interface ChatListListener {

        fun onRoomClick(roomId: String)

        fun onMenuClick(view: View)
    }
}
