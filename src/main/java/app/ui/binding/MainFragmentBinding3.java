/*
 * Binds a MainViewModel2 to a main screen made of an app bar, a collapsing toolbar and a content
 * area, each holding an included layout whose binding this class drives. Four LiveData values feed
 * the views: statusData shows or hides logoView, userKey feeds textA, userCode feeds textB and
 * textC, and externalKValue feeds textD and textE. setVariable, onFieldChange and invalidateAll
 * set bits in mDirtyFlags. executeBindings then clears those bits, updates only the affected
 * views, passes the model to the toolbar include and runs all three includes. The lifecycle owner,
 * invalidation and pending checks are forwarded to the includes too.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;

import app.binding.ViewBindingAdaptersKt;
import com.tellania.app.R;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import app.main.viewmodel.MainViewModel2;

public final class MainFragmentBinding3 extends AppBarBaseBinding {

    /**
     * For the views in slots 1, 2 and 3, names the layout included inside each and the slot (11,
     * 10 and 12) its binding is stored in; mapBindings uses this to fill a 13-entry array.
     */
    public static final IncludedLayouts sIncludes;

    /**
     * Bits 1, 4, 8 and 16 follow statusData, userKey, userCode and externalKValue, 64 marks a new
     * view model and 128 a full refresh.
     */
    public long mDirtyFlags;

    /**
     * Binding of the fragment_main_tab include, which this class invalidates, executes and gives a
     * lifecycle owner alongside its own views.
     */
    public final ToolsFooterBinding tabInclude;

    static {
        IncludedLayouts includes = new IncludedLayouts(13);
        sIncludes = includes;
        includes.setIncludes(1, new String[]{"fragment_main_tab"}, new int[]{11}, new int[]{R.layout.fragment_main_tab});
        sIncludes.setIncludes(2, new String[]{"fragment_main_appbar_msa"}, new int[]{10}, new int[]{R.layout.fragment_main_appbar_msa});
        sIncludes.setIncludes(3, new String[]{"view_web_container"}, new int[]{12}, new int[]{R.layout.view_web_container});
    }

    public MainFragmentBinding3(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings walks the view tree once, filling 13 slots and inflating the includes listed
        // in sIncludes; the private constructor then casts each slot to its view or binding type.
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 13, sIncludes, null));
    }

    private MainFragmentBinding3(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // Slots 10 and 12 become the base class's toolbarBinding and tabBinding. Slot 11
        // is kept here as tabInclude.
        super(dataBindingComponent, view, (AppBarLayout) bindings[1], (LottieAnimBinding) bindings[10], (ItemWebViewBinding) bindings[12], (AppCompatImageView) bindings[9], (TextView) bindings[5], (TextView) bindings[6], (TextView) bindings[4], (TextView) bindings[7], (TextView) bindings[8]);
        // All bits are set so that nothing is skipped, until invalidateAll below replaces them
        // with the full-refresh bit.
        this.mDirtyFlags = -1L;
        // Clears the tag data binding used to locate this view, now that the view is held in a
        // field.
        this.appBarLayout.setTag(null);
        ViewDataBinding toolbar_binding = this.toolbarBinding;
        if (toolbar_binding != null) {
            // Makes the include a child of this binding; each of the three includes is checked for
            // null before it is linked.
            setContainedBinding(toolbar_binding);
        }
        ViewDataBinding web_binding = this.tabBinding;
        if (web_binding != null) {
            setContainedBinding(web_binding);
        }
        this.logoView.setTag(null);
        ConstraintLayout rootLayout = (ConstraintLayout) bindings[0];
        rootLayout.setTag(null);
        ToolsFooterBinding tabBinding = (ToolsFooterBinding) bindings[11];
        this.tabInclude = tabBinding;
        if (tabBinding != null) {
            setContainedBinding(tabBinding);
        }
        CollapsingToolbarLayout collapsingToolbarLayout = (CollapsingToolbarLayout) bindings[2];
        collapsingToolbarLayout.setTag(null);
        ConstraintLayout contentLayout = (ConstraintLayout) bindings[3];
        contentLayout.setTag(null);
        this.textC.setTag(null);
        this.textB.setTag(null);
        this.textA.setTag(null);
        this.textE.setTag(null);
        this.textD.setTag(null);
        // Associates this binding with the root view so it can be found from that view later.
        setRootTag(view);
        // Also invalidates the three includes and schedules a pass, so the first executeBindings
        // fills every view.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        MainViewModel2 mainViewModel = this.viewModel;
        int logoVisibility = 0;
        String externalKText = null;
        String userKeyText;
        String userCodeText;
        // 221 is the union of every bit read below: 1, 4, 8, 16, 64 and 128.
        if ((dirtyFlags & 221) != 0) {
            long statusFlags = dirtyFlags & 193;
            if (statusFlags != 0) {
                MutableLiveData<Boolean> statusLiveData = mainViewModel != null ? mainViewModel.statusData : null;
                // Observer slot 0 is attached to the current statusData, so a change in it returns
                // through onFieldChange case 0 and sets bit 1.
                updateLiveDataRegistration(0, statusLiveData);
                // safeUnbox turns a missing or null status into false, so the logo stays hidden
                // (8, View.GONE) until statusData holds true.
                boolean showLogo = ViewDataBinding.safeUnbox(statusLiveData != null ? statusLiveData.getValue() : null);
                if (statusFlags != 0) {
                    dirtyFlags |= showLogo ? 512L : 256L;
                }
                if (!showLogo) {
                    logoVisibility = 8;
                }
            }
            // Each LiveData has its own observer slot: 2 for userKey, 3 for userCode and 4 for
            // externalKValue, matching bits 4, 8 and 16 in onFieldChange. For example, a new
            // userCode value sets bit 8, so only the blocks using mask 200 run, and textA and
            // textD are left alone.
            if ((dirtyFlags & 196) != 0) {
                MutableLiveData<String> userKeyLiveData = mainViewModel != null ? mainViewModel.userKey : null;
                updateLiveDataRegistration(2, userKeyLiveData);
                userKeyText = userKeyLiveData != null ? userKeyLiveData.getValue() : null;
            } else {
                userKeyText = null;
            }
            if ((dirtyFlags & 200) != 0) {
                MutableLiveData<String> userCodeLiveData = mainViewModel != null ? mainViewModel.userCode : null;
                updateLiveDataRegistration(3, userCodeLiveData);
                userCodeText = userCodeLiveData != null ? userCodeLiveData.getValue() : null;
            } else {
                userCodeText = null;
            }
            if ((dirtyFlags & 208) != 0) {
                MutableLiveData<String> externalKLiveData = mainViewModel != null ? mainViewModel.externalKValue : null;
                updateLiveDataRegistration(4, externalKLiveData);
                if (externalKLiveData != null) {
                    externalKText = externalKLiveData.getValue();
                }
            }
        } else {
            userKeyText = null;
            userCodeText = null;
            externalKText = null;
        }
        // Only bits 64 and 128 are checked, so the toolbar include receives the view model
        // whenever it is replaced or everything is refreshed.
        if ((dirtyFlags & 192) != 0) {
            this.toolbarBinding.setViewModel(mainViewModel);
            // The tab include binds a HomeViewModel, which this layout's MainViewModel2 is not, so it
            // gets none from here.
            this.tabInclude.setItem(null);
        }
        if ((dirtyFlags & 193) != 0) {
            this.logoView.setVisibility(logoVisibility);
        }
        // textC and textB both follow userCodeText, while textA below follows
        // userKeyText.
        if ((200 & dirtyFlags) != 0) {
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textC, userCodeText);
            TextViewBindingAdapter.setText(this.textB, userCodeText);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textB, userCodeText);
        }
        if ((dirtyFlags & 196) != 0) {
            TextViewBindingAdapter.setText(this.textA, userKeyText);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textA, userKeyText);
        }
        // textE takes only its visibility from externalKText; the text itself goes to
        // textD.
        if ((dirtyFlags & 208) != 0) {
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textE, externalKText);
            TextViewBindingAdapter.setText(this.textD, externalKText);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textD, externalKText);
        }
        // The includes run after this binding has pushed its values, so toolbarBinding sees the
        // view model set above in the same pass.
        executeBindingsOn(this.toolbarBinding);
        executeBindingsOn(this.tabInclude);
        executeBindingsOn(this.tabBinding);
    }

    /**
     * Checks this binding's own bits under the lock, then each include in turn, returning true at
     * the first one with pending work.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        if (this.tabInclude.hasPendingBindings()) {
            return true;
        }
        if (this.tabBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    /**
     * Resets the bits to the full-refresh bit and invalidates each include before scheduling a
     * single rebind.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 128L;
        }
        this.toolbarBinding.invalidateAll();
        this.tabInclude.invalidateAll();
        this.tabBinding.invalidateAll();
        requestRebind();
    }

    /**
     * Observer slot n sets bit 1 << n for slots 0 to 5, so slot 3 sets 8; only fieldId 0 counts,
     * and any other slot or field id returns false.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 1;
                    }
                    return true;
                }
                return false;
            case 1:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 2;
                    }
                    return true;
                }
                return false;
            case 2:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 4;
                    }
                    return true;
                }
                return false;
            case 3:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 8;
                    }
                    return true;
                }
                return false;
            case 4:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 16;
                    }
                    return true;
                }
                return false;
            case 5:
                if (fieldId == 0) {
                    synchronized (this) {
                        this.mDirtyFlags |= 32;
                    }
                    return true;
                }
                return false;
            default:
                return false;
        }
    }

    /**
     * The same owner is handed to every include, since data binding needs a lifecycle owner to
     * observe the LiveData values bound here and in the includes.
     */
    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.toolbarBinding.setLifecycleOwner(lifecycleOwner);
        this.tabInclude.setLifecycleOwner(lifecycleOwner);
        this.tabBinding.setLifecycleOwner(lifecycleOwner);
    }

    /**
     * Accepts only variable id 61; bit 64 re-reads all four LiveData values and passes the model
     * to the toolbar include.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (61 != variableId) {
            return false;
        }
        this.viewModel = (MainViewModel2) value;
        synchronized (this) {
            this.mDirtyFlags |= 64L;
        }
        notifyPropertyChanged(61);
        requestRebind();
        return true;
    }
}
