/*
 * Binds a search-condition screen built from thirteen included sub-bindings, a status text view
 * and a scroll view, and hands one SearchConditionViewModel to every sub-binding. The static
 * tables tell mapBindings which included layout fills each of the 18 slots. The constructor casts
 * those slots, registers each sub-binding as contained and invalidates everything. Bit 4096 (new
 * model) and bit 8192 (full invalidation) drive executeBindings: it pushes the model to the
 * children, sets the status text on full passes, and then runs each child's pending bindings in
 * the same pass. hasPendingBindings, invalidateAll and setLifecycleOwner each walk all thirteen
 * children.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.binding.ViewBindingAdaptersKt;
import app.code.viewmodel.SearchConditionViewModel;

public final class SearchDetailBinding extends ScreenBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDED_LAYOUTS;

    public static final SparseIntArray SPARSE_VIEWS_WITH_IDS;

    static {
        // Includes are keyed by the slot of their parent view. Slot 0, the root ConstraintLayout,
        // holds the app bar include in slot 4. Slot 1, the LinearLayout, holds eleven
        // detail-search includes in slots 5 to 15. Slot 3, the FrameLayout, holds the button
        // include in slot 16.
        INCLUDED_LAYOUTS = new ViewDataBinding.IncludedLayouts(18);
        INCLUDED_LAYOUTS.setIncludes(
                0, new String[]{"view_common_popup_appbar"}, new int[]{4},
                new int[]{R.layout.view_common_popup_appbar});
        INCLUDED_LAYOUTS.setIncludes(
                1, new String[]{"view_detail_search_name", "view_detail_search_area", "view_detail_search_gender", "view_detail_search_age", "view_detail_search_part", "view_detail_search_edu", "view_detail_search_term", "view_detail_search_week", "view_detail_search_time", "view_detail_search_job_type", "view_detail_search_keyword"},
                new int[]{5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15},
                new int[]{R.layout.view_detail_search_name, R.layout.view_detail_search_area,
                        R.layout.view_detail_search_gender, R.layout.view_detail_search_age, R.layout.view_detail_search_part,
                        R.layout.view_detail_search_edu, R.layout.view_detail_search_term, R.layout.view_detail_search_week,
                        R.layout.view_detail_search_time, R.layout.view_detail_search_job_type, R.layout.view_detail_search_keyword});
        INCLUDED_LAYOUTS.setIncludes(
                3, new String[]{"view_detail_search_button"}, new int[]{16},
                new int[]{R.layout.view_detail_search_button});
        SPARSE_VIEWS_WITH_IDS = new SparseIntArray();
        // The scroll view is found by id into slot 17 and is not kept in a field here; slot 2 is
        // the status TextView.
        SPARSE_VIEWS_WITH_IDS.put(R.id.mainScrollView, 17);
    }

    @NonNull
    public final TextView statusText;
    public final ButtonSearchBinding appbarButton;
    /**
     * Bits 1 to 2048 come from the onChange handlers for local field ids 0 to 11, 4096 from
     * setVariable and 8192 from invalidateAll. All reads and writes happen under the instance
     * lock.
     */
    public long mDirtyFlags = -1L;

    public SearchDetailBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The views are mapped once and handed on to the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, INCLUDED_LAYOUTS, SPARSE_VIEWS_WITH_IDS));
    }

    private SearchDetailBinding(DataBindingComponent bindingComponent, @NonNull View root, Object[] bindings) {
        // Each index must match the slot numbers in INCLUDED_LAYOUTS; an index that yields another
        // type fails with a ClassCastException at construction.
        super(bindingComponent, root
                , (GridBinding2) bindings[4]
                , (ConstraintLayout) bindings[0]
                , (SearchFormBinding) bindings[15]
                , (RadioOptionBinding) bindings[7]
                , (RecyclerSectionBinding) bindings[14]
                , (EditTextBinding) bindings[5]
                , (ItemThreeFrameBinding) bindings[10]
                , (FilterItemBinding2) bindings[13]
                , (DetailBinding5) bindings[6]
                , (RecyclerHeaderBinding) bindings[9]
                , (SummaryBinding) bindings[11]
                , (CardBinding3) bindings[8]
                , (FilterOptionBinding) bindings[12]
                , (FrameLayout) bindings[3]
        );
        // A contained child sends its own rebind requests through this binding, so the whole
        // screen rebinds in one pass.
        setContainedBinding(this.headerView);
        ConstraintLayout mboundView0 = (ConstraintLayout) bindings[0];
        mboundView0.setTag((Object) null);
        setContainedBinding(this.contentView);
        setContainedBinding(this.footerView);
        setContainedBinding(this.listHeader);
        setContainedBinding(this.listView);
        setContainedBinding(this.filterView);
        setContainedBinding(this.sortView);
        setContainedBinding(this.priceView);
        setContainedBinding(this.locationView);
        setContainedBinding(this.categoryView);
        setContainedBinding(this.searchView);
        setContainedBinding(this.actionView);
        FrameLayout mboundView3 = (FrameLayout) bindings[3];
        mboundView3.setTag((Object) null);
        LinearLayout mboundView1 = (LinearLayout) bindings[1];
        mboundView1.setTag((Object) null);
        TextView mboundView2 = (TextView) bindings[2];
        this.statusText = mboundView2;
        mboundView2.setTag((Object) null);
        // The button include is not one of the superclass fields, so this class keeps it and walks
        // it in every fan-out method.
        ButtonSearchBinding buttonSearchBinding = (ButtonSearchBinding) bindings[16];
        this.appbarButton = buttonSearchBinding;
        setContainedBinding(buttonSearchBinding);
        setRootTag(root);
        // Runs last because invalidateAll calls into every child, appbarButton included, which
        // must already be assigned.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // Checks its own flags first, then each child in turn; the first child with pending work
        // ends the scan with true.
        if (this.headerView.hasPendingBindings() || this.priceView.hasPendingBindings() || this.footerView.hasPendingBindings() || this.listView.hasPendingBindings() || this.contentView.hasPendingBindings() || this.locationView.hasPendingBindings() || this.listHeader.hasPendingBindings() || this.categoryView.hasPendingBindings() || this.actionView.hasPendingBindings() || this.searchView.hasPendingBindings() || this.filterView.hasPendingBindings() || this.sortView.hasPendingBindings() || this.appbarButton.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Only bit 8192 is kept, since a full pass covers everything. Because 8192 & 12288 is
            // nonzero, the model is also pushed to the children again.
            this.mDirtyFlags = 8192L;
        }
        this.headerView.invalidateAll();
        this.priceView.invalidateAll();
        this.footerView.invalidateAll();
        this.listView.invalidateAll();
        this.contentView.invalidateAll();
        this.locationView.invalidateAll();
        this.listHeader.invalidateAll();
        this.categoryView.invalidateAll();
        this.actionView.invalidateAll();
        this.searchView.invalidateAll();
        this.filterView.invalidateAll();
        this.sortView.invalidateAll();
        this.appbarButton.invalidateAll();
        // Called after the children are invalidated, so the scheduled pass finds them dirty as
        // well.
        requestRebind();
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        // For variable id 61 the model is stored and bit 4096 is set; any other id returns false
        // so the caller knows it was not handled. The children receive the model later, in
        // executeBindings, not here.
        if (61 == variableId) {
            this.viewModel = (SearchConditionViewModel) variable;
            synchronized (this) {
                this.mDirtyFlags |= 4096L;
            }
            notifyPropertyChanged(61);
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id n maps to dirty bit 1 << n, so id 5 sets 32 and id 11 sets 2048; an
        // unknown id returns false.
        switch (localFieldId) {
            case 0:
                return onChangeHeaderView((CardBinding3) object, fieldId);
            case 1:
                return onChangePriceView((DetailBinding5) object, fieldId);
            case 2:
                return onChangeFooterView((ItemThreeFrameBinding) object, fieldId);
            case 3:
                return onChangeListView((HeaderBinding) object, fieldId);
            case 4:
                return onChangeContentView((RecyclerSectionBinding) object, fieldId);
            case 5:
                return onChangeLocationView((EditTextBinding) object, fieldId);
            case 6:
                return onChangeListHeader((SummaryBinding) object, fieldId);
            case 7:
                return onChangeCategoryView((RecyclerHeaderBinding) object, fieldId);
            case 8:
                return onChangeSearchView((FilterOptionBinding) object, fieldId);
            case 9:
                return onChangeActionView((RadioOptionBinding) object, fieldId);
            case 10:
                return onChangeFilterView((FilterItemBinding2) object, fieldId);
            case 11:
                return onChangeSortView((SearchFormBinding) object, fieldId);
        }
        return false;
    }

    /**
     * Every handler below works the same way: fieldId 0 ORs the handler's bit in under the lock
     * and returns true; any other field id leaves the flags unchanged and returns false.
     */
    private boolean onChangeHeaderView(CardBinding3 HeaderView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        }
        return false;
    }

    private boolean onChangePriceView(DetailBinding5 PriceView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFooterView(ItemThreeFrameBinding FooterView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListView(HeaderBinding ListView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeContentView(RecyclerSectionBinding ContentView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeLocationView(EditTextBinding LocationView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 32;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListHeader(SummaryBinding ListHeader, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 64;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeCategoryView(RecyclerHeaderBinding CategoryView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 128;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchView(FilterOptionBinding SearchView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 256;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeActionView(RadioOptionBinding ActionView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 512;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeFilterView(FilterItemBinding2 FilterView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1024;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSortView(SearchFormBinding SortView, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2048;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The superclass is set first, then each of the thirteen children gets the same owner, so
        // the whole screen observes with one lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        this.headerView.setLifecycleOwner(lifecycleOwner);
        this.priceView.setLifecycleOwner(lifecycleOwner);
        this.footerView.setLifecycleOwner(lifecycleOwner);
        this.listView.setLifecycleOwner(lifecycleOwner);
        this.contentView.setLifecycleOwner(lifecycleOwner);
        this.locationView.setLifecycleOwner(lifecycleOwner);
        this.listHeader.setLifecycleOwner(lifecycleOwner);
        this.categoryView.setLifecycleOwner(lifecycleOwner);
        this.actionView.setLifecycleOwner(lifecycleOwner);
        this.searchView.setLifecycleOwner(lifecycleOwner);
        this.filterView.setLifecycleOwner(lifecycleOwner);
        this.sortView.setLifecycleOwner(lifecycleOwner);
        this.appbarButton.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final void executeBindings() {
        // Snapshot and reset under the lock; a change that arrives during this pass sets bits for
        // the next one instead of being lost.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SearchConditionViewModel viewModel = this.viewModel;
        // 12288 is 4096 | 8192, so either a new model or a full invalidation pushes the current
        // model, possibly null, to all thirteen children. For example, after setVariable alone the
        // flags are 4096: this block runs and the status text block below is skipped.
        if ((dirtyFlags & 12288) != 0) {
            this.headerView.setSectionModel(viewModel);
            this.contentView.setCancelListener(viewModel);
            this.footerView.setOption(viewModel);
            this.listHeader.setViewModel(viewModel);
            this.listView.bindModel(viewModel);
            this.filterView.setCopyListener(viewModel);
            this.sortView.setEmp(viewModel);
            this.priceView.setViewModel(viewModel);
            this.locationView.setViewModel(viewModel);
            this.categoryView.setViewModel(viewModel);
            this.searchView.setSectionModel(viewModel);
            this.actionView.setEmp(viewModel);
            this.appbarButton.setViewModel(viewModel);
        }
        // The status text depends only on a string resource, so it is set once per full
        // invalidation and left alone when only the model changes.
        if ((dirtyFlags & 8192L) != 0) {
            TextView textView = this.statusText;
            ViewBindingAdaptersKt.setHtmlText(textView
                    , textView.getResources().getString(R.string.suit_set_01));
        }
        // Each child executes its pending bindings now, not in a later frame, so the model pushed
        // above reaches the child views within this same pass.
        ViewDataBinding.executeBindingsOn(this.headerView);
        ViewDataBinding.executeBindingsOn(this.priceView);
        ViewDataBinding.executeBindingsOn(this.footerView);
        ViewDataBinding.executeBindingsOn(this.listView);
        ViewDataBinding.executeBindingsOn(this.contentView);
        ViewDataBinding.executeBindingsOn(this.locationView);
        ViewDataBinding.executeBindingsOn(this.listHeader);
        ViewDataBinding.executeBindingsOn(this.categoryView);
        ViewDataBinding.executeBindingsOn(this.actionView);
        ViewDataBinding.executeBindingsOn(this.searchView);
        ViewDataBinding.executeBindingsOn(this.filterView);
        ViewDataBinding.executeBindingsOn(this.sortView);
        ViewDataBinding.executeBindingsOn(this.appbarButton);
    }
}
