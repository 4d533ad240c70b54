/*
 * Binds one ConditionItem row: the root ConstraintLayout takes its background from the item, and a
 * text view shows the item's title in the item's hex colour. Setting the listener or the item ORs
 * a bit into mDirtyFlags and calls p(); e() snapshots and clears the flags under the lock, then
 * reapplies only what those bits cover. A click on the root runs onClick, which hands the current
 * item to the listener's onSelect.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import quaremex.ConditionItem;
import callback.ItemListener;

public final class PostItemBinding extends BaseItemBinding implements ClickListener.ClickHandler {
    /**
     * Starts with every bit set; the constructor's call to k() replaces it with 4.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout mboundView0;
    @NonNull
    public final AppCompatTextView mboundView1;
    public final ClickListener mCallback1;

    public PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects 2 slots with no include or id table; slot 0 is cast to the root
        // layout and slot 1 to the text view.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 2, null, null));
    }

    private PostItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, 0, bindingComponent);
        this.mboundView0 = (ConstraintLayout)bindings[0];
        this.mboundView0.setTag((Object)null);
        this.mboundView1 = (AppCompatTextView)bindings[1];
        this.mboundView1.setTag((Object)null);
        this.u(root);
        // Must exist before k() below, because bit 4 set by k() is what makes e() attach it to the
        // root.
        this.mCallback1 = new ClickListener(this, 1);
        this.k();
    }

    @Override
    public final void k() {
        synchronized(this) {
            // 4 is the initial-binding bit; because e() tests it together with 2, the first pass
            // both attaches the click listener and fills the item views.
            this.mDirtyFlags = 4L;
        }

        this.p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 routes to setViewModel and id 34 to setItem; any other id returns false and
        // changes nothing.
        if (11 == variableId) {
            this.setViewModel((ItemListener)variable);
        } else if (34 == variableId) {
            this.setItem((ConditionItem)variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    @Override
    public final void setViewModel(ItemListener ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 1 is never tested in e(), so a new listener takes effect only because onClick
            // reads the field at click time.
            this.mDirtyFlags |= 1L;
        }

        this.d(11);
        this.p();
    }

    @Override
    public final void setItem(ConditionItem Item) {
        this.item = Item;
        synchronized(this) {
            // Bit 2 lies in e()'s mask of 6, so the next e() reads background, title and colour
            // from the new item.
            this.mDirtyFlags |= 2L;
        }

        this.d(34);
        this.p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Reads both fields at click time, so whatever is set then is used; a null item is still
        // passed to onSelect, while a null listener makes the click do nothing, and sourceId and
        // the view are ignored.
        ItemListener viewModel = this.viewModel;
        ConditionItem item = this.item;
        if (viewModel != null) {
            viewModel.onSelect(item);
        }

    }

    @Override
    public final void e() {
        long dirtyFlags = 0L;
        synchronized(this) {
            // Copying and resetting under the lock means bits set while views are updated survive
            // for the next pass.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ConditionItem item = this.item;
        int backgroundRes = 0;
        String title = null;
        String textColorHex = null;
        // bit 1: item changed, bit 2: initial binding
        long itemFlags = dirtyFlags & 6L;
        // Example: after setItem alone the flags are 2, so 2 & 6 = 2 and the item views refresh,
        // while bit 4 is clear and the click listener is not reattached.
        if (itemFlags != 0L) {
            if (item != null) {
                backgroundRes = item.getBackgroundRes();
                String itemTitle = item.getTitle();
                textColorHex = item.getColorHex();
                title = itemTitle;
            } else {
                title = null;
                textColorHex = null;
            }
        }

        // Only a pass that follows k() attaches the click listener.
        if ((dirtyFlags & 4L) != 0L) {
            this.mboundView0.setOnClickListener(this.mCallback1);
        }

        if (itemFlags != 0L) {
            ViewBindingAdaptersKt.setBackgroundRes(this.mboundView0, backgroundRes);
            ViewBindingAdaptersKt.setNullableText(this.mboundView1, title);
            ViewBindingAdaptersKt.setTextColorHex(this.mboundView1, textColorHex);
        }

    }
}
