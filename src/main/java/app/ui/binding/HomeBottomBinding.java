/*
 * Binds the home screen's bottom area to a HomeViewModel. The image's visibility follows the
 * model's isLoading field, a click on the image calls onViewClicked, and the model is handed to
 * two included bindings, the reply-ticker frame and the bottom-menu summary. Dirty bits: 1 for a
 * summary binding change, 2 for the loading field, 4 when setSummaryModel replaces the model and 8
 * from invalidateAll. Every binding pass, invalidation, pending check and lifecycle owner change
 * is also forwarded to both child bindings.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import bindingcore.BindingUtil;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import home.HomeViewModel;
import app.ui.listener.ClickListener;

public final class HomeBottomBinding extends BannerBinding implements ClickListener.ClickHandler {

    public final ClickListener mCallback35;
    public long dirtyFlags;

    public final ConstraintFrameBinding mboundView1;

    @NonNull
    public final FrameLayout menuContainer;

    /**
     * Five binding slots: index 0 includes view_bottom_menu as binding 4, and index 2 includes
     * view_suggest_reply_ticker as binding 3; the private constructor reads these as the summary
     * binding and the frame binding.
     */
    public static final BindingUtil.IncludedLayouts sIncludes = new BindingUtil.IncludedLayouts(5);

    static {
        sIncludes.setIncludes(0, new String[]{"view_bottom_menu"}, new int[]{4}, new int[]{R.layout.view_bottom_menu});
        sIncludes.setIncludes(2, new String[]{"view_suggest_reply_ticker"}, new int[]{3}, new int[]{R.layout.view_suggest_reply_ticker});
    }

    public HomeBottomBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 5, sIncludes, null));
    }

    // Views are mapped once and handed over before the base constructor runs.
    private HomeBottomBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(component, root, (LinearLayout) bindings[0], (AppCompatImageView) bindings[1], (BlurSummaryBinding) bindings[4]);
        this.dirtyFlags = -1L;
        this.container.setTag(null);
        this.image.setTag(null);
        this.menuContainer = (FrameLayout) bindings[2];
        this.menuContainer.setTag(null);
        this.mboundView1 = (ConstraintFrameBinding) bindings[3];
        ConstraintFrameBinding constraintFrameBinding = this.mboundView1;
        // Each included binding is registered with setContainedBinding only if it is present.
        if (constraintFrameBinding != null) {
            setContainedBinding(constraintFrameBinding);
        }
        BlurSummaryBinding summaryBinding = this.summaryBinding;
        if (summaryBinding != null) {
            setContainedBinding(summaryBinding);
        }
        setRootTag(root);
        this.mCallback35 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        HomeViewModel summaryModel = this.mSummaryModel;
        if (summaryModel != null) {
            summaryModel.onViewClicked(callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        ObservableField loadingState;
        boolean loading;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        HomeViewModel summaryModel = this.mSummaryModel;
        // Example: when the loading field flips, onChange1 sets bit 2, so 14 & 2 re-reads the
        // field and updates visibility, while 12 & 2 is 0 and the children are not given the model
        // again.
        if ((14 & dirty) != 0) {
            if (summaryModel != null) {
                loadingState = summaryModel.isLoading();
            } else {
                loadingState = null;
            }
            // Slot 1 is the field that onFieldChange routes to onChange1, so changes to the
            // current model's loading field come back as bit 2.
            updateRegistration(1, loadingState);
            loading = safeUnbox(loadingState != null ? (Boolean) loadingState.get() : null);
        } else {
            loading = false;
        }
        // The click listener is set only on full invalidation, since the callback object never
        // changes.
        if ((8 & dirty) != 0) {
            this.image.setOnClickListener(this.mCallback35);
        }
        if ((dirty & 14) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.image, loading);
        }
        // The children get the model only when it was replaced or everything was invalidated (mask
        // 12 = 4|8).
        if ((dirty & 12) != 0) {
            this.mboundView1.setViewModel(summaryModel);
            this.summaryBinding.setSummaryModel(summaryModel);
        }
        // Runs the children's own pending bindings on every pass, even when no bit of this binding
        // is set.
        executeBindingsOn(this.mboundView1);
        executeBindingsOn(this.summaryBinding);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        // This binding's own bits are checked first; otherwise, pending work in either child still
        // counts as pending here.
        return this.mboundView1.hasPendingBindings() || this.summaryBinding.hasPendingBindings();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 8L;
        }
        // The children are invalidated too, so a full rebind redraws the whole included tree.
        this.mboundView1.invalidateAll();
        this.summaryBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChange0((BlurSummaryBinding) object, fieldId);
            case 1:
                return onChange1((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    /**
     * Bit 1 is in none of the masks that executeBindings tests, so on its own it leads only to the
     * forwarding to the children.
     */
    private boolean onChange0(BlurSummaryBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChange1(ObservableField object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.mboundView1.setLifecycleOwner(lifecycleOwner);
        this.summaryBinding.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (61 != variableId) {
            return false;
        }
        setSummaryModel((HomeViewModel) variable);
        return true;
    }

    @Override
    public final void setSummaryModel(HomeViewModel SummaryModel) {
        // Bit 4 makes the next pass re-read the loading field and hand the new model to both
        // children.
        this.mSummaryModel = SummaryModel;
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }
}
