/*
 * Binds a SearchConditionViewModel's age filter to a checkable row: a checkbox mirroring the
 * filter's checked flag, a description text, a detail view shown by the enabled flag, and a root
 * layout tagged with the filter's child type and hidden according to the query. Observed LiveData
 * and view model changes set bits in mDirtyFlags; executeBindings snapshots and clears them and
 * rebinds only the affected views. Two ClickListener instances route taps into onClick by source
 * id: 1 for the row, forwarded to the view model, and 2 for the checkbox, which recomputes the
 * checked state and asks the view model for a condition count.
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
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.binding.ViewBindingAdaptersKt;
import app.code.viewmodel.SearchConditionViewModel;
import app.keyword.ui.ViewBindingUtils;
import app.screen.events.HideKeyboard;
import app.screen.events.ScreenEventBus;
import app.ui.listener.ClickListener;

import com.appsflyer.R;

/**
 * Dirty bits are 0x1 for the checked flag, 0x2 for the enabled flag (visibleOfDetail), 0x4 for the
 * query, 0x8 for the search text, 0x10 for a replaced view model and 0x20 for a full invalidation.
 */
public final class CheckableItemBinding2 extends CardBinding3 implements ClickListener.ClickHandler {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the title and chkLay ids to slots 7 and 8 of the nine-slot bindings array; slot 8
        // goes to the superclass as its second FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 7);
        sViewsWithIds.put(com.tellania.app.R.id.chkLay, 8);
    }
    // views
    @NonNull
    public final AppCompatCheckBox checkBox;
    @NonNull
    public final TextView description;
    @NonNull
    public final TextView subtitle;
    // listeners
    public final ClickListener itemClickCallback;
    /**
     * The source ids 1 and 2 given to these listeners are the cases onClick switches on. Both
     * listeners are attached to their views only in a pass where bit 0x20 is set.
     */
    public final ClickListener checkClickCallback;

    public CheckableItemBinding2(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    /**
     * Reads the bindings array by fixed index: 0 is the root ConstraintLayout, 1 and 5 are
     * TextViews, 2 and 8 are FrameLayouts for the superclass, 3 is the subtitle, 4 the description
     * and 6 the checkbox. The listeners are created before invalidateAll, so the first pass finds
     * them ready to attach.
     */
    private CheckableItemBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[2], (FrameLayout) bindings[8], (ConstraintLayout) bindings[0], (TextView) bindings[5], (TextView) bindings[1]);
        this.layoutStart.setTag(null);
        this.layoutRoot.setTag(null);
        this.subtitle = (TextView) bindings[3];
        this.subtitle.setTag(null);
        this.description = (TextView) bindings[4];
        this.description.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[6];
        this.checkBox.setTag(null);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        setRootTag(root);
        // listeners
        this.itemClickCallback = new ClickListener(this, 1);
        this.checkClickCallback = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces pending bits with 0x20 alone, which every bind mask includes, so the next
            // pass rebinds all views and reattaches both click listeners.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 61 sets the view model; any other id returns false with no change.
        if (61 == variableId) {
            setViewModel((SearchConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setViewModel(SearchConditionViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // 0x10 is in every bind mask except the listener block, so a new model, null included,
            // rebinds every data-driven view.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // sourceId identifies which ClickListener fired: 2 is the checkbox and 1 the item layout.
        // With a null view model, either tap is ignored.
        switch(sourceId) {
            case 2: {
                // viewModel
                SearchConditionViewModel viewModel = mViewModel;

                if (viewModel != null) {
                    // Hides the keyboard before the filter's checked state changes.
                    ScreenEventBus.INSTANCE.post(new HideKeyboard(true));
                    SearchConditionViewModel.FilterGroup ageFilter = viewModel.getAgeFilter();
                    CharSequence ageFilterDescription = ageFilter.getSearchText().getValue();
                    boolean newChecked = false;

                    // checks only when something is described and it isn't checked yet, otherwise unchecks
                    if (ageFilterDescription != null && ageFilterDescription.length() != 0) {
                        Boolean ageFilterChecked = ageFilter.getCheckedFlag().getValue();
                        // A null checked flag counts as unchecked. Example: search text "abc" with
                        // the flag true gives newChecked false, and the same text with the flag
                        // null or false gives true; empty or null text always gives false.
                        if (ageFilterChecked != null ? !ageFilterChecked.booleanValue() : true) {
                            newChecked = true;
                        }
                    }

                    // The result applies to the whole group, and requestConditionCount then lets
                    // the view model react to the new selection.
                    ageFilter.setAllChecked(newChecked);

                    viewModel.requestConditionCount();
                }
                break;
            }
            case 1: {
                // viewModel
                SearchConditionViewModel viewModel = mViewModel;


                if ((viewModel != null)) {
                    // The tapped view itself is passed along, so the view model can tell which row
                    // was clicked.
                    viewModel.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // Slots match the registrations in executeBindings: 0 for the checked flag, 1 for the
        // enabled flag, 2 for the query and 3 for the search text. Unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelAgeFilterChecked((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelAgeFilterVisibleOfDetail((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelQueryLiveData((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelAgeFilterDescription((MutableLiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelAgeFilterChecked(LiveData viewModelAgeFilterChecked, int fieldId) {
        // Only fieldId 0, a change of the LiveData's value, sets bit 0x1; the three handlers below
        // follow the same rule with bits 0x2, 0x4 and 0x8.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgeFilterVisibleOfDetail(LiveData viewModelAgeFilterVisibleOfDetail, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQueryLiveData(LiveData viewModelQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelAgeFilterDescription(MutableLiveData viewModelAgeFilterDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Snapshot and clear under the lock, so bits set during binding survive for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // viewModel
        SearchConditionViewModel viewModel = mViewModel;
        // viewModel.queryLiveData
        MutableLiveData<String> viewModelQueryLiveData = null;
        // viewModel.queryLiveData.getValue()
        String viewModelQueryLiveDataValue = null;
        // viewModel.ageFilter.getSearchText().getValue()
        String viewModelAgeFilterDescription = null;
        // viewModel.ageFilter.checked
        MutableLiveData<Boolean> viewModelAgeFilterChecked = null;
        // viewModel.ageFilter
        SearchConditionViewModel.FilterGroup viewModelAgeFilter = null;
        // viewModel.ageFilter.description
        MutableLiveData<String> viewModelAgeFilterDescription1 = null;
        boolean viewModelAgeFilterCheckedJavaLangBooleanFalse = false;
        // viewModel.ageFilter.visibleOfDetail
        MutableLiveData<Boolean> viewModelAgeFilterVisibleOfDetail = null;
        // viewModel.ageFilter.visibleOfDetail == true
        boolean viewModelAgeFilterVisibleOfDetailTrue = false;
        // viewModel.ageFilter.visibleOfDetail == true ? View.VISIBLE : View.GONE
        int viewModelAgeFilterVisibleOfDetailTrueViewGoneViewV = 0;
        String viewModelAgeFilterTag = null;

        // 0x3f is the union of every input bit. Each inner block re-reads, re-registers and
        // unboxes only the inputs its mask covers, leaving the rest at their null, false or 0
        // defaults.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x34L) != 0) {
                if(viewModel != null) {
                    // read viewModel.queryLiveData

                    viewModelQueryLiveData = viewModel.getQueryLiveData();
                }
                updateLiveDataRegistration(2, viewModelQueryLiveData);
                if(viewModelQueryLiveData != null) {
                    // read viewModel.queryLiveData.getValue()
                    viewModelQueryLiveDataValue = viewModelQueryLiveData.getValue();
                }
            }
            // 0x3b is every bit except the query bit 0x4. Example: a search-text-only change gives
            // 0x8; 0x8 & 0x3b is nonzero, so the age filter is fetched, and only the 0x38 block
            // matches, so just subtitle, description and titleView are rebound.
            if ((dirtyFlags & 0x3bL) != 0) {
                if(viewModel != null) {
                    // read viewModel.ageFilter

                    viewModelAgeFilter = viewModel.getAgeFilter();
                }


                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelAgeFilter != null) {
                        // read viewModel.ageFilter.checked

                        viewModelAgeFilterChecked = viewModelAgeFilter.getCheckedFlag();
                    }
                    updateLiveDataRegistration(0, viewModelAgeFilterChecked);
                    // Unboxed to a primitive boolean for CheckedBindingAdapter.setChecked below.
                    viewModelAgeFilterCheckedJavaLangBooleanFalse = BindingUtil.safeUnboxBoolean(viewModelAgeFilterChecked != null ? viewModelAgeFilterChecked.getValue() : null);
                }
                if ((dirtyFlags & 0x32L) != 0) {
                    if(viewModelAgeFilter != null) {
                        // read viewModel.ageFilter.visibleOfDetail

                        viewModelAgeFilterVisibleOfDetail = viewModelAgeFilter.getEnabledFlag();
                    }
                    updateLiveDataRegistration(1, viewModelAgeFilterVisibleOfDetail);
                    // Only a true enabled flag yields View.VISIBLE for subtitleView; false or an
                    // absent value gives View.GONE.
                    viewModelAgeFilterVisibleOfDetailTrue = BindingUtil.safeUnboxBoolean(viewModelAgeFilterVisibleOfDetail != null ? viewModelAgeFilterVisibleOfDetail.getValue() : null);
                    if((dirtyFlags & 0x32L) != 0) {
                        if(viewModelAgeFilterVisibleOfDetailTrue) {
                                dirtyFlags |= 0x80L;
                        }
                        else {
                                dirtyFlags |= 0x40L;
                        }
                    }


                    // read viewModel.ageFilter.visibleOfDetail == true ? View.VISIBLE : View.GONE
                    viewModelAgeFilterVisibleOfDetailTrueViewGoneViewV = ((viewModelAgeFilterVisibleOfDetailTrue) ? (View.VISIBLE) : (View.GONE));
                }
                // The child type is not observed, so it refreshes only on model replacement or a
                // full invalidation.
                if ((dirtyFlags & 0x30L) != 0) {
                    if(viewModelAgeFilter != null) {
                        // read viewModel.ageFilter.viewKey
                        viewModelAgeFilterTag = viewModelAgeFilter.getChildType();
                    }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelAgeFilter != null) {
                        // read viewModel.ageFilter.description

                        viewModelAgeFilterDescription1 = viewModelAgeFilter.getSearchText();
                    }
                    updateLiveDataRegistration(3, viewModelAgeFilterDescription1);
                    if(viewModelAgeFilterDescription1 != null) {
                        // read viewModel.ageFilter.getSearchText().getValue()

                        viewModelAgeFilterDescription = viewModelAgeFilterDescription1.getValue();
                    }
                }
            }
        }
        // Only bit 0x20 attaches the click listeners, so they are set on the first pass after
        // construction and after each invalidateAll, not on ordinary data changes.
        if ((dirtyFlags & 0x20L) != 0) {

            this.layoutStart.setOnClickListener(this.itemClickCallback);
            this.checkBox.setOnClickListener(this.checkClickCallback);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The tag is written before hideIfTagMatches compares it with the query in the same
            // pass. A query-only change (0x4) compares against the tag left by an earlier pass.
            this.layoutRoot.setTag(viewModelAgeFilterTag);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingUtils.hideIfTagMatches(layoutRoot, viewModelQueryLiveDataValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // One search-text value drives four views: subtitle through setGoneIfNotEmpty,
            // description's text and visibility, and titleView's visibility.
            ViewBindingAdaptersKt.setGoneIfNotEmpty(this.subtitle, viewModelAgeFilterDescription);
            TextBindingAdapter.setText(this.description, viewModelAgeFilterDescription);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.description, viewModelAgeFilterDescription);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.titleView, viewModelAgeFilterDescription);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            CheckedBindingAdapter.setChecked(this.checkBox, viewModelAgeFilterCheckedJavaLangBooleanFalse);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            // Changes only when the enabled flag, the model or a full invalidation is dirty.
            this.subtitleView.setVisibility(viewModelAgeFilterVisibleOfDetailTrueViewGoneViewV);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
