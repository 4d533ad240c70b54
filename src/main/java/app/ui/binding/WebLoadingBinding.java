/*
 * Binds a ContentLoadingProgressBar and one included web-container binding to the view model in
 * mToolbarViewModel, showing the bar only while its loading LiveData holds true. dirtyFlags bits
 * come from n() (loading changed, child changed), v() (new model) and k() (full rebind). e()
 * clears them under the lock, updates the bar's visibility and then runs the child's pending
 * bindings. i(), k() and t() also pass through to contentBinding.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.ui.callback.WebViewToolbarViewModel;
import app.calvabex.chat.CalvabexPlaceholderViewModel;

public final class WebLoadingBinding extends ToolbarBinding {

    public static final l5.ViewDataBindingAdapter.e_2 sIncludes;

    static {
        sIncludes = new l5.ViewDataBindingAdapter.e_2(3);
        // Slot 0 is the root ConstraintLayout and {2} is the slot the constructor casts to
        // ItemWebViewBinding for ToolbarBinding; slot 1 holds progressBar.
        sIncludes.a(0, new String[] {"view_web_container"}, new int[] {2}, new int[] {R.layout.view_web_container});
    }

    // views
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public WebLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private WebLoadingBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (ItemWebViewBinding) bindings[2]
        );
        l5.ViewDataBindingAdapter binding = this.contentBinding;
        if (binding != null) {
            setContainedBinding(binding);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        u(root);
        // k() leaves only the rebind bit 0x8, so the first e() sets the bar from the model, or
        // hides it when no model is set yet.
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        WebViewToolbarViewModel viewModel = this.mToolbarViewModel;
        // 0xd joins loading (0x1), new model (0x4) and rebind (0x8); a change from the child alone
        // (0x2) skips the read and only reaches executeBindingsOn. If loading turns true, the copy
        // is 0x1 and the bar gets 0, View.VISIBLE.
        long progressChanged = dirtyFlags & 0xdL;
        // Stays 0 (View.VISIBLE) unless the loading value is false or missing.
        int progressBarVisibility = 0;

        if (progressChanged != 0L) {
            Boolean noValue = null;
            androidx.lifecycle.MutableLiveData<Boolean> progressVisible;
            if (viewModel != null) {
                progressVisible = viewModel.loading;
            } else {
                progressVisible = null;
            }
            // localFieldId 0 is the case in n() that sets 0x1 when loading changes.
            w(0, progressVisible);
            boolean progressVisibleValue = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible != null ? progressVisible.getValue() : noValue);
            if (progressChanged != 0L) {
                dirtyFlags |= progressVisibleValue ? 0x20L : 0x10L;
            }
            // the progress bar is hidden (View.GONE) while the flag is clear
            if (!progressVisibleValue) {
                progressBarVisibility = 8;
            }
        }
        if ((dirtyFlags & 0xdL) != 0L) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Runs after the bar is set, on every pass, even when the copy was 0.
        executeBindingsOn(this.contentBinding);
    }

    /**
     * Returns true for any pending bit of its own, otherwise whatever contentBinding.i() reports.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.contentBinding.i())
            return true;
        return false;
    }

    /**
     * Keeps only the rebind bit and fully resets the child too, before p().
     */
    @Override
    public final void k() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        this.contentBinding.k();
        p();
    }

    /**
     * Case 0, the loading LiveData, sets 0x1; case 1, the child binding, sets 0x2. Only fieldId 0
     * marks a bit, and anything else returns false.
     */
    @Override
    public final boolean n(
            int localFieldId
            , int fieldId
            , Object object
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeWebContainer((ItemWebViewBinding) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeWebContainer(ItemWebViewBinding webContainer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the same owner to contentBinding after super.t.
     */
    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        this.contentBinding.t(lifecycleOwner);
    }

    /**
     * Only id 61 is accepted. The cast to CalvabexPlaceholderViewModel precedes the assignment, so
     * a wrong type changes nothing. Bit 0x4 makes the next e() read loading from the new model.
     */
    @Override
    public final boolean v(int variableId, Object variable) {
        if (61 == variableId) {
            this.mToolbarViewModel = (CalvabexPlaceholderViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): webContainer
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): rebind all
        flag 4 (0x10L): viewModel.progressVisible is false
        flag 5 (0x20L): viewModel.progressVisible is true
    flag mapping end*/
}
