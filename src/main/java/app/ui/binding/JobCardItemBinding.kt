package app.ui.binding

import adapters.TextBindingAdapter
import android.text.format.DateUtils
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import app.binding.LongClickWrapper
import app.binding.setGoneIfNotEmpty
import app.binding.setVisibleIfNotEmpty
import sb.ChatBindings
import sb.ChatListAdapter
import com.tellania.app.R
import com.tellania.app.ui.common.custom_view.RoundedImageView
import app.date.DateUtils2
import app.ui.listener.ClickListener
import app.ui.listener.ResolverTask
import app.auth.model.ChatRoomItem
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Binds one chat-room row. Bits: 1 = item, 2 = variable 46, 4 = listener, 8/16/32/64/128/256 =
 * item fields 31/50/41/35/19/16, 512 = full invalidation.
 */
class JobCardItemBinding private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>
) : ItemTextGridBinding(
    bindingComponent,
    root,
    bindings[0] as FrameLayout,
    bindings[7] as TextView,
    bindings[6] as TextView,
    bindings[5] as TextView,
    bindings[4] as TextView,
    bindings[8] as FrameLayout
),
    ClickListener.ClickHandler {
    var priceModelAndDoFlag: Long = -1L

    val cardView: CardView
    val nameView: TextView
    val iconImage: RoundedImageView

    val longClickHandler: ResolverTask
    val clickHandler: ClickListener

    init {
        cardView = bindings[1] as CardView
        cardView.tag = null
        nameView = bindings[2] as TextView
        nameView.tag = null
        iconImage = bindings[3] as RoundedImageView
        iconImage.tag = null
        rootFrame.tag = null
        titleView.tag = null
        subtitleView.tag = null
        priceView.tag = null
        dateView.tag = null
        setRootTag(root)
        longClickHandler = ResolverTask(this, 0)
        clickHandler = ClickListener(this, 1)
        invalidateAll()
    }

    /**
     * Nine slots, indices 0..8. Slot 8 comes from the view-id table below, not from a layout tag.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        l5.ViewDataBindingAdapter.mapBindings(bindingComponent, root, 9, null, sViewsWithIds)
    )

    override fun onClick(sourceId: Int, view: View) {
        val listener: ChatListAdapter.ChatListListener? = this.listenerItem
        if (listener != null) {
            listener.onMenuClick(view)
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = this.priceModelAndDoFlag
            this.priceModelAndDoFlag = 0L
        }

        val item: ChatRoomItem? = this.priceModel
        var icon: String? = null
        var senderNo: String? = null
        var date: String? = null
        var name: String? = null
        var id: String? = null
        var lastChat: String? = null
        var count = 0

        // 0x3F9 covers the item and its field bits, leaving out bits 2 and 4, so listener changes
        // never re-read the item.
        if ((dirtyFlags and 0x3F9L) != 0L) {
            date = if ((dirtyFlags and 0x281L) != 0L && item != null) item.date else null
            lastChat = if ((dirtyFlags and 0x241L) != 0L && item != null) item.lastChat else null
            senderNo = if ((dirtyFlags and 0x211L) != 0L && item != null) item.senderNo else null
            count = if ((dirtyFlags and 0x301L) != 0L && item != null) item.count else 0
            name = if ((dirtyFlags and 0x221L) != 0L && item != null) item.name else null
            id = if ((dirtyFlags and 0x201L) != 0L && item != null) item.id else null
            if ((dirtyFlags and 0x209L) != 0L && item != null) {
                icon = item.icon
            }
        }
        if ((dirtyFlags and 0x209L) != 0L) {
            // Both views take the same icon value through opposite helpers, so they switch
            // together.
            setGoneIfNotEmpty(this.cardView, icon)
            setVisibleIfNotEmpty(this.iconImage, icon)
            ChatBindings.loadProfileImage(this.iconImage, icon)
        }
        if ((dirtyFlags and 0x211L) != 0L) {
            ChatBindings.setUserCardColor(this.cardView, senderNo)
        }
        if ((dirtyFlags and 0x221L) != 0L) {
            ChatBindings.setFirstCharacter(this.nameView, name)
            TextBindingAdapter.setText(this.dateView, name)
        }
        if ((dirtyFlags and 0x201L) != 0L) {
            // The id is only refreshed when the item itself is replaced or everything is
            // invalidated (mask 0x201). No field bit covers it.
            this.rootFrame.tag = id
        }
        if ((dirtyFlags and 0x200L) != 0L) {
            // Attached only on full invalidation. The click handler looks up the listener when
            // clicked.
            this.rootFrame.setOnClickListener(this.clickHandler)
            this.rootFrame.setOnLongClickListener(LongClickWrapper(this.longClickHandler))
        }
        if ((dirtyFlags and 0x301L) != 0L) {
            val view: TextView = this.titleView
            val text: String
            // Badge: 0 or negative is INVISIBLE so the row keeps its space, 150 shows "99+", 42
            // shows "42".
            if (count <= 0) {
                view.visibility = View.INVISIBLE
                text = ""
            } else if (count >= 100) {
                view.visibility = View.VISIBLE
                text = "99+"
            } else {
                view.visibility = View.VISIBLE
                text = count.toString()
            }
            view.text = text
        }
        if ((dirtyFlags and 0x281L) != 0L) {
            val view: TextView = this.subtitleView
            val strDate: String = date ?: ""
            // An unparseable date leaves the text empty.
            val parsed: Date? = DateUtils2.DateParser.parseDate(strDate)
            val text: String
            if (parsed != null) {
                // today's messages show only the time
                val pattern = if (DateUtils.isToday(parsed.time)) "a h:mm" else "yyyy.MM.dd"
                // Formatted in the device's default locale, so the AM/PM marker follows the system
                // language.
                text = SimpleDateFormat(pattern, Locale.getDefault()).format(parsed) ?: ""
            } else {
                text = ""
            }
            view.text = text
        }
        if ((dirtyFlags and 0x241L) != 0L) {
            TextBindingAdapter.setText(this.priceView, lastChat)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.priceModelAndDoFlag != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Bit 512 alone passes every mask in executeBindings.
            this.priceModelAndDoFlag = 512L
        }
        this.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return this.onChangePriceModel(
                `object` as ChatRoomItem?,
                fieldId
            )
        }
        return false
    }

    private fun onChangePriceModel(item: ChatRoomItem?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 1L)
            }
            return true
        } else if (fieldId == 31) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 8L)
            }
            return true
        } else if (fieldId == 50) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 16L)
            }
            return true
        } else if (fieldId == 41) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 32L)
            }
            return true
        } else if (fieldId == 35) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 64L)
            }
            return true
        } else if (fieldId == 19) {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 128L)
            }
            return true
        } else if (fieldId != 16) {
            return false
        } else {
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 256L)
            }
            return true
        }
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        val handled: Boolean
        if (46 == variableId) {
            value as Int
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 2L)
            }
            this.notifyPropertyChanged(46)
            this.requestRebind()
            handled = true
        } else if (11 == variableId) {
            this.listenerItem = value as ChatListAdapter.ChatListListener?
            synchronized(this) {
                this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 4L)
            }
            this.notifyPropertyChanged(11)
            this.requestRebind()
            handled = true
        } else {
            if (18 == variableId) {
                val item = value as ChatRoomItem?
                this.updateRegistration(0, item)
                this.priceModel = item
                synchronized(this) {
                    this.priceModelAndDoFlag = (this.priceModelAndDoFlag or 1L)
                }
                this.notifyPropertyChanged(18)
                this.requestRebind()
                return true
            }
            handled = false
        }

        return handled
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            // Maps the userIcon id to binding slot 8, the FrameLayout passed last to the
            // superclass.
            sViewsWithIds.put(R.id.userIcon, 8)
        }
    }
}
