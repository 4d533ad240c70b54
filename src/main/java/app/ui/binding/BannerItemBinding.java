/*
 * Binds a banner row so that a click on its root layout passes the bound count to a
 * BannerClickHandler. setVariable and the typed setters store the value, set a bit in dirtyFlags
 * and request a rebind. executeBindings later takes those bits and clears them under the object
 * lock. Only the full-rebind bit 0x4 leads to any view work, which attaches the click listener.
 * The handler and the count are read when the click happens, not during binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

import app.listener2.BannerClickHandler;
import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;

public final class BannerItemBinding extends ConstraintItemBinding implements ClickListener.ClickHandler {

    /**
     * Maps the llcBanner and aivIcon ids to slots 1 and 2 of the three slots that mapBindings
     * fills. Slot 0 holds the root ConstraintLayout that the private constructor passes to the
     * superclass.
     */
    public static final SparseIntArray SPARSE_INT_ARRAY = new SparseIntArray();
    static {
        SPARSE_INT_ARRAY.put(R.id.llcBanner, 1);
        SPARSE_INT_ARRAY.put(R.id.aivIcon, 2);
    }

    public BannerItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                BindingUtil.mapBindings(bindingComponent, root, 3, null, BannerItemBinding.SPARSE_INT_ARRAY));
    }

    private BannerItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (ConstraintLayout) bindings[0]);
        // Clears the tag on the root layout, then setRootTag(root) records this binding on the
        // root view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Sets the full-rebind bit so the first executeBindings attaches mCallback1. The callback
        // is assigned on the line above, so it is never null when that happens.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Assigns instead of OR-ing, because 0x4 already covers every binding in this
                // class.
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 11 is the click handler and 7 is the count. Any other id returns false so
        // the caller knows the variable was not taken.
        if (11 == variableId) {
            setViewModel((BannerClickHandler) variable);
        }
        else if (7 == variableId) {
            setCount((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setCount(Integer Count) {
        this.count = Count;
        synchronized(this) {
            // Bit 0x2 is not tested in executeBindings, because the count is used only at click
            // time.
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(7);
        requestRebind();
    }

    @Override
    public final void setViewModel(BannerClickHandler ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final void executeBindings() {
        // The flags are copied and zeroed in one locked step. A setter that runs after the copy
        // sets fresh bits for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        if ((dirtyFlags & 0x4L) != 0) {
            this.rootLayout.setOnClickListener(mCallback1);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        BannerClickHandler viewModel = this.viewModel;
        // The count may be null, and it is passed unchanged to onBannerClick.
        Integer count = this.count;

        if (viewModel != null) {
            viewModel.onBannerClick(count);
        }
    }

    /**
     * The only callback, with source id 1. onClick does not check the id.
     */
    public final ClickListener mCallback1;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
}
