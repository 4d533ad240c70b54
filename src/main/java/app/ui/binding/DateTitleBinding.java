/*
 * Concrete binding with no variables or observed fields: it accepts any variable id without
 * storing it, reports no field change, and tracks pending work in one flag that k() sets to 1 and
 * e() clears.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellania.app.R;

public final class DateTitleBinding extends SimpleRowBinding {
    /**
     * Maps the inner container, title and date view ids to slot indexes 1, 2 and 3.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.inner_container, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_date, 3);
    }

    public DateTitleBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, ConstraintLayout innerContainer, AppCompatTextView titleView, AppCompatTextView dateView) {
        super(bindingComponent, root, innerContainer, titleView, dateView);
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Returns true for every id, so a caller sees any variable as accepted even though nothing
        // is stored.
        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Assigned rather than ORed, so i() reports pending work until e() resets it to 0.
            this.mDirtyFlags = 1L;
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
    public final void e() {
        synchronized(this) {
            this.mDirtyFlags = 0L;
        }
    }
}
