/*
 * Binds a call-setting popup. Its toggle button forwards clicks to a WebViewToolbarViewModel, and
 * its included app-bar layout gets the same view model as its copy listener. setVariable stores
 * the view model and marks bit 2, while invalidateAll marks bit 4 and also invalidates the
 * include. executeBindings turns those bits into listener assignments and then always runs the
 * included binding. Pending state, invalidation and the lifecycle owner are all passed on to the
 * included binding, so the two stay in step.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import com.tellania.app.R;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class CallSettingBinding extends ToggleBinding implements ClickListener.ClickHandler {

    /**
     * Registers the view_common_popup_appbar include so that mapBindings puts its binding in slot
     * 2 of the 13.
     */
    public static final BindingUtil.IncludedLayouts includes = new BindingUtil.IncludedLayouts(13);
    /**
     * Ids here fill slots 3 to 12. Slots 0 to 2 are the root, the toggle button and the include.
     */
    public static final SparseIntArray viewIds = new SparseIntArray();

    static {
        includes.setIncludes(0, new String[]{"view_common_popup_appbar"}, new int[]{2}, new int[]{R.layout.view_common_popup_appbar});
        viewIds.put(R.id.iv_call_close, 3);
        viewIds.put(R.id.tvCallSetDoc1, 4);
        viewIds.put(R.id.tvCallSetDoc2, 5);
        viewIds.put(com.appsflyer.R.id.line1, 6);
        viewIds.put(R.id.btnMyFontSet, 7);
        viewIds.put(R.id.tvCallSettingName, 8);
        viewIds.put(R.id.ivCallSetting, 9);
        viewIds.put(R.id.llBox, 10);
        viewIds.put(R.id.tvCircle1, 11);
        viewIds.put(R.id.tvCallSetDoc3, 12);
    }

    public final ClickListener clickCallback;
    /**
     * Bit 1 is a change inside the included binding, bit 2 is the view model and bit 4 is a full
     * invalidation. The all-ones start value is replaced by invalidateAll at the end of the
     * constructor.
     */
    public long dirtyFlags = -1L;

    public CallSettingBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 13, includes, viewIds));
    }

    private CallSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 6 is the line view, slot 1 the toggle button and slot 2 the included binding,
        // matching the tables above.
        super(bindingComponent, root, (View) bindings[6], (AppCompatToggleButton) bindings[1], (GridBinding2) bindings[2]);

        final ConstraintLayout contentLayout = (ConstraintLayout) bindings[0];

        // These views have no binding expressions; only their types are checked.
        final ConstraintLayout btnMyFontSet = (ConstraintLayout) bindings[7];
        final AppCompatImageView ivCallClose = (AppCompatImageView) bindings[3];
        final AppCompatImageView ivCallSetting = (AppCompatImageView) bindings[9];
        final ConstraintLayout llBox = (ConstraintLayout) bindings[10];
        final AppCompatTextView tvCallSetDoc1 = (AppCompatTextView) bindings[4];
        final AppCompatTextView tvCallSetDoc2 = (AppCompatTextView) bindings[5];
        final AppCompatTextView tvCallSetDoc3 = (AppCompatTextView) bindings[12];
        final AppCompatTextView tvCallSettingName = (AppCompatTextView) bindings[8];
        final AppCompatTextView tvCircle1 = (AppCompatTextView) bindings[11];

        // Tags are cleared only on the root layout and the toggle button, the two views this class
        // binds directly.
        contentLayout.setTag(null);
        this.toggleButton.setTag(null);
        BindingUtil gridBinding2 = this.includedBinding;
        if (gridBinding2 != null) {
            // Links the include to this binding, so its changes reach onFieldChange as local field
            // 0.
            setContainedBinding(gridBinding2);
        }

        setRootTag(root);

        // The 1 comes back as the position argument of onClick, which ignores it because only one
        // view uses this listener.
        this.clickCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object val) {
        // Id 61 is the view model variable. Any other id returns false, telling the caller the
        // value was not taken.
        if (61 == variableId) {
            this.viewModel = (WebViewToolbarViewModel) val;
            synchronized (this) {
                dirtyFlags |= (long) 2;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        final WebViewToolbarViewModel model = this.viewModel;
        // Mask 6 is the view model bit plus the full-invalidation bit. So the include gets its
        // copy listener on the first bind and again on every later view model change.
        long viewModelDirty = dirtyFlag & 6;

        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlag & 4) != 0) {
            this.toggleButton.setOnClickListener(this.clickCallback);
        }

        if (viewModelDirty != 0) {
            this.includedBinding.setCopyListener(model);
        }

        // Runs even when none of this binding's bits were set, so pending work inside the include
        // is still carried out.
        executeBindingsOn(this.includedBinding);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 4;
        }
        this.includedBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending work in the include counts as pending here too.
        if (includedBinding.hasPendingBindings()) {
            return true;
        }

        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object fieldObj) {
        switch (localFieldId) {
            case 0:
                return onChangeGridBinding((GridBinding2) fieldObj, fieldId);
            default:
                return false;
        }
    }

    @Override
    public final void onClick(int position, View view) {
        final WebViewToolbarViewModel model = this.viewModel;
        // A click that arrives before the view model is set is dropped.
        if (model != null) {
            model.onViewClicked(view);
        }
    }

    private boolean onChangeGridBinding(GridBinding2 gridBinding2, int fieldId) {
        // Field id 0 from the include sets bit 1. Neither executeBindings mask reads bit 1, so
        // such a change leads only to executeBindingsOn.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        includedBinding.setLifecycleOwner(lifecycleOwner);
    }
}
