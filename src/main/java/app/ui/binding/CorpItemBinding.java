/*
 * Binds one list row to a MarkerItem and a click listener. setVariable or bindItem stores a value,
 * raises a dirty bit and requests a rebind. executeBindings later drains the bits under the object
 * lock and writes the item's count into titleText and its name into subtitleText. Bit 0x1 marks
 * the listener, 0x2 the item, and 0x4 a full invalidation that also attaches the root click
 * listener. Clicks on the root frame reach onClick, which hands the current item to the current
 * listener.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import com.tellania.app.R;

import adapters.TextBindingAdapter;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.adapter.InterestDetailAdapter;
import quaremex.MarkerItem;

public final class CorpItemBinding extends AbstractItemBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Maps the bottom-line view to slot 3 of the bindings array, which the private constructor
        // casts to View and passes first to the base class.
        viewIds.put(R.id.corpItemBottomLine, 3);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll then replaces it with exactly
     * 0x4.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final FrameLayout mboundView0;
    /**
     * The only click source, created with id 1; onClick never looks at the id.
     */
    public final ClickListener mCallback46;

    public CorpItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a four-slot array, slots 0 to 3, from the inflated root.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, viewIds));
    }

    private CorpItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 3 is the bottom line and slots 2 and 1 are the two text views; the argument order
        // must match the base constructor.
        super(root, (View) bindings[3], (AppCompatTextView) bindings[2], (AppCompatTextView) bindings[1], bindingComponent);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleText.setTag(null);
        this.subtitleText.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback46 = new ClickListener(this, 1);
        // Leaves 0x4 pending, so the first executeBindings both attaches the click listener and
        // writes the text views, passing null to both if no item has been set yet.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only ids 11 and 38 are accepted; any other id returns false so the caller knows the
        // variable does not belong to this layout.
        if (11 == variableId) {
            bindItem((InterestDetailAdapter.InterestDetailClickListener) variable);
            return true;
        }
        if (38 == variableId) {
            // Written straight to the field, then bit 0x2 is raised so the next pass rewrites both
            // text views.
            this.markerItem = (MarkerItem) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(38);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final void bindItem(InterestDetailAdapter.InterestDetailClickListener Item) {
        this.selectedItem = Item;
        synchronized (this) {
            // Bit 0x1 triggers no view update. The click handler reads selectedItem at click
            // time, so swapping the listener needs no rebind work.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // No observable is ever registered, so no field change marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and clearing under the lock means a value set while bindings run raises a
            // fresh bit for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarkerItem actionView = this.markerItem;
        // Non-zero when the item changed (0x2) or on full invalidation (0x4). Example: after
        // setVariable(38, item) alone the flags are 0x2, so the texts are rewritten but the click
        // listener is not re-attached.
        long actionViewDirtyFlags = dirtyFlags & 0x6L;
        java.lang.String actionViewGetCount = null;
        java.lang.String actionViewGetName = null;
        // With a null item both strings stay null, and the text views are set to null rather than
        // left unchanged.
        if (actionViewDirtyFlags != 0 && actionView != null) {
            // read actionView.count
            actionViewGetCount = actionView.getCount();
            // read actionView.name
            actionViewGetName = actionView.getName();
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.mboundView0.setOnClickListener(mCallback46);
        }
        if (actionViewDirtyFlags != 0) {
            TextBindingAdapter.setText(this.titleText, actionViewGetCount);
            TextBindingAdapter.setText(this.subtitleText, actionViewGetName);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        InterestDetailAdapter.InterestDetailClickListener item = selectedItem;
        MarkerItem actionView = this.markerItem;

        // Without a listener the click is dropped; a null item is passed on as null.
        if (item != null) {
            item.onItemClick(actionView);
        }
    }
}
