/*
 * Binds a popup row to a ConditionInfo. The title shows the condition's name, and a click on the
 * option layout passes the current condition to onConditionDelete of the
 * InterestConditionClickListener. Variable ids 20, 34 and 46 set the listener, the condition and a
 * position; each sets its own bit (0x1, 0x2, 0x4) and calls p(). Bit 0x8 comes only from k() and
 * installs the click listener. No observable fields are tracked, so n() returns false for every
 * input.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;
import quaremex.ConditionInfo;
import app.adapter.InterestConditionAdapter;
import app.ui.listener.ClickListener;

public final class ConditionPopupBinding extends FilterItemBindingBase implements ClickListener.ClickHandler {
    /**
     * Adds the close icon as slot 3 of the 4-slot bindings array. Slots 0 to 2 hold the root, the
     * option layout and the title.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ClickListener mCallback84;
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.iv_condition_close, 3);
    }

    public ConditionPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private ConditionPopupBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (AppCompatTextView) bindings[2]
                , (LinearLayoutCompat) bindings[1]
                );
        this.mDirtyFlags = -1L;
        AppCompatImageView ivConditionClose = (AppCompatImageView) bindings[3];
        ConstraintLayout cltAgreeRoot = (ConstraintLayout) bindings[0];
        cltAgreeRoot.setTag(null);
        this.titleView.setTag(null);
        this.optionLayout.setTag(null);

        u(root);
        // Source id 1 is the only id created here, and onClick acts the same for any id.
        this.mCallback84 = new ClickListener(this, 1);
        k();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        if (20 == variableId) {
            setFilterItem((InterestConditionAdapter.InterestConditionClickListener) variable);
        }
        else if (34 == variableId) {
            // The condition is stored directly rather than through a setter, but it follows the
            // same sequence: set the bit, then call p().
            this.filterModel = (ConditionInfo) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(34);
            p();
        }
        else if (46 == variableId) {
            // the position value is not stored
            ((Integer) variable).intValue();
            // A null or non-Integer value throws at the unboxing above, before this bit is set.
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            d(46);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setFilterItem(InterestConditionAdapter.InterestConditionClickListener FilterItem) {
        this.filterItem = FilterItem;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(20);
        p();
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        final ConditionInfo filterModel = this.filterModel;
        String filterModelConditionName = null;
        // Example: setting only the listener gives 0x1, and 0x1 & 0xa is 0, so the title is left
        // alone. Setting the condition gives 0x2, so the name is re-read, and a null condition
        // sets the title text to null.
        if ((dirtyFlags & 0xaL) != 0) {
                if (filterModel != null) {
                    // read filterModel.conditionName
                    filterModelConditionName = filterModel.getConditionName();
                }
        }
        if ((dirtyFlags & 0xaL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, filterModelConditionName);
        }
        // The listener is installed only when 0x8 is present, which happens once after k().
        if ((dirtyFlags & 0x8L) != 0) {
            this.optionLayout.setOnClickListener(mCallback84);
        }
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void onClick(int sourceId, View view) {
        final InterestConditionAdapter.InterestConditionClickListener filterItem = this.filterItem;
        final ConditionInfo filterModel = this.filterModel;
        final boolean filterItemJavaLangObjectNull = filterItem != null;

        if (filterItemJavaLangObjectNull) {
            filterItem.onConditionDelete(filterModel);
        }
    }
}
