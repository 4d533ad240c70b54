/*
 * Binds a title and a subtitle string into a hotspot layout, and shows or hides the whole layout
 * depending on whether the title is empty. Each setter stores its value, sets a dirty bit and
 * calls d and p. e() then takes and clears the bits under a lock and updates only the views whose
 * bits are set. Bit 0x1 marks the title, 0x2 the subtitle and 0x4 a full rebind requested by k().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import app.binding.ViewBindingAdaptersKt;

import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;

public final class HotspotBinding extends TextPairBinding3 {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.imgHotspot, 3);
        sViewsWithIds.put(R.id.tvHotspotBottom, 4);
    }

    public long mDirtyFlags;

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // variables
        final String title = this.title;
        final String subtitle = this.subtitle;
        // values
        boolean titleExist = false;
        // Mask 0x5 means the title changed or a full rebind is due. A null title is not treated as
        // empty, so titleExist becomes true and the layout gets a visible flag with null text;
        // only an empty string gives false.
        if ((dirtyFlags & 0x5L) != 0L) {
            boolean titleEmpty = false;
            if (title != null) {
                titleEmpty = title.isEmpty();
            }
            dirtyFlags |= titleEmpty ? 0x10L : 0x8L;
            titleExist = !titleEmpty;
        }
        // -- set hotspot text if not empty
        if ((dirtyFlags & 0x5L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.rootLayout, titleExist);
            TextBindingAdapter.setText(this.titleView, title);
        }
        // -- set subtitle text
        if ((dirtyFlags & 0x6L) != 0L) {
            TextBindingAdapter.setText(this.subtitleView, subtitle);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Assigns rather than ORs, dropping any pending bits. The value 0x4 alone falls inside
            // both masks 0x5 and 0x6, so the next e() refreshes every view.
            mDirtyFlags = 1L << 2;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // No observable fields are tracked, so a change notification never marks this binding
        // dirty.
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 29 and 30 are the only variables accepted. A value of the wrong type makes the
        // String cast throw, and any other id returns false.
        if (29 == variableId) {
            setTitle((String) variable);
        } else if (30 == variableId) {
            setSubtitle((String) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setTitle(String title) {
        this.title = title;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(29);
        p();
    }

    @Override
    public final void setSubtitle(String subtitle) {
        this.subtitle = subtitle;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(30);
        p();
    }

    public HotspotBinding(DataBindingComponent bindingComponent, View root, ConstraintLayout rootLayout, AppCompatTextView titleView, AppCompatTextView subtitleView) {
        super(bindingComponent, root, rootLayout, titleView, subtitleView);
    }

}
