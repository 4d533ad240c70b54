/*
 * Shows a chat room's messages in a RecyclerView. The adapter keeps the caller's list itself,
 * sorts it newest first, and flags each message that is the earliest of its calendar day. Each
 * message's type chooses one of five layouts. The room view model is bound into every row as a
 * ChatRoomListener.
 */
package sb

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.tellania.app.R
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList
import app.binding.DataBindable
import app.auth.model.ChatMessageItem
import app.calvabex.chat.CalvabexChatRoomViewModel

class ChatRoomAdapter(onChatRoomClickListener: CalvabexChatRoomViewModel) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), DataBindable {

    private val clickListener: CalvabexChatRoomViewModel = onChatRoomClickListener

    private var rooms = CopyOnWriteArrayList<ChatMessageItem>()

    override fun setData(value: Any?) {
        @Suppress("UNCHECKED_CAST") val data = value as CopyOnWriteArrayList<ChatMessageItem>
        // The adapter stores the caller's list itself rather than a copy, so the sort below
        // reorders the caller's list too.
        rooms = data
        sortAndMarkDateSeparators()
    }

    /**
     * This is public, so a caller that changes the shared list can re-sort and redraw. It sorts
     * newest first, breaking equal dates by ascending longId. A snapshot is sorted and then
     * written back.
     */
    fun sortAndMarkDateSeparators() {
        if (rooms.size > 1) {
            val arrayList = ArrayList(rooms)
            arrayList.sortWith(DateThenIdComparator(DateDescComparator()))

            rooms.clear()
            rooms.addAll(arrayList)
        }

        // With newest first, the next item is older. A message is flagged when that older
        // neighbour falls on another day. For example, [day2 10:00, day2 09:00, day1 18:00] gives
        // false, true, true. An empty list flags nothing.
        rooms.forEachIndexed { index, item ->
            if (index == (rooms.size - 1)) {
                //마지막 아이템
                item.isFirstDay = true
            } else {
                val nextItem = rooms[index + 1]
                // Formatting to yyyyMMdd compares calendar days in the default time zone and
                // ignores the time of day.
                val sdf = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
                if (sdf.format(nextItem.date) != sdf.format(item.date)) {
                    item.isFirstDay = true
                } else {
                    item.isFirstDay = false
                }
            }
        }

        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return rooms.size
    }

    override fun getItemViewType(position: Int): Int {
        return rooms[position].type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Types 0 to 3 each select their own layout, and every other value uses the deal_text
        // layout.
        val layoutId = when (viewType) {
            0 -> {
                R.layout.view_calvabex_chat_rom_my_text
            }

            1 -> {
                R.layout.view_calvabex_chat_rom_left_text
            }

            2 -> {
                R.layout.view_calvabex_chat_rom_my_image
            }

            3 -> {
                R.layout.view_calvabex_chat_rom_left_image
            }

            else -> {
                R.layout.view_calvabex_chat_rom_deal_text
            }
        }
        val binding = DataBindingUtil.inflate<ViewDataBinding>(LayoutInflater.from(parent.context), layoutId, parent, false)
        return ChatRoomViewHolder(binding, clickListener)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as ChatRoomViewHolder).bind(rooms[position], position)
    }

    class ChatRoomViewHolder(private val binding: ViewDataBinding, listener: CalvabexChatRoomViewModel?) :
        RecyclerView.ViewHolder(binding.root) {

        private val listener: ChatRoomListener?

        init {
            this.listener = listener
        }

        fun bind(data: ChatMessageItem, position: Int) {
            // Data binding variable ids: 18 item, 46 position, 11 listener
            binding.setVariable(18, data)
            binding.setVariable(46, position)
            if (listener != null) {
                binding.setVariable(11, listener)
            }
            // This applies the bindings immediately, so a recycled row doesn't keep the previous
            // message's content.
            binding.executePendingBindings()
        }
    }

    interface ChatRoomListener {
        fun onItemLongClick(position: Int, view: View)

        fun onItemMenuClick(position: Int, view: View)

        fun onImageClick(view: View)
    }
}
