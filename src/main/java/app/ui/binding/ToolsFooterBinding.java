/*
 * Binds a CoordinatorLayout root, two plain views and three included layouts to a HomeViewModel.
 * setItem stores the model and sets bit 0x20. executeBindings then reads the model's progress and
 * scrollOffset fields and watches them as local fields 3 and 4, so their changes set 0x8 and 0x10.
 * It feeds each value to setFadeAlpha, on dividerView and footerView respectively. The same model
 * is pushed into all three included bindings, and invalidateAll, hasPendingBindings,
 * setLifecycleOwner and executeBindings each forward to all three. Taps on the two views come back
 * through ClickListener to onClick, which acts on the model read at tap time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import androidx.databinding.DataBindingComponent;
import base.BindingUtil;
import observable.ObservableField;
import home.HomeViewModel;
import app.ui.listener.ClickListener;

public final class ToolsFooterBinding extends HeaderBinding2 implements ClickListener.ClickHandler {

    public static final BindingUtil.LayoutIncludes sIncludes;
    static {
        sIncludes = new BindingUtil.LayoutIncludes(6);
        // Index 0 is the root. The three layouts are included directly in it, and their bindings
        // fill slots 3, 4 and 5, which the constructor casts to WebViewBinding2, MainTabBinding2
        // and BannerBinding.
        sIncludes.setIncludes(0,
            new String[] {"view_smart_alba_tools", "view_alba_tools", "view_footer_bottom"},
            new int[] {3, 4, 5},
            new int[] {R.layout.view_smart_alba_tools, R.layout.view_alba_tools, R.layout.view_footer_bottom});
    }
    public final ClickListener mcallback2;
    public final ClickListener mcallback1;

    public ToolsFooterBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 6, sIncludes, null));
    }

    private ToolsFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (MainTabBinding2) bindings[4], (View) bindings[2], (BannerBinding) bindings[5], (WebViewBinding2) bindings[3], (View) bindings[1]
        );
        ((CoordinatorLayout) bindings[0]).setTag(null);
        // Each include is registered as a contained binding when present. The methods below call
        // all three without null checks, so the layout must supply them.
        if (this.iconView != null) {
            setContainedBinding(this.iconView);
        }
        this.dividerView.setTag(null);
        if (this.listView != null) {
            setContainedBinding(this.listView);
        }
        if (this.pagerView != null) {
            setContainedBinding(this.pagerView);
        }
        this.footerView.setTag(null);
        setRootTag(root);
        // Source id 2 is attached to dividerView and id 1 to footerView, matching the cases in
        // onClick.
        mcallback2 = new ClickListener(this, 2);
        mcallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Only the first-bind bit 0x40 is set, but every mask that executeBindings tests
                // (0x78, 0x68, 0x70, 0x60, 0x40) contains it, so the first pass runs every step.
                mDirtyFlags = 0x40L;
        }
        pagerView.invalidateAll();
        iconView.invalidateAll();
        listView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (pagerView.hasPendingBindings()) {
            return true;
        }
        if (iconView.hasPendingBindings()) {
            return true;
        }
        if (listView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        pagerView.setLifecycleOwner(owner);
        iconView.setLifecycleOwner(owner);
        listView.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            // Variable id 61 is routed through setItem, so both entry points set 0x20 and notify
            // property 61 in the same way.
            setItem((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(HomeViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 2 are the three includes; ids 3 and 4 are the model's ObservableFields
        // registered in executeBindings.
        switch (localFieldId) {
            case 0 :
                return onChangeView((WebViewBinding2) object, fieldId);
            case 1 :
                return onChangeView1((MainTabBinding2) object, fieldId);
            case 2 :
                return onChangeView2((BannerBinding) object, fieldId);
            case 3 :
                return onChangeViewModelProgress((ObservableField) object, fieldId);
            case 4 :
                return onChangeViewModelScrollOffset((ObservableField) object, fieldId);
        }
        return false;
    }
    private boolean onChangeView(WebViewBinding2 view, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeView1(MainTabBinding2 view1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeView2(BannerBinding view2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelProgress(ObservableField viewModelProgress, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelScrollOffset(ObservableField viewModelScrollOffset, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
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
        ObservableField viewModelProgress = null;
        float viewModelProgressBinderUtilFloatVal = 0f;
        HomeViewModel viewModel = this.viewModel;
        ObservableField viewModelScrollOffset = null;
        float viewModelScrollOffsetBinderUtilFloatVal = 0f;

        // Mask 0x78 is the union of 0x68 and 0x70, so both reads are skipped when neither field,
        // the model nor the first bind is dirty.
        if ((dirtyFlags & 0x78L) != 0) {
            // Mask 0x68 means progress (0x8), model (0x20) or first bind (0x40). Example: a
            // progress change sets only 0x8, so the scrollOffset branch is skipped and only
            // dividerView's alpha is redone. A new model sets 0x20, so both fields are re-read and
            // registered again.
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.progress
                        viewModelProgress = viewModel.getProgress();
                    }
                // Registering under local id 3 sends later changes to this field through
                // onFieldChange case 3 to onChangeViewModelProgress. With a null model, null is
                // registered.
                updateRegistration(3, viewModelProgress);

                // When the field is null, null is passed to floatOrZero; otherwise the field's
                // value is cast to Float first.
                viewModelProgressBinderUtilFloatVal = BindingUtil.floatOrZero(viewModelProgress != null ? (Float) viewModelProgress.get() : null);
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.scrollOffset
                        viewModelScrollOffset = viewModel.getScrollOffset();
                    }
                // Same pattern as progress, but under local id 4 and bit 0x10.
                updateRegistration(4, viewModelScrollOffset);

                viewModelScrollOffsetBinderUtilFloatVal = BindingUtil.floatOrZero(viewModelScrollOffset != null ? (Float) viewModelScrollOffset.get() : null);
            }
        }
        // Mask 0x60: the includes receive the model only on a model change or the first bind, not
        // when progress or scrollOffset alone changed.
        if ((dirtyFlags & 0x60L) != 0) {
            this.iconView.setViewModel(viewModel);
            this.listView.setSummaryModel(viewModel);
            this.pagerView.bindModel(viewModel);
        }
        // Click callbacks are attached only on the first bind. They read viewModel at click time,
        // so later model changes need no reattachment.
        if ((dirtyFlags & 0x40L) != 0) {
            this.dividerView.setOnClickListener(mcallback2);
            this.footerView.setOnClickListener(mcallback1);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            ViewBindingAdaptersKt.setFadeAlpha(this.dividerView, viewModelProgressBinderUtilFloatVal);
        }
        if ((dirtyFlags & 0x70L) != 0) {
            ViewBindingAdaptersKt.setFadeAlpha(this.footerView, viewModelScrollOffsetBinderUtilFloatVal);
        }
        // The includes run after this binding's own updates, so they bind with the model set just
        // above.
        executeBindingsOn(this.pagerView);
        executeBindingsOn(this.iconView);
        executeBindingsOn(this.listView);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        HomeViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;

        switch(sourceId) {
            case 2: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    // A tap on dividerView (source 2) sets the model's itemCount field to 5. With
                    // a null model, the tap is ignored.
                    viewModel.getItemCount().set(5);
                }
                break;
            }
            case 1: {
                // viewModel != null
                viewModelJavaLangObjectNull = (viewModel) != (null);
                if (viewModelJavaLangObjectNull) {
                    viewModel.resetPopupState();
                }
                break;
            }
        }
    }

    // dirty flags: 0x1-0x4 included layouts, 0x8 viewModel.progress, 0x10 viewModel.scrollOffset, 0x20 viewModel, 0x40 first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
