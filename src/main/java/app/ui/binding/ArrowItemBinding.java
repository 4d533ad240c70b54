/*
 * Binds a list row to a MapViewModel. The title shows the view model's search radius through
 * setHtmlText, and the root layout's visibility flag follows its date-search field. Dirty bits
 * record what changed: 0x1 for the date-search field, 0x2 for the radius field, 0x4 for a new view
 * model and 0x8 for the listener setup that k() requests. setViewModel and field changes set a bit
 * and call p(). e() copies and clears the bits under the lock, then refreshes only the views that
 * those bits reach. Clicks on the image or on the root layout both end in saveSearchPeriod.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import com.tellania.app.R;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MapViewModel;

public final class ArrowItemBinding extends ItemImageBinding implements ClickListener.ClickHandler {
    /**
     * Maps ids to extra slots in the bindings array: cl_content goes to 3 and ic_arrow to 4. These
     * sit next to slots 0 to 2, which hold the root layout, the title and the image, so
     * mapBindings needs a size of at least 5.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Read and written only inside synchronized(this). k() sets it to 0x8, and each e() resets it
     * to 0.
     */
    public long mDirtyFlags;
    @NonNull
    public final AppCompatTextView titleText;
    /**
     * mCallback53 carries source id 2 and goes on the image view. mCallback54 carries id 1 and
     * goes on the root layout.
     */
    public final ClickListener mCallback53;
    public final ClickListener mCallback54;

    static {
        sViewsWithIds.put(R.id.cl_content, 3);
        sViewsWithIds.put(R.id.ic_arrow, 4);
    }

    public ArrowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ArrowItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[2]
                , (ConstraintLayout) bindings[0]
                , bindingComponent);
        // -1 marks every bit dirty, but k() at the end of the constructor replaces it with 0x8
        // alone.
        this.mDirtyFlags = -1L;
        ConstraintLayout clContent = (ConstraintLayout) bindings[3];
        AppCompatImageView icArrow = (AppCompatImageView) bindings[4];
        this.imageView.setTag(null);
        AppCompatTextView cltTitleP = (AppCompatTextView) bindings[1];
        this.titleText = cltTitleP;
        this.titleText.setTag(null);
        this.rootLayout.setTag(null);

        u(root);
        this.mCallback53 = new ClickListener(this, 2);
        this.mCallback54 = new ClickListener(this, 1);
        // The first e() after this sees 0x8, which is part of both masks 0xd and 0xe. It installs
        // the listeners and also sets a null title and a false visibility flag until a view model
        // arrives.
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
        if (61 == variableId) {
            setViewModel((MapViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setViewModel(MapViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x4 is part of both 0xd and 0xe, so a new view model refreshes the title and the
            // visibility together.
            mDirtyFlags |= 0x4L;
        }
        d(61);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsDateSearchEnabled((androidx.databinding.ObservableField) object, fieldId);
            case 1 :
                return onChangeViewModelSearchRadius((androidx.databinding.ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelIsDateSearchEnabled(androidx.databinding.ObservableField ViewModelIsDateSearchEnabled, int fieldId) {
        // Only property id 0 marks the row dirty. Other ids return false and leave the flags
        // alone.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelSearchRadius(androidx.databinding.ObservableField ViewModelSearchRadius, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        // Example: after the radius field changes, dirtyFlags is 0x2. Then 0x2 & 0xd is 0, so
        // visibility is skipped; 0x2 & 0xe is nonzero, so the title is re-read; and 0x8 is clear,
        // so the listeners stay as they are.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSearchRadiusGet = null;
        androidx.databinding.ObservableField viewModelIsDateSearchEnabled = null;
        boolean viewModelIsDateSearchEnabledGet = false;
        MapViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField viewModelSearchRadius = null;

        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.isDateSearchEnabled
                            viewModelIsDateSearchEnabled = viewModel.isDateSearchEnabled();
                        }
                        // Slot 0 is registered even when the view model is null, in which case the
                        // field passed is null.
                        x(0, viewModelIsDateSearchEnabled);

                        // read viewModel.isDateSearchEnabled value, false when absent
                        viewModelIsDateSearchEnabledGet = androidx.databinding.ViewDataBinding.safeUnbox(viewModelIsDateSearchEnabled != null ? (Boolean) viewModelIsDateSearchEnabled.get() : null);
                }

                if ((dirtyFlags & 0xeL) != 0) {
                        if (viewModel != null) {
                            // read viewModel.searchRadius
                            viewModelSearchRadius = viewModel.getSearchRadius();
                        }
                        x(1, viewModelSearchRadius);

                        // A null view model or a null field leaves the title text null.
                        if (viewModelSearchRadius != null) {
                            // read viewModel.searchRadius value
                            viewModelSearchRadiusGet = (String) viewModelSearchRadius.get();
                        }
                }
        }
        // Only k() and the initial -1 set 0x8, so the listeners are installed once rather than on
        // every change.
        if ((dirtyFlags & 0x8L) != 0) {
            this.imageView.setOnClickListener(mCallback53);
            this.rootLayout.setOnClickListener(mCallback54);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setHtmlText(this.titleText, viewModelSearchRadiusGet);
        }
        if ((dirtyFlags & 0xdL) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.rootLayout, viewModelIsDateSearchEnabledGet);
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
    public final void onClick(int sourceId, View view) {
        // both callbacks (1 and 2) save the search period
        if (sourceId == 1 || sourceId == 2) {
            MapViewModel viewModel = this.viewModel;
            // The field is read once into a local, so the null check and the call use the same
            // instance.
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModel.saveSearchPeriod();
            }
        }
    }
}
