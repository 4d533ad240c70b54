/*
 * Shows or hides a progress bar according to a LoginViewModel's headerVisible LiveData, and
 * inherits mainContainer from SingleFrameBinding. Setting the model through v() marks 0x2, a
 * LiveData change routed through n() marks 0x1, and k() marks 0x4. e() takes and clears the flags
 * and, because its mask 0x7 covers all three, recomputes the visibility on any of them. Each pass
 * hands the LiveData to w under local id 0, the same id n() expects.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import com.tellania.app.R;

import androidx.databinding.DataBindingComponent;
import viewmodel.LoginViewModel;

final public class ProgressBinding extends SingleFrameBinding {

    /**
     * Only mainContainer gets a fixed slot here, 2; the constructor reads slot 0 as the root and
     * slot 1 as progressBar.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mainContainer, 2);
    }
    // views
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public ProgressBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots are mapped with no include table, matching slots 0 to 2 cast in the private
        // constructor.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private ProgressBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[2]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[1];
        this.progressBar.setTag(null);
        u(root);
        // By this point the field initializer has set every bit; k() narrows that to 0x4, which
        // still hits mask 0x7 on the first pass.
        k();
    }

    /**
     * Sets 0x4, a bit that no setter or callback sets, so it forces the next pass without naming a
     * source.
     */
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 61 stores the model, even when it is null, and sets 0x2; other ids return false.
        if (61 == variableId) {
            this.viewModel = (LoginViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(61);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelHeaderVisible((LiveData) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts; it sets 0x1 so the next pass reads the LiveData's current value
     * again.
     */
    private boolean onChangeViewModelHeaderVisible(LiveData ViewModelHeaderVisible, int fieldId) {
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
        // The flags are copied and cleared in one lock, so changes that arrive during the pass
        // remain for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        Boolean viewModelHeaderVisibleGet = null;
        boolean viewModelIsHeaderVisible = false;
        MutableLiveData<Boolean> viewModelHeaderVisible = null;
        LoginViewModel viewModel = this.viewModel;
        int progressBarVisibility = 0;

        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    // read viewModel.headerVisible
                    viewModelHeaderVisible = viewModel.getHeaderVisible();
                }
                // Runs even when the model is null, so a null LiveData is handed to w as well.
                w(0, viewModelHeaderVisible);


                if (viewModelHeaderVisible != null) {
                    // read viewModel.headerVisible's current value
                    viewModelHeaderVisibleGet = viewModelHeaderVisible.getValue();
                }
                // safeUnbox turns a null Boolean into false, so with no model, no LiveData or no
                // value yet, the bar stays visible. Example: a value of true gives GONE; false or
                // null gives VISIBLE.
                viewModelIsHeaderVisible = androidx.databinding.ViewDataBinding.safeUnbox(viewModelHeaderVisibleGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelIsHeaderVisible) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
                // the progress bar is hidden while the header is visible
                progressBarVisibility = (viewModelIsHeaderVisible) ? (View.GONE) : (View.VISIBLE);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            this.progressBar.setVisibility(progressBarVisibility);
        }
    }
    /**
     * Every access to this field in the class happens under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.headerVisible
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
