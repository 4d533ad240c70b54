/*
 * Concrete binding for a selectable condition item that copies title, subtitle, background and
 * image resource from a ConditionItem into a title view, a container and a close icon. Taps on the
 * container are reported to an ItemListener. Setters record bits in dirtyFlags under the instance
 * lock and request a rebind; executeBindings snapshots and clears those bits and applies only the
 * groups they select.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.listener.ClickListener;
import quaremex.ConditionItem;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.binding.ViewBindingAdaptersKt;
import callback.ItemListener;

public final class ConditionItemBinding extends TitleBinding3 implements ClickListener.ClickHandler {
    // bit 1: item listener, bit 2: item model, bit 4: initial bind
    public long dirtyFlags = -1L;
    @NonNull
    public final ConstraintLayout containerLayout;
    @NonNull
    public final AppCompatImageView closeIcon;
    /**
     * Source id 1 reaches onClick but is not read there.
     */
    public final ClickListener clickListener;

    public ConditionItemBinding(DataBindingComponent component, @NonNull View root) {
        // Three slots, read as container 0, title 1 and close icon 2; no id table is passed.
        this(component, root, ViewDataBinding.mapBindings(component, root, 3, null, null));
    }

    private ConditionItemBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (AppCompatTextView) bindings[1]);
        titleView.setTag(null);
        containerLayout = (ConstraintLayout) bindings[0];
        containerLayout.setTag(null);
        closeIcon = (AppCompatImageView) bindings[2];
        closeIcon.setTag(null);
        setRootTag(root);
        clickListener = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void onClick(int sourceId, View callbackArg) {
        // The listener is the one stored by setTitleModel. A null listener drops the click, while
        // a null model is still passed to onSelect.
        ItemListener itemListener = this.mTitleModel;
        ConditionItem itemModel = this.mItemModel;
        if (itemListener != null) {
            itemListener.onSelect(itemModel);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone makes the first pass attach the click listener and, since mask 6
            // includes 4, apply the model values too.
            dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and reset happen together under the lock, so bits set by a concurrent
            // setter survive for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String titleContent = null;
        int background = 0;
        int closeUi = 0;
        String subTitleContent = null;
        ConditionItem model = this.mItemModel;

        // Mask 6 is item-model bit 2 or initial bit 4. With a null model the defaults stay, so
        // both strings are null and both resource ids are 0.
        if (((dirtyFlags & 6) != 0) && model != null) {
            background = model.getBackgroundRes();
            closeUi = model.getImageRes();
            titleContent = model.getTitle();
            subTitleContent = model.getSubtitle();
        }
        
        if ((dirtyFlags & 6) != 0) {
            ViewBindingAdaptersKt.setNullableText(this.titleView, titleContent);
            // The subtitle value is applied to the title view through setTextColorHex; no separate
            // subtitle view is bound here.
            ViewBindingAdaptersKt.setTextColorHex(this.titleView, subTitleContent);
            ViewBindingAdaptersKt.setBackgroundRes(this.containerLayout, background);
            ViewBindingAdaptersKt.setImageRes(this.closeIcon, closeUi);
        }
        if ((dirtyFlags & 4) != 0) {
            this.containerLayout.setOnClickListener(this.clickListener);
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 routes to setTitleModel and id 34 to setItemModel; any other id returns false.
        if (11 == variableId) {
            setTitleModel((ItemListener) variable);
        } else if (34 == variableId) {
            setItemModel((ConditionItem) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setTitleModel(ItemListener itemListener) {
        this.mTitleModel = itemListener;
        synchronized(this) {
            // Bit 1 is in neither mask that executeBindings tests, which is enough because onClick
            // reads the listener field at click time.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setItemModel(ConditionItem itemModel) {
        this.mItemModel = itemModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
