/*
 * Binds a sub-category filter header: a clickable container, a RecyclerView of selectable items,
 * two count text views and the root layout. The data comes from the SearchConditionViewModel's
 * sub-category filter group and its query LiveData. executeBindings re-reads each LiveData whose
 * own bit, the view-model bit or the full-invalidation bit is set. It re-registers that LiveData
 * so later emissions return through onFieldChange, then applies the values to the views. Taps on
 * the header container go to the model's onViewClicked, and the LiveData registrations only
 * deliver updates once a lifecycle owner is set on the binding.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.appsflyer.R;

import java.util.ArrayList;

import app.audience.SelectableItem;
import app.binding.ViewBindingAdaptersKt;
import app.code.viewmodel.SearchConditionViewModel;
import app.keyword.ui.DetailSearchAdapter;
import app.keyword.ui.ViewBindingUtils;
import app.ui.listener.ClickListener;

public final class TitleListBinding extends RecyclerHeaderBinding implements ClickListener.ClickHandler {

    public static final SparseIntArray SPARSE_VIEWS_WITH_IDS;

    static {
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // Views found by id only: title goes into slot 5 and tvCenter into slot 6, and neither is
        // kept in a field. Slots 0 to 4 hold the root layout, the two text views, the frame and
        // the RecyclerView.
        SPARSE_VIEWS_WITH_IDS.put(R.id.title, 5);
        SPARSE_VIEWS_WITH_IDS.put(com.tellania.app.R.id.tvCenter, 6);
    }

    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ClickListener clickCallback;
    /**
     * Bits 1, 2, 4, 8 and 16 belong to the LiveData at local ids 0 to 4 (query, all-checked flag,
     * max count, items, selected count); 32 marks a new model and 64 a full invalidation.
     */
    public long mDirtyFlags = -1L;

    public TitleListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped once and handed on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, SPARSE_VIEWS_WITH_IDS));
    }

    private TitleListBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[3]
                , (RecyclerView) bindings[4]
                , (TextView) bindings[1]
                , (TextView) bindings[2]
        );
        this.headerContainer.setTag((Object) null);
        this.recyclerView.setTag((Object) null);
        this.emptyText.setTag((Object) null);
        this.countText.setTag((Object) null);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        this.rootLayout = mboundView0;
        mboundView0.setTag((Object) null);
        setRootTag(root);
        // Built once and attached to the header container on each full pass.
        this.clickCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigning 64 drops other pending bits. Every mask tested in executeBindings includes
            // 64, so a full pass re-reads everything anyway.
            this.mDirtyFlags = 64L;
        }
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        if (61 == variableId) {
            setViewModel((SearchConditionViewModel) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(@Nullable SearchConditionViewModel viewModel) {
        // Bit 32 is part of every value mask in executeBindings, so a new model makes all five
        // LiveData be re-read and re-registered. The click listener is reattached only on bit 64.
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 32L;
        }
        notifyPropertyChanged(61);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // A LiveData registered at local id n sets bit 1 << n when it emits; for example, the
        // items LiveData at id 3 sets 8.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelQueryLiveData((LiveData) object, fieldId);
            case 1:
                return onChangeViewModelSubCategoryFilterAllChecked((LiveData) object, fieldId);
            case 2:
                return onChangeViewModelSubCategoryFilterSecondSelectedCount((LiveData) object, fieldId);
            case 3:
                return onChangeViewModelSubCategoryFilterItems((LiveData) object, fieldId);
            case 4:
                return onChangeViewModelSubCategoryFilterSelectedCount((LiveData) object, fieldId);
        }
        return false;
    }

    /**
     * All five handlers work the same way: fieldId 0 ORs the bit in under the lock and returns
     * true; any other field id changes nothing.
     */
    private boolean onChangeViewModelQueryLiveData(LiveData ViewModelQueryLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubCategoryFilterAllChecked(LiveData ViewModelSubCategoryFilterAllChecked, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubCategoryFilterSecondSelectedCount(LiveData ViewModelSubCategoryFilterSecondSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubCategoryFilterItems(LiveData ViewModelSubCategoryFilterItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSubCategoryFilterSelectedCount(LiveData ViewModelSubCategoryFilterSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        // These defaults apply when the model, the filter group or a LiveData is null: null
        // strings and list, and zero counts.
        String viewModelQueryLiveDataGetValue = null;
        int viewModelSubCategoryFilterAllCheckedViewVISIBLEViewGONE = 0;
        int viewModelSubCategoryFilterSecondSelectedCountInt = 0;
        ArrayList<SelectableItem> viewModelSubCategoryFilterItemsGetValue = null;
        SearchConditionViewModel viewModel = this.viewModel;
        String viewModelSubCategoryFilterTag = null;
        int viewModelSubCategoryFilterSelectedCountInt = 0;
        DetailSearchAdapter subCategoryFilterAdapter = null;
        // 127 covers all seven bits, so any dirty state enters this block.
        if ((dirtyFlags & 127) != 0) {
            MutableLiveData<String> viewModelQueryLiveData = null;
            SearchConditionViewModel.FilterGroup subCategoryFilter = null;
            // 97 is 64 | 32 | 1, so the query is re-read on a full pass, a new model or a query
            // emission. The registration call runs even with null, which drops an observer left
            // over from an earlier model.
            if ((dirtyFlags & 97) != 0) {
                if (viewModel != null) {
                    viewModelQueryLiveData = viewModel.getQueryLiveData();
                }
                updateLiveDataRegistration(0, viewModelQueryLiveData);
                if (viewModelQueryLiveData != null) {
                    viewModelQueryLiveDataGetValue = viewModelQueryLiveData.getValue();
                }
            }
            if ((dirtyFlags & 126) != 0) {
                MutableLiveData<Boolean> viewModelSubCategoryFilterAllChecked = null;
                MutableLiveData<Integer> viewModelSubCategoryFilterSecondSelectedCount = null;
                MutableLiveData<ArrayList<SelectableItem>> viewModelSubCategoryFilterItems = null;
                MutableLiveData<Integer> viewModelSubCategoryFilterSelectedCount = null;
                // The filter group itself is not observed; only the LiveData it holds are
                // registered below.
                if (viewModel != null) {
                    subCategoryFilter = viewModel.getSubCategoryFilter();
                }
                // 96 is 64 | 32, so the adapter and child type are reloaded only on a full pass or
                // a new model, never on a LiveData emission.
                if ((dirtyFlags & 96) != 0) {
                    if (subCategoryFilter != null) {
                        subCategoryFilterAdapter = subCategoryFilter.getSelectedAdapter();
                        viewModelSubCategoryFilterTag = subCategoryFilter.getChildType();
                    }
                }
                long allCheckedDirtyFlags = dirtyFlags & 98;
                if (allCheckedDirtyFlags != 0) {
                    if (subCategoryFilter != null) {
                        viewModelSubCategoryFilterAllChecked = subCategoryFilter.getItemsFlag();
                    }
                    updateLiveDataRegistration(1, viewModelSubCategoryFilterAllChecked);
                    // Mask 98 adds bit 2. safeUnbox turns a null holder or value into false, so
                    // true gives 0 (View.VISIBLE) and false or null gives 8 (View.GONE) for the
                    // list.
                    boolean viewModelSubCategoryFilterAllCheckedGetValue = ViewDataBinding.safeUnbox(viewModelSubCategoryFilterAllChecked != null ? viewModelSubCategoryFilterAllChecked.getValue() : null);
                    if (allCheckedDirtyFlags != 0) {
                        dirtyFlags |= viewModelSubCategoryFilterAllCheckedGetValue ? 256L : 128L;
                    }
                    viewModelSubCategoryFilterAllCheckedViewVISIBLEViewGONE = viewModelSubCategoryFilterAllCheckedGetValue ? 0 : 8;
                }
                // Mask 100 adds bit 4; a null holder or value unboxes to 0.
                if ((dirtyFlags & 100) != 0) {
                    if (subCategoryFilter != null) {
                        viewModelSubCategoryFilterSecondSelectedCount = subCategoryFilter.getMaxCount();
                    }
                    updateLiveDataRegistration(2, viewModelSubCategoryFilterSecondSelectedCount);
                    viewModelSubCategoryFilterSecondSelectedCountInt = ViewDataBinding.safeUnbox(viewModelSubCategoryFilterSecondSelectedCount != null ? viewModelSubCategoryFilterSecondSelectedCount.getValue() : null);
                }
                // Mask 104 adds bit 8; the list stays null when the holder is null and is passed
                // to setItems as it is.
                if ((dirtyFlags & 104) != 0) {
                    if (subCategoryFilter != null) {
                        viewModelSubCategoryFilterItems = subCategoryFilter.getItems();
                    }
                    updateLiveDataRegistration(3, viewModelSubCategoryFilterItems);
                    if (viewModelSubCategoryFilterItems != null) {
                        viewModelSubCategoryFilterItemsGetValue = viewModelSubCategoryFilterItems.getValue();
                    }
                }
                // Mask 112 adds bit 16; here selectedCount is read as a field of the group, not
                // through a getter.
                if ((dirtyFlags & 112) != 0) {
                    if (subCategoryFilter != null) {
                        viewModelSubCategoryFilterSelectedCount = subCategoryFilter.selectedCount;
                    }
                    updateLiveDataRegistration(4, viewModelSubCategoryFilterSelectedCount);
                    viewModelSubCategoryFilterSelectedCountInt = ViewDataBinding.safeUnbox(viewModelSubCategoryFilterSelectedCount != null ? viewModelSubCategoryFilterSelectedCount.getValue() : null);
                }
            }
        }
        // The constructor's invalidateAll sets bit 64, so the listener is in place after the first
        // pass.
        if ((dirtyFlags & 64) != 0) {
            this.headerContainer.setOnClickListener(this.clickCallback);
        }
        if ((dirtyFlags & 98) != 0) {
            this.recyclerView.setVisibility(viewModelSubCategoryFilterAllCheckedViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 104) != 0) {
            ViewBindingAdaptersKt.setItems(this.recyclerView, viewModelSubCategoryFilterItemsGetValue);
        }
        // The tag is set before the query check further down, so in a pass where both run the
        // comparison sees the new child type.
        if ((dirtyFlags & 96) != 0) {
            ViewBindingAdaptersKt.setupLayoutManager(this.recyclerView, subCategoryFilterAdapter, 6, 0);
            this.rootLayout.setTag(viewModelSubCategoryFilterTag);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewBindingAdaptersKt.setIntText(this.emptyText, viewModelSubCategoryFilterSelectedCountInt);
        }
        if ((dirtyFlags & 100) != 0) {
            ViewBindingAdaptersKt.setIntText(this.countText, viewModelSubCategoryFilterSecondSelectedCountInt);
        }
        if ((dirtyFlags & 97) != 0) {
            // On a query-only pass (flags 1) the root layout still carries the tag set by an
            // earlier full or model pass.
            ViewBindingUtils.hideIfTagMatches(this.rootLayout, viewModelQueryLiveDataGetValue);
        }
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // The model is read once at tap time; a null model makes the tap a no-op, and the source
        // id is ignored.
        SearchConditionViewModel viewModel = this.viewModel;
        boolean viewModelJavaLangObjectNull = false;
        viewModelJavaLangObjectNull = viewModel != null;
        if (viewModelJavaLangObjectNull) {
            viewModel.onViewClicked(callbackArg_0);
        }
    }
}
