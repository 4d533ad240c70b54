/*
 * Binds a fragment with two included layouts to a SearchViewModel, and lets its loading LiveData
 * choose which include's d0 view shows. When loading is true, mboundView1.d0 is VISIBLE and
 * mboundView2.d0 is GONE; when it is false or absent, the reverse holds. Dirty bits: 0x1 means the
 * loading value changed, 0x2 means the view model was replaced, and 0x4 means a full rebind from
 * k(). e() also hands the view model to both includes and then runs their pending bindings. k(),
 * i() and t() forward to both includes, so the whole tree rebinds, reports pending work and
 * follows one lifecycle owner together.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;
import viewmodel.SearchViewModel;

public final class NewUserFragmentBinding extends BaseFragment2 {
    /**
     * The size 3 matches the bindings count that the public constructor passes to mapBindings.
     */
    public static final l5.ViewDataBindingAdapter.e_2 sIncludes = new l5.ViewDataBindingAdapter.e_2(3);
    public final ListHeaderBinding2 mboundView1;
    public final ButtonLayoutBinding mboundView2;
    public long mDirtyFlags;

    static {
        // Include slots 1 and 2 come from the two layouts registered here. The constructor casts
        // those same slots to `ListHeaderBinding2` and `ButtonLayoutBinding`, so the order of the
        // layout list must stay the same as the cast order.
        sIncludes.a(0,
            new String[] {"fragment_new_user_0_2_1", "fragment_new_user_0_2_2"},
            new int[] {1, 2},
            new int[] {R.layout.fragment_new_user_0_2_1,
                R.layout.fragment_new_user_0_2_2});
    }

    public NewUserFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, null));
    }

    private NewUserFragmentBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field, matching the single w(0, ...) registration of the loading LiveData in
        // e().
        super(root, 1, bindingComponent);
        mDirtyFlags = -1L;
        this.mboundView1 = (ListHeaderBinding2) bindings[1];
        // Each include is registered as a contained binding only when mapBindings produced it.
        if (this.mboundView1 != null) {
            setContainedBinding(this.mboundView1);
        }
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (ButtonLayoutBinding) bindings[2];
        if (this.mboundView2 != null) {
            setContainedBinding(this.mboundView2);
        }

        u(root);
        // k() sets 0x4, resets both includes and calls p(), so the first e() pushes the view model
        // and the visibilities.
        k();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending here. The own bits are checked first,
        // then each include in turn.
        if (mboundView1.i()) {
            return true;
        }
        if (mboundView2.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (61 == variableId) {
            // Only id 61 is accepted. A value that is not a SearchViewModel throws
            // ClassCastException, and other ids return false.
            viewModel = (SearchViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelLoading((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelLoading(androidx.lifecycle.LiveData ViewModelLoading, int fieldId) {
        // Only property id 0 marks the binding dirty. Other ids return false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelLoadingViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<Boolean> viewModelLoading = null;
        int viewModelLoadingBooleanFalseViewVISIBLEViewGONE = 0;
        boolean viewModelLoadingGet = false;
        SearchViewModel viewModel = (SearchViewModel) this.viewModel;

        // 0x7 covers all three bits, so any change re-reads loading. Example: loading posts true,
        // giving 0x1. The mask passes, mboundView1.d0 becomes VISIBLE and mboundView2.d0 GONE, and
        // 0x1 & 0x6 is 0, so setItem and setItemState are not called again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.loading
                    viewModelLoading = viewModel.loading;
                }
                // Registers the current loading LiveData, which may be null, in local slot 0. That
                // slot is the one n() routes to onChangeViewModelLoading.
                w(0, viewModelLoading);

                // read viewModel.loading value, false when absent
                viewModelLoadingGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelLoading != null ? viewModelLoading.getValue() : null);
            // Bits 0x8 to 0x40 are set only on the local copy to mark the chosen branch. No later
            // check in e() reads them.
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLoadingGet) {
                        dirtyFlags |= 0x10L;
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x8L;
                        dirtyFlags |= 0x20L;
                }
            }


                if (viewModelLoadingGet) {
                    viewModelLoadingViewVISIBLEViewGONE = View.VISIBLE;
                } 
                else {
                    viewModelLoadingViewVISIBLEViewGONE = View.GONE;
                }
                viewModelLoadingBooleanFalseViewVISIBLEViewGONE = viewModelLoadingGet ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.mboundView1.d0.setVisibility(viewModelLoadingViewVISIBLEViewGONE);
            this.mboundView2.d0.setVisibility(viewModelLoadingBooleanFalseViewVISIBLEViewGONE);
        }
        // 0x6 covers a replaced view model and a full rebind, and both push the view model into
        // the includes.
        if ((dirtyFlags & 0x6L) != 0) {
            this.mboundView1.setItem(viewModel);
            this.mboundView2.setItemState(viewModel);
        }

        // Runs the includes' pending bindings after this binding has pushed the view model and
        // visibilities into them.
        executeBindingsOn(mboundView1);
        executeBindingsOn(mboundView2);
    }

    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        mboundView1.k();
        mboundView2.k();
        p();
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        // The same owner reaches both includes, so LiveData observed inside them follows this
        // fragment's lifecycle.
        super.t(lifecycleOwner);
        mboundView1.t(lifecycleOwner);
        mboundView2.t(lifecycleOwner);
    }
}
