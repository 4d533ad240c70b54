/*
 * Binds three tappable frames, a tip container and an included layout to a MapViewModel.
 * setViewModel stores the model and sets bit 0x4. executeBindings then reads the model's
 * isFilterVisible LiveData and watches it as local field 1, so later values set bit 0x2. It passes
 * the negated value to setVisibleFlag for the first frame, the third frame and the tip container.
 * Each frame's tap goes through its own ClickListener to onClick. invalidateAll,
 * hasPendingBindings, setLifecycleOwner and executeBindings all forward to headerBinding as well.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import base.BindingUtil;
import app.ui.listener.ClickListener;
import app.tellania.albamonz.MapViewModel;

public final class HotspotTipBinding extends PermissionFrameBindingBase implements ClickListener.ClickHandler {

    public static final BindingUtil.LayoutIncludes sIncludes;
    static {
        // Slot 4 of the mapped array is the tip container. The layout included inside it becomes
        // the binding in slot 5, which the constructor casts to HotspotBindingBase.
        sIncludes = new BindingUtil.LayoutIncludes(6);
        sIncludes.setIncludes(4,
            new String[] {"view_hotspot_tip"},
            new int[] {5},
            new int[] {R.layout.view_hotspot_tip});
    }
    @NonNull
    public final FrameLayout tipContainer;
    public final ClickListener mcallback2;
    public final ClickListener mcallback3;
    public final ClickListener mcallback1;

    public HotspotTipBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private HotspotTipBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[2], (ConstraintLayout) bindings[0], (HotspotBindingBase) bindings[5]
        );
        this.frameFirst.setTag(null);
        this.frameSecond.setTag(null);
        this.frameThird.setTag(null);
        this.contentLayout.setTag(null);
        this.tipContainer = (FrameLayout) bindings[4];
        this.tipContainer.setTag(null);
        // invalidateAll, hasPendingBindings and setLifecycleOwner call headerBinding without a
        // null check, so the layout must supply this include.
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        setRootTag(root);
        // Source ids are 1 for frameFirst, 3 for frameSecond and 2 for frameThird, matching the
        // first-bind attachment below.
        mcallback2 = new ClickListener(this, 2);
        mcallback1 = new ClickListener(this, 1);
        mcallback3 = new ClickListener(this, 3);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the first-bind bit 0x8 is set, but it also lies inside masks 0xe and 0xc.
                // The first pass therefore reads isFilterVisible too and pushes the model into
                // headerBinding.
                mDirtyFlags = 0x8L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Also returns true when only the included binding has unapplied changes.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        headerBinding.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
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
    public final void setViewModel(MapViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeView((HotspotBindingBase) object, fieldId);
            case 1 :
                // Local field 1 is the isFilterVisible LiveData registered in executeBindings. A
                // new value sets 0x2, which falls inside mask 0xe and re-runs the visibility step.
                return onChangeViewModelIsFilterVisible((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeView(HotspotBindingBase view, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelIsFilterVisible(androidx.lifecycle.LiveData viewModelIsFilterVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> viewModelIsFilterVisible = null;
        boolean filterHidden = false;
        MapViewModel viewModel = this.viewModel;
        Boolean viewModelIsFilterVisibleValue = null;

        // Mask 0xe means LiveData value (0x2), model (0x4) or first bind (0x8). Example: replacing
        // the model sets 0x4, so the new model's LiveData is fetched and registered again as field
        // 1. With a null model, null is registered and the value stays null.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.isFilterVisible
                    viewModelIsFilterVisible = viewModel.isFilterVisible();
                }
            updateLiveDataRegistration(1, viewModelIsFilterVisible);

            if (viewModelIsFilterVisible != null) {
                viewModelIsFilterVisibleValue = viewModelIsFilterVisible.getValue();
            }

            // visible only while the filter is not shown
            filterHidden = (BindingUtil.safeUnbox(viewModelIsFilterVisibleValue)) ? false : true;
        }
        if ((dirtyFlags & 0x8L) != 0) {
            this.frameFirst.setOnClickListener(mcallback1);
            this.frameSecond.setOnClickListener(mcallback3);
            this.frameThird.setOnClickListener(mcallback2);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.frameFirst, filterHidden);
            ViewBindingAdaptersKt.setVisibleFlag(this.frameThird, filterHidden);
            ViewBindingAdaptersKt.setVisibleFlag(this.tipContainer, filterHidden);
        }
        // Mask 0xc: the include receives the model on a model change or the first bind, but not
        // when only the LiveData value changed.
        if ((dirtyFlags & 0xcL) != 0) {
            this.headerBinding.setViewModel(viewModel);
        }
        // Runs after this binding's own views are set, so the include binds with the model passed
        // just above.
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        MapViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        // All three source ids call onViewClicked with the tapped view, so only the view argument
        // tells which frame was tapped. With a null model, the tap is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 3: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    // dirty flags: 0x1 included tip layout, 0x2 viewModel.isFilterVisible, 0x4 viewModel, 0x8 first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
