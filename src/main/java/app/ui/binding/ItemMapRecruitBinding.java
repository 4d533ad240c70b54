/*
 * Wraps an included list-item binding and forwards three variables into it. Setters store a value
 * and set one dirty bit; e() takes the bits and pushes only the changed values into the included
 * binding through setJobItem, setDetailItem and setSortIndex, then has it execute its own
 * bindings. k() requests a full pass here and in the included binding, and i() reports pending
 * work in either.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.LifecycleOwner;

import quaremex.QuareMexPinDetailItem;
import callback.SlotListener;
import com.tellania.app.R;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public final class ItemMapRecruitBinding extends BaseItemBinding2 {

    public static final ViewDataBindingAdapter.e_2 includedLayouts;

    /**
     * Bit 0x1 marks a change in the included binding, 0x2 itemData, 0x4 itemModel, 0x8 position
     * and 0x10 a full rebind; the k() call in the constructor replaces the all-ones start value
     * with 0x10.
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout rootFrame;

    public ItemMapRecruitBinding(final DataBindingComponent component, @NonNull final View root) {
        // mapBindings fills three slots: the root frame, the card and the included binding that is
        // passed to the super constructor.
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 3, includedLayouts, null));
    }

    // The bindings are mapped once and shared by the super call and the field setup.
    private ItemMapRecruitBinding(final DataBindingComponent component, final View root, final Object[] bindings) {
        super(component, root, (ListItemBindingBase)bindings[2]);
        this.rootFrame = (FrameLayout)bindings[0];
        this.rootFrame.setTag(null);
        ((CardView)bindings[1]).setTag(null);
        // The included binding is linked to this one only when mapping produced it.
        if (this.root != null) {
            setContainedBinding(this.root);
        }
        this.u(root);
        this.k();
    }

    @Override
    public final void setPosition(final Integer position) {
        this.selectedIndex = position;
        synchronized (this) {
            this.dirtyFlags |= 0x8L;
        }
        this.d(46);
        this.p();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // Read and cleared under the lock, so a setter running meanwhile marks its bit for the
        // next pass rather than losing it.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        final SlotListener itemData = this.itemData;
        final QuareMexPinDetailItem itemModel = this.itemModel;
        final Integer selectedIndex = this.selectedIndex;
        // Each mask pairs one variable bit with the full-rebind bit 0x10, so the first pass after
        // k() pushes all three values. Example: setPosition(3) sets 0x8; mask 0x18 matches and
        // setSortIndex(3) runs, while 0x12 and 0x14 do not.
        final boolean detailItemChanged = (0x14L & dirtyFlags) != 0x0L;
        final boolean sortIndexChanged = (0x18L & dirtyFlags) != 0x0L;
        if ((0x12L & dirtyFlags) != 0x0L) {
            this.root.setJobItem(itemData);
        }
        if (detailItemChanged) {
            this.root.setDetailItem(itemModel);
        }
        if (sortIndexChanged) {
            this.root.setSortIndex(selectedIndex);
        }
        // Runs on every pass, even when no bit was set here.
        executeBindingsOn(this.root);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }
        // Pending work in the included binding counts as pending here too.
        if (this.root.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 16L;
        }
        this.root.k();
        this.p();
    }

    @Override
    public final boolean n(final int localFieldId, final int fieldId, final Object object) {
        if (localFieldId == 0) {
            // Only local field 0, the included binding, is observed; its field 0 sets bit 0x1,
            // which no mask in e() tests.
            return this.onChangeRoot((ListItemBindingBase)object, fieldId);
        }
        return false;
    }

    private boolean onChangeRoot(final ListItemBindingBase listItemBindingBase, final int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 0x1L;
            return true;
        }
    }

    @Override
    public final void t(final LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        // The same lifecycle owner is passed on to the included binding.
        this.root.t(lifecycleOwner);
    }

    @Override
    public final boolean v(final int variableId, final Object variable) {
        // Unknown ids return false, telling the caller this layout has no such variable.
        if (11 == variableId) {
            this.setItemData((SlotListener)variable);
            return true;
        }
        if (34 == variableId) {
            this.setItemModel((QuareMexPinDetailItem)variable);
            return true;
        }
        if (46 == variableId) {
            this.setPosition((Integer)variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setItemData(final SlotListener itemData) {
        this.itemData = itemData;
        synchronized (this) {
            this.dirtyFlags |= 0x2L;
        }
        this.d(11);
        this.p();
    }

    @Override
    public final void setItemModel(final QuareMexPinDetailItem itemModel) {
        this.itemModel = itemModel;
        synchronized (this) {
            this.dirtyFlags |= 0x4L;
        }
        this.d(34);
        this.p();
    }

    static {
        (includedLayouts = new ViewDataBindingAdapter.e_2(3)).a(1, new String[] { "item_albamonz_map_recruit" }, new int[] { 2 }, new int[] { R.layout.item_albamonz_map_recruit });
    }
}
