/*
 * Shows one icon per alarm group on an image view, chosen from the group's numeric code.
 * setVariable stores the AlarmGroup in mItem, subscribes to it as local field 0 and sets bit 0x1.
 * A change the group reports for field 0 sets the same bit, and invalidateAll sets 0x2.
 * executeBindings later takes and clears the flags under the lock and redraws the icon when either
 * bit was set.
 */
package app.ui.binding

import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import app.alarm.model.AlarmGroup
import com.tellania.app.R
import androidx.databinding.DataBindingComponent

class AlarmIconBinding(
    component: DataBindingComponent?,
    root: View,
    imageView: AppCompatImageView
) : ImageItemBinding(component, root, imageView) {
    /**
     * Bit 0x1 marks a new or changed item and 0x2 a full invalidate. It starts at 0 and no
     * constructor code raises it, so nothing is drawn until setVariable, a field change or
     * invalidateAll sets a bit. Every read and write goes through synchronized(this).
     */
    var dirtyFlags: Long = 0

    override fun executeBindings() {
        // Copies and zeroes the flags in one locked step. A bit raised on another thread after
        // this point lands in the cleared field and is handled by the next pass instead of being
        // lost.
        val dirtyFlags: Long = synchronized(this) {
            val flags = this.dirtyFlags
            this.dirtyFlags = 0L
            flags
        }
        val item = mItem
        // Either bit redraws. With only 0x2 set, the current mItem is still read, so invalidateAll
        // also refreshes the icon.
        val itemDirty = dirtyFlags and 0x3L
        var codeInt: Int? = null
        // With a null item the code stays null, so the default icon is still set rather than the
        // view being left unchanged.
        val code: String? = if (itemDirty != 0L && item != null) {
            item.code
        } else {
            null
        }
        if (itemDirty != 0L) {
            // A code that is not a plain integer, such as "A1" or " 1", parses to null and falls
            // to the default icon. A null code skips parsing and falls to the default icon.
            if (code != null) {
                codeInt = code.toIntOrNull()
            }

            // every alarm code has its own icon, unknown codes fall back to the first one
            val drawable = when (codeInt) {
                // Worked: code "12" parses to 12 and picks ic_alarm_personal_4. Code "3" has no
                // branch and shows ic_alarm_personal_1, the same icon as code 1.
                1 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_1)
                8 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_2)
                9 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_3)
                12 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_4)
                13 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_5)
                14 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_6)
                4 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_7)
                11 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_8)
                22 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_9)
                7 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_10)
                19 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_11)
                20 -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_12)
                else -> imageView.context.getDrawable(R.drawable.ic_alarm_personal_1)
            }
            imageView.setImageDrawable(drawable)
        }
    }

    /**
     * True while any bit is set, including right after setVariable and before the rebind runs.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags == 0L) {
                return false
            }
        }
        return true
    }

    /**
     * Replaces rather than ORs the flags. A pending item bit may be dropped, but 0x2 alone still
     * redraws from the current mItem.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L
        }
        requestRebind()
    }

    /**
     * Only local field 0, the AlarmGroup registered in setVariable, is handled; any other id
     * reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeItem(`object` as AlarmGroup?, fieldId)
        }
        return false
    }

    private fun onChangeItem(alarmGroup: AlarmGroup?, fieldId: Int): Boolean {
        // Only field id 0 marks the item dirty. Changes reported under other ids return false and
        // leave the icon as it is.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Variable id 13 is the only one this binding accepts; any other id returns false.
        if (13 == variableId) {
            val item = variable as AlarmGroup?
            updateRegistration(0, item)
            // The updateRegistration call above moves the field-0 subscription to the new group,
            // or drops it for null, before mItem is replaced, so later changes of this group reach
            // onChangeItem.
            mItem = item
            synchronized(this) {
                dirtyFlags = dirtyFlags or 0x1L
            }
            notifyPropertyChanged(13)
            requestRebind()
            return true
        }
        return false
    }
}
