/*
 * Binds one clickable row: the root ConstraintLayout gets a single ClickListener, and a click
 * passes the current position to the bound BannerClickHandler. The setters only store their value
 * and set a dirty bit. e() acts only on bit 4, which k() sets, so the listener is installed once.
 * Later data changes need no rebinding because onClick reads both fields at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener2.BannerClickHandler;
import app.ui.listener.ClickListener;

public final class ClickableBinding extends LayoutRowBinding implements ClickListener.ClickHandler {
    public final ClickListener mCallback1;
    /**
     * Dirty bits are 1 after setDataItem, 2 after setPosition and 4 from k(). Every read and write
     * holds the instance lock.
     */
    public long mDirtyFlags;

    public ClickableBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, (ConstraintLayout) androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null)[0]);
        // -1 marks every bit, but k() below replaces it with exactly 4.
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        u(root);
        // Created before k() so the listener exists when bit 4, set by k(), is first handled in
        // e().
        this.mCallback1 = new ClickListener(this, 1);
        k();
    }

    @Override
    public final void onClick(int index, View view) {
        // Both values are read at click time. With no handler the click is dropped, and a null
        // position is passed on unchanged.
        BannerClickHandler handler = this.dataItem;
        Integer item = this.position;
        if (handler != null) {
            handler.onBannerClick(item);
        }
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 4L) != 0L) {
            this.rootLayout.setOnClickListener(this.mCallback1);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.mDirtyFlags = 4L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Variable id 11 takes a BannerClickHandler and 7 takes an Integer. Any other id returns
        // false, and a value of the wrong type fails the cast.
        if (11 == variableId) {
            setDataItem((BannerClickHandler) variable);
            return true;
        }
        if (7 != variableId) {
            return false;
        }
        setPosition((Integer) variable);
        return true;
    }

    @Override
    public final void setPosition(Integer position) {
        this.position = position;
        synchronized (this) {
            this.mDirtyFlags |= 2L;
        }
        d(7);
        p();
    }

    @Override
    public final void setDataItem(BannerClickHandler banner) {
        this.dataItem = banner;
        synchronized (this) {
            this.mDirtyFlags |= 1L;
        }
        d(11);
        p();
    }
}
