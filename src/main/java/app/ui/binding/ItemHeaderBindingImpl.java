package app.ui.binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import app.menu.MenuItem2;
import app.translate.TranslatedTextViews;

/**
 * Dirty bits: 1 means dataModel was set or changed with code 0. 2 means sourceIndex was set, 4
 * means dataModel property 41 changed, and 8 means a full refresh from k().
 */
public final class ItemHeaderBindingImpl extends ButtonRowBinding2 {
    public long mDirtyFlags;

    @Override
    public final void e() {
        long j;
        synchronized (this) {
            j = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int i = this.mIndex;
        MenuItem2 menuItem = this.mData;
        // Mask 10 is bits 2 and 8, so visibility is recomputed only for a new sourceIndex or a
        // full refresh. Index 0 shows mboundView2 and hides mboundView3 (GONE is 8); any other
        // index does the reverse.
        long j2 = j & 10;
        String str = null;
        int i2 = 0;
        int i3 = 0;
        if (j2 != 0) {
            boolean z = i == 0;
            if (j2 != 0) {
                j |= z ? 160L : 80L;
            }
            int i5 = z ? 8 : 0;
            i2 = z ? 0 : 8;
            i3 = i5;
        }
        // Mask 13 is bits 1, 4 and 8, so a sourceIndex change alone (j = 2) leaves the label
        // untouched. A null dataModel writes null text.
        long j3 = j & 13;
        if (j3 != 0 && menuItem != null) {
            str = menuItem.getName();
        }
        if ((j & 10) != 0) {
            this.bottomLine.setVisibility(i2);
            this.topLine.setVisibility(i3);
        }
        if (j3 != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.txtCornet, str);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    /**
     * Replaces any pending bits with 8, which both masks in e() include.
     */
    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 8L;
        }
        p();
    }

    @Override
    public final boolean n(int i, int i2, Object obj) {
        if (i != 0) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) obj;
        if (i2 == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
        } else {
            if (i2 != 41) {
                return false;
            }
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
        }
        return true;
    }

    @Override
    public final boolean v(int i, Object obj) {
        if (46 == i) {
            this.mIndex = (Integer) obj;
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            d(46);
            p();
            return true;
        }
        if (39 != i) {
            return false;
        }
        MenuItem2 menuItem = (MenuItem2) obj;
        // Index 0 matches the only index n() accepts.
        x(0, menuItem);
        this.mData = menuItem;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        d(39);
        p();
        return true;
    }

    public ItemHeaderBindingImpl(androidx.databinding.DataBindingComponent dataBindingComponent, View view, View view2, View view3, AppCompatTextView textView) {
        super(dataBindingComponent, view, view2, view3, textView);
    }
}
