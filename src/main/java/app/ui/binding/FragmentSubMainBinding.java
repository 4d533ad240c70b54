/*
 * Binds a screen to a SubMainViewModel; the screen has an included app-bar header, an included web
 * container, a logo image and a loading bar. The views are mapped from the root once. After that,
 * executeBindings reads two LiveData values from the view model to set the visibility of the logo
 * and the progress bar, and it pushes the view model into the header. A 64-bit dirty mask, shared
 * by the setter, the change callbacks and executeBindings, records what has changed.
 * executeBindings takes and clears that mask under a lock, redraws only the affected views, and
 * then runs both nested bindings.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwner;

import app.main.viewmodel.SubMainViewModel;

import com.tellania.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class FragmentSubMainBinding extends app.ui.binding.AppBarBinding {

    /**
     * INCLUDES tells the mapper which child layouts are included bindings and which array slot
     * each one fills. VIEWS_WITH_IDS maps resource ids to array slots.
     */
    public static final BindingUtil.IncludedLayouts INCLUDES;
    public static final SparseIntArray VIEWS_WITH_IDS;
    static {
        // The array has nine slots. Slots 0 to 4 are views cast in the constructor, 5 and 6 are
        // the two included layouts, and 7 and 8 are the id-mapped views. This size must match the
        // 9 passed to mapBindings.
        INCLUDES = new BindingUtil.IncludedLayouts(9);
        // The header layout is included inside the view at slot 1, and its binding is stored at
        // slot 5. The web container sits inside slot 2, and its binding lands at slot 6.
        INCLUDES.setIncludes(1, 
            new String[] {"fragment_sub_main_appbar"},
            new int[] {5},
            new int[] {R.layout.fragment_sub_main_appbar});
        INCLUDES.setIncludes(2, 
            new String[] {"view_web_container"},
            new int[] {6},
            new int[] {R.layout.view_web_container});
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.appBarLayout, 7);
        VIEWS_WITH_IDS.put(R.id.topLine, 8);
    }
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public FragmentSubMainBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root once and returns the nine-element array that the private
        // constructor unpacks.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 9, INCLUDES, VIEWS_WITH_IDS));
    }

    // the views are mapped once and handed on to the superclass
    private FragmentSubMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 7, 5, 6, 3 and 8 go to the superclass as the app bar, header binding, web binding,
        // logo and top line. The fields toolbarLayout, contentLayout and logoView are inherited,
        // and the lines below read them.
        super(bindingComponent, root, (AppBarLayout) bindings[7], (HeaderLayoutBinding) bindings[5],
                (ItemWebViewBinding) bindings[6], (AppCompatImageView) bindings[3], (View) bindings[8]);
        // setContainedBinding links each nested binding to this one; a null include is simply
        // skipped.
        HeaderLayoutBinding toolbarLayout = this.toolbarLayout;
        if (toolbarLayout != null) {
            setContainedBinding(toolbarLayout);
        }
        ItemWebViewBinding contentLayout = this.contentLayout;
        if (contentLayout != null) {
            setContainedBinding(contentLayout);
        }
        // Once mapping has used the tags, each view's tag is reset to null. The root is then
        // tagged through setRootTag.
        this.logoView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        ((CollapsingToolbarLayout) bindings[1]).setTag(null);
        ((ConstraintLayout) bindings[2]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[4];
        this.progressBar.setTag(null);
        setRootTag(root);
        // invalidateAll sets the 0x20 flag, which is part of every mask tested in executeBindings,
        // so the first pass fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and zeroed under the lock. Any flags raised while the views are being
        // written then wait for the next pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SubMainViewModel viewModel = this.viewModel;
        // progressBarVisibility stays VISIBLE unless loadFinished turns out true.
        // logoViewVisibility is always reassigned whenever its branch runs.
        int progressBarVisibility = android.view.View.VISIBLE;
        int logoViewVisibility = android.view.View.VISIBLE;

        // showLogo is SubMainViewModel.menuItems (the Any? LiveData holding the lab-translate flag, read
        // raw and cast), loadFinished its loadingState.
        // 0x39 = showLogo 0x1 | loadFinished 0x8 | viewModel 0x10 | invalidateAll 0x20.
        if ((dirtyFlags & 0x39L) != 0) {
            // This branch runs on a showLogo change (0x1), a new view model (0x10) or
            // invalidateAll (0x20). Registering slot 0 attaches observation to the current
            // LiveData, so later values arrive through onFieldChange case 0.
            if ((dirtyFlags & 0x31L) != 0) {
                androidx.lifecycle.MutableLiveData viewModelShowLogo = viewModel != null ? viewModel.menuItems : null;
                updateLiveDataRegistration(0, viewModelShowLogo);
                // safeUnbox reduces the possibly-null Boolean to a primitive boolean. If the
                // result is true the logo is VISIBLE; otherwise it is GONE.
                boolean showLogo = BindingUtil.safeUnbox(
                        viewModelShowLogo != null ? (Boolean) viewModelShowLogo.getValue() : null);
                dirtyFlags |= showLogo ? 0x80L : 0x40L;
                if (showLogo)
                {logoViewVisibility = android.view.View.VISIBLE;}
                else
                {logoViewVisibility = android.view.View.GONE;}
            }
            // The same pattern applies to loadFinished on slot 3, with mask 0x38 (0x8 | 0x10 |
            // 0x20). The bar is set to GONE only when loadFinished is true; every other outcome
            // leaves it VISIBLE.
            if ((dirtyFlags & 0x38L) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> viewModelLoadFinished =
                        viewModel != null ? viewModel.loadingState : null;
                updateLiveDataRegistration(3, viewModelLoadFinished);
                boolean loadFinished = BindingUtil.safeUnbox(
                        viewModelLoadFinished != null ? viewModelLoadFinished.getValue() : null);
                dirtyFlags |= loadFinished ? 0x200L : 0x100L;
                if (loadFinished) {
                    progressBarVisibility = android.view.View.GONE;
                }
            }
        }

        // The header receives the view model object itself. So only a new view model (0x10) or
        // invalidateAll (0x20) refreshes it; a change in either LiveData does not.
        if ((dirtyFlags & 0x30L) != 0) {
            this.toolbarLayout.setHeaderState(viewModel);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            this.logoView.setVisibility(logoViewVisibility);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // The nested bindings run last, after this binding's own views, on every pass regardless
        // of the mask.
        executeBindingsOn(this.toolbarLayout);
        executeBindingsOn(this.contentLayout);
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarLayout.hasPendingBindings()) {
            return true;
        }
        if (contentLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // This is an assignment, not an OR: any earlier flags are replaced by 0x20, which on
            // its own satisfies every test in executeBindings.
            dirtyFlags = 0x20L;
        }
        // Both nested bindings are invalidated as well, and then a single rebind is requested for
        // this binding.
        toolbarLayout.invalidateAll();
        contentLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelShowLogo((androidx.lifecycle.LiveData) object, fieldId);
        case 1 :
            return onChangeContentLayout((ItemWebViewBinding) object, fieldId);
        case 2 :
            return onChangeToolbarLayout((HeaderLayoutBinding) object, fieldId);
        case 3 :
            return onChangeViewModelLoadFinished((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets 0x1. Any other id leaves the mask unchanged and returns false.
     */
    private boolean onChangeViewModelShowLogo(androidx.lifecycle.LiveData viewModelShowLogo, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change reported by the web-container binding sets 0x2, which makes hasPendingBindings
     * return true. The nested binding's own views are refreshed through executeBindingsOn.
     */
    private boolean onChangeContentLayout(ItemWebViewBinding contentLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeToolbarLayout(HeaderLayoutBinding toolbarLayout, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelLoadFinished(androidx.lifecycle.LiveData viewModelLoadFinished, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The owner is forwarded to both nested bindings, so their LiveData observers follow the
        // same lifecycle as this binding's.
        super.setLifecycleOwner(lifecycleOwner);
    this.toolbarLayout.setLifecycleOwner(lifecycleOwner);
    this.contentLayout.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            this.viewModel = (SubMainViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The mask starts with every bit set. The constructor's closing invalidateAll replaces it with
     * 0x20.
     */
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.showLogo
        flag 1 (0x2L): contentLayout
        flag 2 (0x4L): toolbarLayout
        flag 3 (0x8L): viewModel.loadFinished
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): invalidateAll
        flag 6 (0x40L): viewModel.showLogo is false
        flag 7 (0x80L): viewModel.showLogo is true
        flag 8 (0x100L): viewModel.loadFinished is false
        flag 9 (0x200L): viewModel.loadFinished is true
    flag mapping end*/
}
