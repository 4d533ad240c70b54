/*
 * Shows four LiveData fields of a MainViewModel2 and drives an included header binding held in
 * mHeader. setVariable and the change callbacks only set bits in mDirtyFlags and request a rebind.
 * executeBindings takes the bits, re-reads the marked values, updates visibility and text, and
 * then runs the header's own pass. invalidateAll, hasPendingBindings and setLifecycleOwner each
 * also forward to mHeader, so the two bindings act as one unit.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import bindingcore.BindingBase;
import androidx.databinding.DataBindingComponent;

public final class ContentWebBinding extends JobInfoBinding  {

    /**
     * Declares one include under index 1 of a 9-entry table: the view_web_container tag, placed in
     * slot 8, with layout R.layout.view_web_container.
     */
    public static final BindingBase.LayoutIncludes sIncludes;
    static {
        sIncludes = new BindingBase.LayoutIncludes(9);
        sIncludes.setIncludes(1, 
            new String[] {"view_web_container"},
            new int[] {8},
            new int[] {R.layout.view_web_container});
    }
    /**
     * Starts at 0 because the constructor does not call invalidateAll; bits are set by
     * invalidateAll, setVariable or the change handlers.
     */
    public long mDirtyFlags;

    /**
     * Receives the views ready-made and passes them straight to JobInfoBinding.
     */
    public ContentWebBinding(DataBindingComponent bindingComponent, View root, ItemWebViewBinding contentIncl
            , AppCompatImageView iconView
            , TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5
            ) {
        super(bindingComponent, root, contentIncl, iconView, textView1, textView2, textView3, textView4, textView5);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x40 on its own marks a full refresh because every mask in executeBindings
                // includes it. The header is invalidated separately because it keeps its own
                // flags.
                mDirtyFlags = 0x40L;
        }
        mHeader.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The header's pending work counts as this binding's, so a caller that checks this binding
        // covers the whole layout.
        if (mHeader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner owner) {
        super.setLifecycleOwner(owner);
        // The header observes LiveData too, so it is given the same lifecycle owner.
        mHeader.setLifecycleOwner(owner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // Only id 61 is accepted. The value is stored in mItem as a MainViewModel2 and flagged
        // with 0x20, which every value mask includes, so all four fields are re-read on the next
        // pass.
        boolean variableSet = true;
        if (61 == variableId) {
            this.mItem = (app.main.viewmodel.MainViewModel2) variable;
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            notifyPropertyChanged(61);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Slots 0, 2, 3 and 4 are LiveData fields and slot 1 is the header. The header's bit 0x2
        // appears in no mask in executeBindings, whose last step runs the header pass whatever the
        // bits are.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelStatusData((androidx.lifecycle.LiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeHeader((ItemWebViewBinding) object, fieldId);
            case 2 :
                return onChangeViewModelUserKey((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelUserCode((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeViewModelExternalKValue((androidx.lifecycle.LiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    // field id 0 stands for a change of the whole value
    private boolean onChangeViewModelStatusData(androidx.lifecycle.LiveData<java.lang.Boolean> ViewModelStatusData, int fieldId) {
        // Acts only on fieldId 0 and sets this slot's bit, 0x1; the other handlers below follow
        // the same pattern with 0x2 to 0x10.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeader(ItemWebViewBinding Header, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserKey(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserKey, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelUserCode(androidx.lifecycle.LiveData<java.lang.String> ViewModelUserCode, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelExternalKValue(androidx.lifecycle.LiveData<java.lang.String> ViewModelExternalKValue, int fieldId) {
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
        // The flags are copied and cleared under the lock, so changes that arrive during the pass
        // are kept for the next one.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.main.viewmodel.MainViewModel2 viewModel = mItem;
        int androidxDatabindingViewDataBindingSafeUnboxViewModelStatusDataViewVISIBLEViewGONE = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserKey = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelUserCode = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxViewModelStatusData = false;
        java.lang.String viewModelExternalKValueGet = null;
        java.lang.String viewModelUserKeyGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> viewModelStatusData = null;
        java.lang.String viewModelUserCodeGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> viewModelExternalKValue = null;

        // 0x7d is every bit from 0x1 to 0x40 except 0x2, so a change flagged only by the header
        // skips these reads and goes straight to the header pass.
        if ((dirtyFlags & 0x7dL) != 0) {


            // 0x61 is 0x40 | 0x20 | 0x1: a full refresh, a new item or a change to statusData.
            if ((dirtyFlags & 0x61L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.statusData
                        viewModelStatusData = viewModel.statusData;
                    }
                    updateLiveDataRegistration(0, viewModelStatusData);

                // read viewModel.statusData.getValue()
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusData = safeUnbox(viewModelStatusData != null ? viewModelStatusData.getValue() : null);
                // Records which branch the boolean took, 0x100 for true and 0x80 for false, in the
                // local copy only; mDirtyFlags is not touched.
                if((dirtyFlags & 0x61L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusData) {
                            dirtyFlags |= 0x100L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                    }
                }

                // read safeUnbox(viewModelStatusData) ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxViewModelStatusDataViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxViewModelStatusData) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // The masks 0x64, 0x68 and 0x70 follow the same pattern for userKey, userCode and
            // externalKValue: the field's own bit plus 0x20 and 0x40.
            if ((dirtyFlags & 0x64L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userKey
                        viewModelUserKey = viewModel.userKey;
                    }
                    updateLiveDataRegistration(2, viewModelUserKey);


                    if (viewModelUserKey != null) {
                        // read viewModel.userKey.getValue()
                        viewModelUserKeyGet = viewModelUserKey.getValue();
                    }
            }
            if ((dirtyFlags & 0x68L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.userCode
                        viewModelUserCode = viewModel.userCode;
                    }
                    updateLiveDataRegistration(3, viewModelUserCode);


                    if (viewModelUserCode != null) {
                        // read viewModel.userCode.getValue()
                        viewModelUserCodeGet = viewModelUserCode.getValue();
                    }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.externalKValue
                        viewModelExternalKValue = viewModel.externalKValue;
                    }
                    updateLiveDataRegistration(4, viewModelExternalKValue);


                    if (viewModelExternalKValue != null) {
                        // read viewModel.externalKValue.getValue()
                        viewModelExternalKValueGet = viewModelExternalKValue.getValue();
                    }
            }
        }
        // A true statusData gives View.VISIBLE and false gives View.GONE, which also removes the
        // icon's layout space.
        if ((dirtyFlags & 0x61L) != 0) {

            this.iconView.setVisibility(androidxDatabindingViewDataBindingSafeUnboxViewModelStatusDataViewVISIBLEViewGONE);
        }
        // textView1 takes only the visibility adapter, while textView2 gets both its text and its
        // visibility from userCode.
        if ((dirtyFlags & 0x68L) != 0) {

            app.binding.ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textView1, viewModelUserCodeGet);
            adapters.TextBindingAdapter.setText(this.textView2, viewModelUserCodeGet);
            app.binding.ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textView2, viewModelUserCodeGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {

            adapters.TextBindingAdapter.setText(this.textView3, viewModelUserKeyGet);
            app.binding.ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textView3, viewModelUserKeyGet);
        }
        // The same pairing for externalKValue: textView4 gets visibility only, and textView5 gets
        // both text and visibility.
        if ((dirtyFlags & 0x70L) != 0) {

            app.binding.ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textView4, viewModelExternalKValueGet);
            adapters.TextBindingAdapter.setText(this.textView5, viewModelExternalKValueGet);
            app.binding.ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.textView5, viewModelExternalKValueGet);
        }
        // The header's pass runs last on every call, whatever bits were set.
        executeBindingsOn(mHeader);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.statusData
        flag 1 (0x2L): header
        flag 2 (0x4L): viewModel.userKey
        flag 3 (0x8L): viewModel.userCode
        flag 4 (0x10L): viewModel.externalKValue
        flag 5 (0x20L): viewModel
        flag 6 (0x40L): null
        flag 7 (0x80L): safeUnbox(viewModel.statusData) ? View.VISIBLE : View.GONE
        flag 8 (0x100L): safeUnbox(viewModel.statusData) ? View.VISIBLE : View.GONE
    flag mapping end*/
}
