/*
 * Binds a MenuItem2 and its list index to a header row. The item's name goes into txtCornet
 * through TranslatedTextViews, and the index decides which of the two divider lines shows. v()
 * stores the index (id 46, bit 2) or the item (id 39, bit 1), and n() adds bit 1 or 4 when the
 * item reports a change. e() takes and clears the bits under the lock and updates only what
 * changed, while k() sets bit 8 to force a full pass.
 */
package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.menu.MenuItem2;
import app.translate.TranslatedTextViews;

public final class ItemHeaderBindingImpl extends ButtonRowBinding2 {
    /**
     * Bit 1 is the item, bit 2 the index, bit 4 item field 41, and bit 8 a full refresh.
     */
    public long mDirtyFlags;

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int index = this.mIndex;
        MenuItem2 menuItem = this.mData;
        // Mask 10 is bits 2 and 8, so the lines are recomputed only when the index changes or on a
        // full refresh.
        long visibilityFlags = dirtyFlags & 10;
        String name = null;
        int bottomLineVisibility = 0;
        int topLineVisibility = 0;
        if (visibilityFlags != 0) {
            boolean isFirstIndex = index == 0;
            if (visibilityFlags != 0) {
                dirtyFlags |= isFirstIndex ? 160L : 80L;
            }
            // For index 0, the top line is GONE (8) and the bottom line VISIBLE (0). For any other
            // index, for example 3, the top line is visible and the bottom line gone.
            int topVisibility = isFirstIndex ? 8 : 0;
            bottomLineVisibility = isFirstIndex ? 0 : 8;
            topLineVisibility = topVisibility;
        }
        // Mask 13 is bits 1, 4 and 8, so a sourceIndex change alone (dirtyFlags = 2) leaves the label
        // untouched. A null dataModel writes null text.
        long labelFlags = dirtyFlags & 13;
        if (labelFlags != 0 && menuItem != null) {
            name = menuItem.getName();
        }
        if ((dirtyFlags & 10) != 0) {
            this.bottomLine.setVisibility(bottomLineVisibility);
            this.topLine.setVisibility(topLineVisibility);
        }
        if (labelFlags != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.txtCornet, name);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) object;
        // Field 0 sets bit 1 and field 41 sets bit 4. Both fall only under mask 13, so they redraw
        // the name but not the lines.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            if (fieldId != 41) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (46 == variableId) {
            // A null index fails with NullPointerException once it is unboxed to int.
            this.mIndex = (Integer) variable;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            d(46);
            p();
            return true;
        }
        if (39 != variableId) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) variable;
        // The item goes to x with slot 0, the same slot n() checks.
        x(0, menuItem);
        this.mData = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        d(39);
        p();
        return true;
    }

    public ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View bottomLine, View topLine, AppCompatTextView textView) {
        super(dataBindingComponent, view, bottomLine, topLine, textView);
    }
}
