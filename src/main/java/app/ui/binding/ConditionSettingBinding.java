/*
 * Binds a condition-setting row whose image and two layouts each get their own ClickListener, and
 * every one of these clicks ends in the bound model's onViewClicked with the clicked view. The
 * static map puts the label and description views at array slots 4 and 5, and the private
 * constructor receives all six mapped views. k() sets bit 2 so that e() installs the three
 * listeners. Setting the model through v() only sets bit 1, which e() ignores, because onClick
 * looks the model up at each click.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.tellania.albamonz.TellaniaZViewModel2;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;

public final class ConditionSettingBinding extends AbstractItemBinding2 implements ClickListener.ClickHandler {
    /**
     * Maps the label and description view ids to slots 4 and 5 of the array that mapBindings
     * fills, so those two views are found by id.
     */
    public static final SparseIntArray sViewsWithIds;
    public final ClickListener callback1;
    public final ClickListener callback2;
    public final ClickListener callback3;
    public long dirtyFlags;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        sViewsWithIds = sparseIntArray;
        sparseIntArray.put(R.id.atvCondtionSettingLabel, 4);
        sViewsWithIds.put(R.id.atvCondtionSettingDesc, 5);
    }

    public ConditionSettingBinding(androidx.databinding.DataBindingComponent component, @NonNull View root) {
        this(component, root, androidx.databinding.ViewDataBinding.mapBindings(component, root, 6, null, sViewsWithIds));
    }

    // Takes the views mapped once from the layout
    private ConditionSettingBinding(androidx.databinding.DataBindingComponent component, View root, Object[] bindings) {
        // Slot 0 is the root layout, slot 1 the image, and slots 3 and 2 the other two layouts,
        // passed in that order.
        super(component, root, (AppCompatImageView) bindings[1], (ConstraintLayout) bindings[0], (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[2]);
        AppCompatTextView descriptionText = (AppCompatTextView) bindings[5];
        AppCompatTextView labelText = (AppCompatTextView) bindings[4];
        // -1 marks every bit, but k() below replaces it with exactly 2.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.infoLayout.setTag(null);
        this.contentLayout.setTag(null);
        this.footerLayout.setTag(null);
        u(root);
        this.callback1 = new ClickListener(this, 3);
        this.callback2 = new ClickListener(this, 1);
        this.callback3 = new ClickListener(this, 2);
        k();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Source ids 1 and 3 fall through to the shared call at the end, and 2 makes the same call
        // in its own branch. Any other id returns without action, and in every case a null model
        // drops the click.
        if (sourceId != 1) {
            if (sourceId == 2) {
                WebViewToolbarViewModel uiState = this.model;
                if (uiState != null) {
                    uiState.onViewClicked(view);
                    return;
                }
                return;
            } else if (sourceId != 3) {
                return;
            }
        }
        WebViewToolbarViewModel uiState2 = this.model;
        if (uiState2 != null) {
            uiState2.onViewClicked(view);
        }
    }

    @Override
    public final void e() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // Only bit 2, set by k(), installs the listeners. Bit 1 from a new model changes nothing
        // here.
        if ((dirtyFlag & 2L) != 0L) {
            this.icon.setOnClickListener(this.callback2);
            this.contentLayout.setOnClickListener(this.callback1);
            this.footerLayout.setOnClickListener(this.callback3);
        }
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            this.dirtyFlags = 2L;
        }
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted. The value is cast to TellaniaZViewModel2, so a value of
        // another type fails the cast.
        if (61 != variableId) {
            return false;
        }
        this.model = (TellaniaZViewModel2) variable;
        synchronized (this) {
            this.dirtyFlags |= 1L;
        }
        d(61);
        p();
        return true;
    }
}
