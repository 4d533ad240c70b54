/*
 * Binds one clickable list row to a PartData: the root layout's background comes from its icon
 * resource, and the title's text and color come from its name and color values. The setters for
 * option, state and count store the value, set a bit in dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the lock and updates only the views that
 * the set bits reach. A click passes the current state and count to the option listener.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import quaremex.PartData;
import app.binding.ViewBindingAdaptersKt;
import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;
import callback.FrameListener;

public final class ClickableTextItemBinding  extends ItemStateBinding implements ClickListener.ClickHandler {


    /**
     * Created with id 1; onClick ignores the id because only the root layout gets this listener.
     */
    public final ClickListener clickListener;

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final AppCompatTextView titleView;

    // bits: 1 option, 2 state, 4 count, 8 initial bind
    public long dirtyFlags = -1L;

    public ClickableTextItemBinding(DataBindingComponent component, @NonNull View view) {
        super(view, 0, component);
        // Maps the two views of the layout, with the root at index 0 and the title at index 1,
        // matching the casts below.
        final Object[] bindings = BindingUtil.mapViews(component, view, 2, null, null );

        rootLayout = (ConstraintLayout) bindings[0]; rootLayout.setTag(null);
        titleView = (AppCompatTextView) bindings[1]; titleView.setTag(null);
        setRootTag(view);

        clickListener = new ClickListener(this, 1);
        // Replaces the -1 start value with only the initial-bind bit (8), so the first
        // executeBindings attaches the click listener and draws the state.
        invalidateAll();
    }

    /**
     * Returns true if any binding is marked dirty.
     */
    @Override
    public final boolean hasPendingBindings() {
        // Reads the flags under the same lock that the setters and executeBindings use, so a bit
        // set on another thread is seen here.
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }

        return false;
    }

    /**
     * Resets the dirty flags so that the bindings are re-evaluated.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 8L;
        }

        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object observable) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Variable ids are 11 for option, 34 for state and 46 for count; any other id returns
        // false.
        if (11 == variableId) {
            setOption((FrameListener) variable);
            return true;
        }
        else if (34 == variableId) {
            setState((PartData) variable);
            return true;
        }
        else if (46 == variableId) {
            setCount((Integer) variable);
            return true;
        }
        else {
            return false;
            
        }
    }

    @Override
    public final void setOption(FrameListener option) {
        this.option = option;
        synchronized (this) {
            // Bit 1 is in none of the masks that executeBindings tests, so a new option redraws
            // nothing and is read only when onClick runs.
            dirtyFlags |= 1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void setState(PartData state) {
        this.state = state;
        synchronized (this) {
            dirtyFlags |= 2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }

    @Override
    public final void setCount(Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 4L;
        }

        notifyPropertyChanged(46);
        super.requestRebind();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0L;
        int stateIcon = 0;
        String stateColor = null;
        String stateTitle = null;
        synchronized (this) {
            // Copies and clears the flags in one locked step, so bits set while the views are
            // being updated stay for the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        PartData state = this.state;
        // Mask 0xa is bits 2 and 8, so the state is read after a state change or on the initial
        // bind. For example, after setState alone the flags are 2, and 2 & 0xa = 2, so the state
        // is read; after setOption alone, 1 & 0xa = 0.
        if ((dirtyFlags & 0xa) != 0) {

            // With a null state the defaults are kept, so icon 0, a null title and a null color go
            // to the adapters below.
            if (state != null) {
                // read state.getColorHex()
                stateColor = state.getColorHex();
                // read state.getPartName()
                stateTitle = state.getPartName();
                // read state.getIconRes()
                stateIcon = state.getIconRes();
            }
        }
        if ((dirtyFlags & 0x8) != 0) {

            // Runs only when bit 8 is set, and only invalidateAll sets that bit.
            this.rootLayout.setOnClickListener(this.clickListener);
        }
        if ((dirtyFlags & 0xa) != 0) {
            ViewBindingAdaptersKt.setBackgroundRes(this.rootLayout, stateIcon);

            ViewBindingAdaptersKt.setNullableText(this.titleView, stateTitle);

            ViewBindingAdaptersKt.setTextColorHex(this.titleView, stateColor);
        }

    }


    @Override
    public final void onClick(int id, View view) {
        // Reads the fields when the click happens, so the listener gets the latest state and count
        // even if no rebind has run since they were set.
        FrameListener option = this.option;
        PartData state = this.state;
        Integer count = this.count;
        // A click before setOption is dropped; state and count may still be null when they are
        // passed on.
        if (option != null) {
            option.onResult(state, count);
        }

    }

}
