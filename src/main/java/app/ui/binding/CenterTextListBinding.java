/*
 * Binds a SearchConditionViewModel's period filter to a list layout: a title and a subtitle that
 * show counts, a RecyclerView of selectable items, and a root layout tagged with the filter's
 * child type and hidden according to the query. Setting the view model or any of four observed
 * LiveData values ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears those bits and touches only the views whose inputs changed. Each LiveData is
 * re-registered during binding at the same slot index that onFieldChange switches on, which ties
 * later value changes back to their dirty bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.audience.SelectableItem;
import app.binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.binding.ViewBindingAdaptersKt;
import app.code.viewmodel.SearchConditionViewModel;
import app.keyword.ui.DetailSearchAdapter;
import app.keyword.ui.ViewBindingUtils;

import com.appsflyer.R;

import java.util.ArrayList;

/**
 * Dirty bits are 0x1 for period items, 0x2 for the query, 0x4 for the title count (max count), 0x8
 * for the subtitle count (selected count), 0x10 for a replaced view model and 0x20 for a full
 * invalidation. Each bind mask combines one input's bit with 0x10 and 0x20, so a new view model or
 * invalidateAll refreshes everything.
 */
public final class CenterTextListBinding extends SummaryBinding {

    @NonNull
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps the title and center-text ids to slots 4 and 5 of the six-slot bindings array;
        // slots 0 to 3 are cast in the private constructor to the root ConstraintLayout, two
        // TextViews and the RecyclerView.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title, 4);
        sViewsWithIds.put(com.tellania.app.R.id.tvCenter, 5);
    }
    // views
    @NonNull
    public final ConstraintLayout rootLayout;

    public CenterTextListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    /**
     * Clears the bound views' tags and tags the root before invalidateAll, so the first
     * executeBindings pass runs with 0x20 set and binds every view. This also overwrites the
     * all-ones initial value of mDirtyFlags.
     */
    private CenterTextListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(root, (TextView) bindings[1], (TextView) bindings[2], (RecyclerView) bindings[3], bindingComponent);
        this.titleView.setTag(null);
        this.subtitleView.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.listView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs: any pending bits are dropped, because 0x20 alone satisfies
            // every bind mask below.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero bit counts as pending; only executeBindings resets the field to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 61 is accepted; any other id leaves state untouched and returns false.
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
        // Bit 0x10 is in every bind mask, so a new model, null included, makes the next pass
        // re-read all four LiveData values and rebind every view.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(61);
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(final int localFieldId, final int fieldId, final Object object) {
        // localFieldId is the registration slot used in executeBindings: 0 for items, 1 for the
        // query, 2 for the title and 3 for the subtitle. Unknown slots return false and mark
        // nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelPeriodFilterItems((LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelQueryLiveData((LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelPeriodFilterTitle((LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelPeriodFilterSubtitle((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onChangeViewModelPeriodFilterItems(LiveData viewModelPeriodFilterItems, int fieldId) {
        // Only fieldId 0, a change of the LiveData value itself, is handled; the three handlers
        // below follow the same pattern, each with its own bit.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelQueryLiveData(LiveData viewModelQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPeriodFilterTitle(LiveData viewModelPeriodFilterTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelPeriodFilterSubtitle(LiveData viewModelPeriodFilterSubtitle, int fieldId) {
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
        // Snapshot and clear under the lock, so changes that arrive during binding set fresh bits
        // for the next pass instead of being lost.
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
        // viewModel.periodFilter.items
        MutableLiveData<ArrayList<SelectableItem>> viewModelPeriodFilterItemsLiveData = null;
        ArrayList<SelectableItem> viewModelPeriodFilterItems = null;
        // viewModel.periodFilter.title
        MutableLiveData<Integer> viewModelPeriodFilterTitle = null;
        SearchConditionViewModel.FilterGroup viewModelPeriodFilter = null;
        int viewModelPeriodFilterSubtitleValue = 0;
        int viewModelPeriodFilterTitleValue = 0;
        DetailSearchAdapter viewModelPeriodFilterAdapter = null;
        // viewModel.periodFilter.subtitle
        MutableLiveData<Integer> viewModelPeriodFilterSubtitle = null;
        String viewModelPeriodFilterTag = null;

        // 0x3f is the union of all input bits. Values left at null or 0 because the view model or
        // a LiveData is null are still pushed to the views.
        if ((dirtyFlags & 0x3fL) != 0) {


            if ((dirtyFlags & 0x32L) != 0) {
                if(viewModel != null) {
                    // read viewModel.queryLiveData

                    viewModelQueryLiveData = viewModel.getQueryLiveData();
                }
                // Registration runs even when the LiveData is null, keeping slot 1 in step with
                // whatever the current model supplies.
                updateLiveDataRegistration(1, viewModelQueryLiveData);
                if(viewModelQueryLiveData != null) {
                    // read viewModel.queryLiveData.getValue()

                    viewModelQueryLiveDataValue = viewModelQueryLiveData.getValue();
                }
            }
            // 0x3d is every bit except the query bit 0x2. Example: a title change alone gives
            // dirtyFlags 0x4; 0x4 & 0x3d is nonzero, so the filter is read, but of the inner
            // blocks only the 0x34 one matches, so only titleView is rebound.
            if ((dirtyFlags & 0x3dL) != 0) {
                if(viewModel != null) {
                    // read viewModel.periodFilter

                    viewModelPeriodFilter = viewModel.getPeriodFilter();
                }


                // The adapter and child type are not observed, so they refresh only when the model
                // is replaced or everything is invalidated.
                if ((dirtyFlags & 0x30L) != 0) {
                    if(viewModelPeriodFilter != null) {
                        // read viewModel.periodFilter.adapter and viewKey

                        viewModelPeriodFilterAdapter = viewModelPeriodFilter.getSelectedAdapter();
                        viewModelPeriodFilterTag = viewModelPeriodFilter.getChildType();
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    if(viewModelPeriodFilter != null) {
                        // read viewModel.periodFilter.items

                        viewModelPeriodFilterItemsLiveData = viewModelPeriodFilter.getItems();
                    }
                    updateLiveDataRegistration(0, viewModelPeriodFilterItemsLiveData);
                    if(viewModelPeriodFilterItemsLiveData != null) {
                        // read viewModel.periodFilter.items.getValue()

                        viewModelPeriodFilterItems = viewModelPeriodFilterItemsLiveData.getValue();
                    }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                    if(viewModelPeriodFilter != null) {
                        // read viewModel.periodFilter.title

                        viewModelPeriodFilterTitle = viewModelPeriodFilter.getMaxCount();
                    }
                    updateLiveDataRegistration(2, viewModelPeriodFilterTitle);
                    // The title holds the filter's max count as an int, which setIntText writes
                    // into titleView below.
                    viewModelPeriodFilterTitleValue = BindingUtil.safeUnboxInt(viewModelPeriodFilterTitle != null ? viewModelPeriodFilterTitle.getValue() : null);
                }
                if ((dirtyFlags & 0x38L) != 0) {
                    if(viewModelPeriodFilter != null) {
                        // read viewModel.periodFilter.subtitle

                        viewModelPeriodFilterSubtitle = viewModelPeriodFilter.selectedCount;
                    }
                    updateLiveDataRegistration(3, viewModelPeriodFilterSubtitle);
                    viewModelPeriodFilterSubtitleValue = BindingUtil.safeUnboxInt(viewModelPeriodFilterSubtitle != null ? viewModelPeriodFilterSubtitle.getValue() : null);
                }
            }
        }
        if ((dirtyFlags & 0x34L) != 0) {

            ViewBindingAdaptersKt.setIntText(this.titleView, viewModelPeriodFilterTitleValue);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            ViewBindingAdaptersKt.setIntText(this.subtitleView, viewModelPeriodFilterSubtitleValue);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            // The root's tag is written before hideIfTagMatches compares it with the query in the
            // same pass. A query-only change (0x2) compares against the tag left by an earlier
            // pass.
            this.rootLayout.setTag(viewModelPeriodFilterTag);
            // The list's layout manager is rebuilt around the filter's selected adapter only on
            // model replacement or a full invalidation.
            ViewBindingAdaptersKt.setupLayoutManager(this.listView, viewModelPeriodFilterAdapter, 4, 6);
        }
        if ((dirtyFlags & 0x32L) != 0) {

            ViewBindingUtils.hideIfTagMatches(rootLayout, viewModelQueryLiveDataValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            // An items-only change (0x1) skips the layout manager and just pushes the new list.
            ViewBindingAdaptersKt.setItems(this.listView, viewModelPeriodFilterItems);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
