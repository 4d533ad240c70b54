/*
 * Binds a three-frame settings row to the agreement filter group of a SearchConditionViewModel.
 * After setVariable or setSectionModel, executeBindings reads the group and registers four
 * LiveData in slots 0 to 3: the checked, enabled, search-text and active flags. Their changes
 * return through onFieldChange as bits 0x1, 0x2, 0x4 and 0x8, alongside 0x10 for a new model and
 * 0x20 for full invalidation. Each view is rewritten only when its mask matches. The enabled flag
 * drives header and footer visibility, the text fills a TextView, and the two checkboxes follow
 * the active and checked flags. Three click sources end in onViewClicked or pressAgreement on the
 * current model.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.appsflyer.R;

import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import adapters.ViewBindingAdapter;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import databinding.ViewDataBinding;
import app.code.viewmodel.SearchConditionViewModel;

public final class SettingItemBinding extends ItemThreeFrameBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray viewIds = new SparseIntArray();
    static {
        // Places the title view in slot 7; the constructor reads it only into a local variable.
        viewIds.put(R.id.title, 7);
    }
    // views
    public final ClickListener mCallback2;
    public final ClickListener mCallback3;
    public final ClickListener mCallback4;
    /**
     * All bits are set until the constructor's invalidateAll narrows the value to 0x20.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final TextView mboundView2;
    @NonNull
    public final AppCompatCheckBox mboundView4;
    @NonNull
    public final AppCompatCheckBox mboundView6;

    public SettingItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills eight slots, 0 to 7: 0 the root layout, 1, 3 and 5 the frames handed
        // to the base, 2 the text, 4 and 6 the checkboxes, 7 the title.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, null, viewIds));
    }

    private SettingItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[5], (FrameLayout) bindings[3], (FrameLayout) bindings[1]);
        TextView titleView = (TextView) bindings[7];
        this.footerFrame.setTag(null);
        this.headerFrame.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView4 = (AppCompatCheckBox) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (AppCompatCheckBox) bindings[6];
        this.mboundView6.setTag(null);
        this.bodyFrame.setTag(null);
        setRootTag(root);
        // listeners
        this.mCallback2 = new ClickListener(this, 3);
        this.mCallback3 = new ClickListener(this, 1);
        this.mCallback4 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x20 lies in every mask in executeBindings, so it forces a full pass; it is also
                // the only bit that attaches the body frame's listener.
                mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 is recognised; any other id returns false.
        if (61 == variableId) {
            setSectionModel((SearchConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setSectionModel(SearchConditionViewModel SectionModel) {
        this.sectionModel = SectionModel;
        synchronized (this) {
            // 0x10 is in the 0x31, 0x32, 0x34 and 0x38 masks, so a new model re-reads the filter
            // group and all four LiveData.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the slot given to updateLiveDataRegistration. Only fieldId 0 raises
        // the matching bit, and an unknown slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeSectionModelAgreementFilterFirstCheckedData((MutableLiveData) object, fieldId);
            case 1 :
                return onChangeSectionModelAgreementFilterSecondCheckedData((MutableLiveData) object, fieldId);
            case 2 :
                return onChangeSectionModelAgreementFilterTitleData((LiveData) object, fieldId);
            case 3 :
                return onChangeSectionModelAgreementFilterThirdCheckedData((MutableLiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSectionModelAgreementFilterFirstCheckedData(MutableLiveData SectionModelAgreementFilterFirstCheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSectionModelAgreementFilterSecondCheckedData(MutableLiveData SectionModelAgreementFilterSecondCheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSectionModelAgreementFilterTitleData(LiveData SectionModelAgreementFilterTitleData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
                return true;
            }
        }
        return false;
    }
    private boolean onChangeSectionModelAgreementFilterThirdCheckedData(MutableLiveData SectionModelAgreementFilterThirdCheckedData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
                return true;
            }
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        boolean sectionModelAgreementFilterFirstCheckedDataGetValueBooleanToBoolean = false;
        int sectionModelAgreementFilterSecondCheckedDataVisibility = 0;
        java.lang.String sectionModelAgreementFilterTitleDataGetValue = null;
        boolean sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean = false;
        SearchConditionViewModel.FilterGroup sectionModelAgreementFilter = null;
        LiveData<String> sectionModelAgreementFilterTitleData = null;
        boolean sectionModelAgreementFilterThirdCheckedDataGetValueBooleanToBoolean = false;
        LiveData<Boolean> sectionModelAgreementFilterThirdCheckedData = null;
        LiveData<Boolean> sectionModelAgreementFilterSecondCheckedData = null;
        LiveData<Boolean> sectionModelAgreementFilterFirstCheckedData = null;

        synchronized (this) {
            // Copying and clearing under the lock keeps changes that land during the pass for the
            // next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SearchConditionViewModel sectionModel = this.sectionModel;
        if ((dirtyFlags & 0x3fL) != 0) {

                // The filter group is fetched on every non-empty pass. With a null model it stays
                // null and so does every LiveData local. The views then fall back to unchecked
                // boxes, null text and invisible frames.
                if (sectionModel != null) {
                    // read sectionModel.agreementFilter
                    sectionModelAgreementFilter = sectionModel.getAgreementFilter();
                }

                if ((dirtyFlags & 0x31L) != 0) {
                    if (sectionModelAgreementFilter != null) {
                        // read sectionModel.agreementFilter.firstCheckedData
                        sectionModelAgreementFilterFirstCheckedData = sectionModelAgreementFilter.getCheckedFlag();
                    }
                    // Registers slot 0 with the current LiveData, or with null when the group is
                    // missing, so its later changes reach onFieldChange case 0 as bit 0x1.
                    // Example: that LiveData switching to true leaves the flags at 0x1. Only the
                    // 0x31 block runs, and only mboundView6 is re-checked.
                    updateLiveDataRegistration(0, sectionModelAgreementFilterFirstCheckedData);
                    sectionModelAgreementFilterFirstCheckedDataGetValueBooleanToBoolean = ViewDataBinding.safeUnbox(sectionModelAgreementFilterFirstCheckedData != null ? sectionModelAgreementFilterFirstCheckedData.getValue() : null);
                }

                if ((dirtyFlags & 0x32L) != 0) {
                    if (sectionModelAgreementFilter != null) {
                        // read sectionModel.agreementFilter.secondCheckedData
                        sectionModelAgreementFilterSecondCheckedData = sectionModelAgreementFilter.getEnabledFlag();
                    }
                    updateLiveDataRegistration(1, sectionModelAgreementFilterSecondCheckedData);
                    sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean = ViewDataBinding.safeUnbox(sectionModelAgreementFilterSecondCheckedData != null ? sectionModelAgreementFilterSecondCheckedData.getValue() : null);

                        if((dirtyFlags & 0x32L) != 0) {
                            if(sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean) {
                                    dirtyFlags |= 0x80L;
                            }
                            else {
                                    dirtyFlags |= 0x40L;
                            }
                        }

                    // True shows the header and footer; false or null hides them with INVISIBLE,
                    // which keeps their space in the layout.
                    sectionModelAgreementFilterSecondCheckedDataVisibility = sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean ? View.VISIBLE : View.INVISIBLE;
                }

                if ((dirtyFlags & 0x34L) != 0) {
                    if (sectionModelAgreementFilter != null) {
                        // read sectionModel.agreementFilter.titleData
                        sectionModelAgreementFilterTitleData = sectionModelAgreementFilter.getSearchText();
                    }
                    updateLiveDataRegistration(2, sectionModelAgreementFilterTitleData);
                    if (sectionModelAgreementFilterTitleData != null) {
                        sectionModelAgreementFilterTitleDataGetValue = sectionModelAgreementFilterTitleData.getValue();
                    }
                }

                if ((dirtyFlags & 0x38L) != 0) {
                    if (sectionModelAgreementFilter != null) {
                        // read sectionModel.agreementFilter.thirdCheckedData
                        sectionModelAgreementFilterThirdCheckedData = sectionModelAgreementFilter.getActiveFlag();
                    }
                    updateLiveDataRegistration(3, sectionModelAgreementFilterThirdCheckedData);
                    sectionModelAgreementFilterThirdCheckedDataGetValueBooleanToBoolean = ViewDataBinding.safeUnbox(sectionModelAgreementFilterThirdCheckedData != null ? sectionModelAgreementFilterThirdCheckedData.getValue() : null);
                }
        }
        if ((dirtyFlags & 0x32L) != 0) {
            // The same enabled flag sets each frame's visibility and is passed to setClickHandler
            // along with that frame's listener.
            this.footerFrame.setVisibility(sectionModelAgreementFilterSecondCheckedDataVisibility);
            ViewBindingAdapter.setClickHandler(this.footerFrame, mCallback2, sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean);
            this.headerFrame.setVisibility(sectionModelAgreementFilterSecondCheckedDataVisibility);
            ViewBindingAdapter.setClickHandler(this.headerFrame, mCallback4, sectionModelAgreementFilterSecondCheckedDataGetValueBooleanToBoolean);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextBindingAdapter.setText(this.mboundView2, sectionModelAgreementFilterTitleDataGetValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            // mboundView4 follows the active flag, while mboundView6 below follows the checked
            // flag.
            CheckedBindingAdapter.setChecked(this.mboundView4, sectionModelAgreementFilterThirdCheckedDataGetValueBooleanToBoolean);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            CheckedBindingAdapter.setChecked(this.mboundView6, sectionModelAgreementFilterFirstCheckedDataGetValueBooleanToBoolean);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Attached only on full invalidation; the listener reads sectionModel when it is
            // clicked.
            this.bodyFrame.setOnClickListener(mCallback3);
        }
    }
    // callback impls
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // With a null model every click does nothing. Source 1 forwards the clicked view; sources
        // 2 and 3 call pressAgreement with 0 and 1.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                SearchConditionViewModel sectionModel = this.sectionModel;
                boolean sectionModelJavaLangObjectNull = false;

                sectionModelJavaLangObjectNull = (sectionModel) != (null);
                if (sectionModelJavaLangObjectNull) {
                    sectionModel.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                boolean sectionModelJavaLangObjectNull = false;
                SearchConditionViewModel sectionModel = this.sectionModel;

                sectionModelJavaLangObjectNull = (sectionModel) != (null);
                if (sectionModelJavaLangObjectNull) {
                    sectionModel.pressAgreement(0);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                SearchConditionViewModel sectionModel = this.sectionModel;
                boolean sectionModelJavaLangObjectNull = false;

                sectionModelJavaLangObjectNull = (sectionModel) != (null);
                if (sectionModelJavaLangObjectNull) {
                    sectionModel.pressAgreement(1);
                }
                break;
            }
        }
    }
}
