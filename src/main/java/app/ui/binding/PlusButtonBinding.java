/*
 * Binds a single tappable constraint layout whose taps call RangeListener.onEnd with the stored
 * LocationData. The setters for the handler, the item and the position each store the value in an
 * inherited field, set one dirty bit and request a rebind. executeBindings only installs the
 * shared click callback, and only on a full refresh. onClick reads the current handler and item at
 * tap time. Nothing is observed, so onFieldChange always returns false.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import quaremex.LocationData;
import callback.RangeListener;
import app.ui.listener.ClickListener;

import com.tellania.app.R;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class PlusButtonBinding extends app.ui.binding.ItemDetailBinding implements app.ui.listener.ClickListener.ClickHandler {

    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        // The id-mapped view fills slot 1 of the two-element array, and slot 0 holds the root
        // layout.
        VIEWS_WITH_IDS.put(R.id.aiv_plus, 1);
    }
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout mainLayout;
    public final ClickListener mCallback5;

    public PlusButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots are mapped from the root with no includes; the resulting array is passed to
        // the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, VIEWS_WITH_IDS));
    }

    // the views are mapped before the superclass is set up
    private PlusButtonBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass receives only the root, 0 and the component. No mapped view is passed up,
        // so the array is read only here.
        super(root, 0, bindingComponent);
        this.mainLayout = (ConstraintLayout) bindings[0];
        this.mainLayout.setTag(null);
        setRootTag(root);
        // Assigned before invalidateAll, so the first pass has a callback to install.
        this.mCallback5 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void setPosition(Integer Position) {
        this.position = Position;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackView) {
        RangeListener clickHandler = this.clickHandler;
        LocationData itemModel = this.itemModel;
        if (clickHandler != null) {
            clickHandler.onEnd(itemModel);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Only invalidateAll's 0x8 installs the listener. The bits set by the three setters
        // trigger a pass that changes no view.
        if ((dirtyFlags & 0x8L) != 0) {
            this.mainLayout.setOnClickListener(this.mCallback5);
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // The mask is replaced rather than ORed, leaving 0x8 as the only pending flag.
            dirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observed field exists, so every change report returns false.
        switch (localFieldId) {
        }
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Each accepted id is routed to its setter, so the dirty bit, the notification and the
        // rebind happen in one place. Unknown ids return false.
        boolean variableSet = true;
        if (11 == variableId) {
            setClickHandler((RangeListener) variable);
        }
        else if (34 == variableId) {
            setItemModel((LocationData) variable);
        }
        else if (46 == variableId) {
            setPosition((java.lang.Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setClickHandler(RangeListener ClickHandler) {
        this.clickHandler = ClickHandler;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }
    @Override
    public final void setItemModel(LocationData ItemModel) {
        // The item takes bit 0x2 and property id 34, and is read by onClick rather than by
        // executeBindings.
        this.itemModel = ItemModel;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(34);
        requestRebind();
    }
    /**
     * The mask starts with every bit set, and the constructor's invalidateAll reduces it to 0x8.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): clickHandler
        flag 1 (0x2L): itemModel
        flag 2 (0x4L): position
        flag 3 (0x8L): invalidateAll
    flag mapping end*/
}
