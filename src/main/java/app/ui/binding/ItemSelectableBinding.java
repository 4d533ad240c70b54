/*
 * Binds a SearchConditionViewModel, set through setEmp or variable id 61, to a selectable filter
 * section: a select-all check box, two counts, a loading bar, a toggle footer and a sub list with
 * its items and adapter. Nine LiveData values from the view model and its category filter each own
 * one dirty bit from 0x1 to 0x100; setEmp owns 0x200, and k() sets 0x400 for a full rebind. n()
 * turns a LiveData change into its bit. e() takes and clears the bits under a lock, reads only the
 * dirty values and updates only the matching views. Clicks come back through three ClickListener
 * ids handled in onClick.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.audience.SelectableItem;
import adapters.CheckedBindingAdapter;
import app.binding.ViewBindingAdaptersKt;
import app.code.viewmodel.SearchConditionViewModel;
import app.keyword.ui.DetailSearchAdapter;
import app.keyword.ui.ViewBindingUtils;
import app.screen.events.HideKeyboard;
import app.screen.events.ScreenEventBus;
import app.ui.listener.ClickListener;

import com.appsflyer.R;

import java.util.ArrayList;

import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

public final class ItemSelectableBinding extends DetailBinding5 implements ClickListener.ClickHandler {

    /**
     * The values are indices into the bindings array read by the constructor. They must stay below
     * the 13 passed to ViewDataBindingAdapter.m there.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // These entries let mapBindings put the views with these ids at fixed slots of its result
        // array; of the three, only slot 12 (the viewSpace view) is handed to the parent
        // constructor.
        sViewsWithIds.put(R.id.title, 10);
        sViewsWithIds.put(com.tellania.app.R.id.tvCenter, 11);
        sViewsWithIds.put(com.tellania.app.R.id.viewSpace, 12);
    }
    /**
     * Starts as all ones, but the constructor ends by calling k(), which replaces the value with
     * 0x400.
     */
    public long dirtyFlags = -1L;
    // views
    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final androidx.core.widget.ContentLoadingProgressBar progressBar;
    @NonNull
    public final AppCompatCheckBox checkBox;
    // listeners
    public final ClickListener firstClickCallback;
    public final ClickListener secondClickCallback;
    public final ClickListener toggleCallback;

    public ItemSelectableBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings, called with 13 slots and no included layouts, collects root's views into an
        // array that the private constructor unpacks by index and casts to each expected type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ItemSelectableBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
                , (FrameLayout) bindings[4]
                , (FrameLayout) bindings[7]
                , (FrameLayout) bindings[5]
                , (RecyclerView) bindings[9]
                , (TextView) bindings[2]
                , (TextView) bindings[3]
                , (TextView) bindings[1]
                , (View) bindings[12]
        );
        // Clears the tag of each mapped view. rootLayout gets a tag again only in e(), where it is
        // set from the category filter's child type.
        this.header.setTag(null);
        this.footer.setTag(null);
        this.summary.setTag(null);
        this.list.setTag(null);
        this.mblfexKeywordImgTitle.setTag(null);
        this.mblfexKeywordCaption.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[6];
        this.progressBar.setTag(null);
        this.checkBox = (AppCompatCheckBox) bindings[8];
        this.checkBox.setTag(null);
        this.mblfexKeywordImgCount.setTag(null);
        u(root);
        // listeners
        firstClickCallback = new ClickListener(this, 1);
        secondClickCallback = new ClickListener(this, 2);
        toggleCallback = new ClickListener(this, 3);
        // Called last, after the ClickListeners with ids 1, 2 and 3 exist, because e() attaches
        // them when bit 0x400 is set: id 1 to header, 2 to summary and 3 to footer.
        k();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            // Any bit at all, whether from a LiveData change, setEmp or k(), means e() still has
            // work to do.
            if (dirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized(this) {
            // Assigns rather than ORs. Bit 0x400 lies inside every mask e() tests, so the next
            // pass rereads all values; this bit is also the only one that reattaches the click
            // listeners.
            dirtyFlags = 0x400L;
        }
        p();
    }

    // Field Setters
    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted. A value that is not a SearchConditionViewModel makes the cast
        // throw, and any other id returns false.
        if (61 == variableId) {
            setEmp((SearchConditionViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final void setEmp(SearchConditionViewModel item) {
        // Bit 0x200 is part of every value mask in e(), so a new view model rereads all nine
        // LiveData as well as the child type and the adapter, but does not reattach the listeners.
        this.mEmp = item;
        synchronized(this) {
            dirtyFlags |= 0x200L;
        }
        d(61);
        p();
    }

    @Override
    public final void e() {
        // Copies and clears the bits under the lock, so a change that arrives while this pass runs
        // sets fresh bits for the next pass instead of being lost.
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // variables
        final SearchConditionViewModel item = this.mEmp;
        // values
        String queryHiddenTag = null;
        int loadingVisibility = 0;
        boolean isAllSelected = false;
        int titleCount = 0;
        String rootTag = null;
        DetailSearchAdapter subListAdapter = null;
        int toggleVisibility = 0;
        ArrayList<SelectableItem> items = null;
        int listVisibility = 0;
        int subtitleCount = 0;
        int countVisibility = 0;
        // 0x7ff covers bits 0x1 to 0x400. Each inner mask is one LiveData bit plus 0x200 and
        // 0x400. For example, a change to the loading LiveData alone (0x20) matches only 0x620, so
        // only the progress bar is touched.
        if ((dirtyFlags & 0x7ffL) != 0L) {
            if ((dirtyFlags & 0x602L) != 0L) {
                // When item or its LiveData is null, queryHiddenTag stays null, and that null is
                // still passed on for rootLayout further down.
                final MutableLiveData<String> queryHiddenLiveData = item != null ? item.getQueryLiveData() : null;
                // The first argument of each w call is the local id that n() switches on, which
                // ties this LiveData to onChangeItemQLiveData and bit 0x2.
                w(1, queryHiddenLiveData);
                queryHiddenTag = queryHiddenLiveData != null ? queryHiddenLiveData.getValue() : null;
            }
            if ((dirtyFlags & 0x620L) != 0L) {
                final MutableLiveData<Boolean> isLoadingLiveData = item != null ? item.getLoadingLiveData() : null;
                w(5, isLoadingLiveData);
                // safeUnbox turns a missing value into false, so the progress bar is GONE when
                // there is no view model or no value yet.
                final boolean showLoading = androidx.databinding.ViewDataBinding.safeUnbox(isLoadingLiveData != null ? isLoadingLiveData.getValue() : null);
                dirtyFlags |= showLoading ? 0x1000L : 0x800L;
                loadingVisibility = showLoading ? View.VISIBLE : View.GONE;
            }
            // 0x7dd is every bit except 0x2 and 0x20, the two values read from item itself. The
            // category filter is therefore fetched only when one of its own values changes, the
            // view model changes, or a full rebind is due.
            if ((dirtyFlags & 0x7ddL) != 0L) {
                // -- values of the category filter
                final SearchConditionViewModel.FilterGroup categoryFilter = item != null ? item.getCategoryFilter() : null;
                if ((dirtyFlags & 0x601L) != 0L) {
                    final MutableLiveData<Boolean> isAllSelectedLiveData = categoryFilter != null ? categoryFilter.getCheckedFlag() : null;
                    w(0, isAllSelectedLiveData);
                    // With no filter or no value, isAllSelected is false and the check box is set
                    // unchecked.
                    isAllSelected = androidx.databinding.ViewDataBinding.safeUnbox(isAllSelectedLiveData != null ? isAllSelectedLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x604L) != 0L) {
                    final MutableLiveData<Integer> titleCountLiveData = categoryFilter != null ? categoryFilter.getMaxCount() : null;
                    w(2, titleCountLiveData);
                    // A null count unboxes to 0, and 0 is what setIntText then receives.
                    titleCount = androidx.databinding.ViewDataBinding.safeUnbox(titleCountLiveData != null ? titleCountLiveData.getValue() : null);
                }
                // Read only for a new view model or a full rebind, never on a LiveData change.
                // Without a filter, both values stay null, so rootLayout's tag is set to null and
                // setupLayoutManager gets a null adapter.
                if ((dirtyFlags & 0x600L) != 0L && categoryFilter != null) {
                    rootTag = categoryFilter.getChildType();
                    subListAdapter = categoryFilter.getSelectedAdapter();
                }
                if ((dirtyFlags & 0x608L) != 0L) {
                    final MutableLiveData<Boolean> showToggleLiveData = categoryFilter != null ? categoryFilter.getEnabledFlag() : null;
                    w(3, showToggleLiveData);
                    // Example: an enabled flag of true makes the footer VISIBLE, while false or a
                    // missing value makes it GONE.
                    final boolean showToggle = androidx.databinding.ViewDataBinding.safeUnbox(showToggleLiveData != null ? showToggleLiveData.getValue() : null);
                    dirtyFlags |= showToggle ? 0x4000L : 0x2000L;
                    toggleVisibility = showToggle ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x610L) != 0L) {
                    final MutableLiveData<ArrayList<SelectableItem>> listItemsLiveData = categoryFilter != null ? categoryFilter.getItems() : null;
                    w(4, listItemsLiveData);
                    // The list is passed on unchanged, so a null value reaches setItems as null.
                    items = listItemsLiveData != null ? listItemsLiveData.getValue() : null;
                }
                if ((dirtyFlags & 0x640L) != 0L) {
                    final MutableLiveData<Boolean> showListLiveData = categoryFilter != null ? categoryFilter.getItemsFlag() : null;
                    w(6, showListLiveData);
                    final boolean showList = androidx.databinding.ViewDataBinding.safeUnbox(showListLiveData != null ? showListLiveData.getValue() : null);
                    dirtyFlags |= showList ? 0x10000L : 0x8000L;
                    listVisibility = showList ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0x680L) != 0L) {
                    final MutableLiveData<Integer> subtitleCountLiveData = categoryFilter != null ? categoryFilter.selectedCount : null;
                    w(7, subtitleCountLiveData);
                    subtitleCount = androidx.databinding.ViewDataBinding.safeUnbox(subtitleCountLiveData != null ? subtitleCountLiveData.getValue() : null);
                }
                if ((dirtyFlags & 0x700L) != 0L) {
                    // The filter's search mode flag decides whether mblfexKeywordImgCount is
                    // VISIBLE or GONE.
                    final MutableLiveData<Boolean> isVisibleCountLiveData = categoryFilter != null ? categoryFilter.getSearchModeFlag() : null;
                    w(8, isVisibleCountLiveData);
                    final boolean showCount = androidx.databinding.ViewDataBinding.safeUnbox(isVisibleCountLiveData != null ? isVisibleCountLiveData.getValue() : null);
                    dirtyFlags |= showCount ? 0x40000L : 0x20000L;
                    countVisibility = showCount ? View.VISIBLE : View.GONE;
                }
            }
        }
        // listeners
        if ((dirtyFlags & 0x400L) != 0L) {
            // Runs only when bit 0x400 is set, so neither setEmp nor a LiveData change ever
            // reattaches the listeners.
            this.header.setOnClickListener(this.firstClickCallback);
            this.footer.setOnClickListener(this.toggleCallback);
            this.summary.setOnClickListener(this.secondClickCallback);
        }
        if ((dirtyFlags & 0x608L) != 0L) {
            this.footer.setVisibility(toggleVisibility);
        }
        if ((dirtyFlags & 0x640L) != 0L) {
            this.list.setVisibility(listVisibility);
        }
        // -- set ListAdapter items
        if ((dirtyFlags & 0x610L) != 0L) {
            // Runs before setupLayoutManager in the same pass, so on setEmp or a full rebind the
            // items are handed to the list before the adapter is.
            ViewBindingAdaptersKt.setItems(this.list, items);
        }
        // -- setting sublist
        if ((dirtyFlags & 0x600L) != 0L) {
            ViewBindingAdaptersKt.setupLayoutManager(this.list, subListAdapter, 6, 0);
            this.rootLayout.setTag(rootTag);
        }
        if ((dirtyFlags & 0x604L) != 0L) {
            ViewBindingAdaptersKt.setIntText(this.mblfexKeywordImgTitle, titleCount);
        }
        if ((dirtyFlags & 0x680L) != 0L) {
            ViewBindingAdaptersKt.setIntText(this.mblfexKeywordCaption, subtitleCount);
        }
        if ((dirtyFlags & 0x602L) != 0L) {
            // Comes after rootLayout.setTag(rootTag), so when both bits are dirty in one pass,
            // rootLayout already carries the new tag when it is handed to hideIfTagMatches.
            ViewBindingUtils.hideIfTagMatches(this.rootLayout, queryHiddenTag);
        }
        // -- loading progress
        if ((dirtyFlags & 0x620L) != 0L) {
            this.progressBar.setVisibility(loadingVisibility);
        }
        if ((dirtyFlags & 0x601L) != 0L) {
            CheckedBindingAdapter.setChecked(this.checkBox, isAllSelected);
        }
        if ((dirtyFlags & 0x700L) != 0L) {
            this.mblfexKeywordImgCount.setVisibility(countVisibility);
        }
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local ids 0 to 8 match the w calls in e(). Each handler reacts only to field id 0, ORs
        // in its one bit and returns true; any other id returns false, so nothing is rebound.
        switch(localFieldId) {
            case 0 :
                return onChangeItemCategoryFilter(fieldId, (LiveData) object);
            case 1 :
                return onChangeItemQLiveData(fieldId, (LiveData) object);
            case 2 :
                return onChangeItemCategoryFilter_1(fieldId, (LiveData) object);
            case 3 :
                return onChangeItemCategoryFilter_2(fieldId, (LiveData) object);
            case 4 :
                return onChangeItemCategoryFilter_3(fieldId, (LiveData) object);
            case 5 :
                return onChangeItemIsLoading(fieldId, (LiveData) object);
            case 6 :
                return onChangeItemCategoryFilter_5(fieldId, (LiveData) object);
            case 7 :
                return onChangeItemCategoryFilter_6(fieldId, (LiveData) object);
            case 8 :
                return onChangeItemCategoryFilter_7(fieldId, (LiveData) object);
        }
        return false;
    }

    /**
     * Bit 0x1 tracks the category filter's checked flag, which drives the select-all check box.
     */
    private boolean onChangeItemCategoryFilter(int fieldId, LiveData isAllSelectedLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x2 tracks the query LiveData, which is applied to rootLayout through hideIfTagMatches.
     */
    private boolean onChangeItemQLiveData(int fieldId, LiveData queryHiddenLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x4 tracks the filter's max count, which is shown in mblfexKeywordImgTitle.
     */
    private boolean onChangeItemCategoryFilter_1(int fieldId, LiveData titleCountLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x8 tracks the filter's enabled flag, which sets the footer's visibility.
     */
    private boolean onChangeItemCategoryFilter_2(int fieldId, LiveData showToggleLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x10 tracks the filter's item list, which is passed to setItems.
     */
    private boolean onChangeItemCategoryFilter_3(int fieldId, LiveData listItemsLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x20 tracks the view model's loading flag, which sets the progress bar's visibility.
     */
    private boolean onChangeItemIsLoading(int fieldId, LiveData isLoadingLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x40 tracks the filter's items flag, which sets the list's visibility.
     */
    private boolean onChangeItemCategoryFilter_5(int fieldId, LiveData showListLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x80 tracks the filter's selected count, which is shown in mblfexKeywordCaption.
     */
    private boolean onChangeItemCategoryFilter_6(int fieldId, LiveData subtitleCountLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    /**
     * Bit 0x100 tracks the filter's search mode flag, which sets mblfexKeywordImgCount's
     * visibility.
     */
    private boolean onChangeItemCategoryFilter_7(int fieldId, LiveData isVisibleCountLiveData) {
        if (fieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void onClick(int v, View target) {
        // v is the id the ClickListener was built with. Ids 1 (header) and 2 (summary) both
        // forward the clicked view to onViewClicked, and id 3 (footer) toggles select-all. With a
        // null view model, every click does nothing.
        switch (v) {
            case 1: {
                // localize variables for thread safety
                // item
                final SearchConditionViewModel item = this.mEmp;
                // item != null
                final boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onViewClicked(target);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // item
                final SearchConditionViewModel item = this.mEmp;
                // item != null
                final boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onViewClicked(target);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // item
                final SearchConditionViewModel item = this.mEmp;
                // item != null
                final boolean itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    // Posts HideKeyboard(true) before touching the selection, and afterwards
                    // requests a new condition count even when the flag had no value.
                    ScreenEventBus.INSTANCE.post(new HideKeyboard(true));
                    // item.categoryFilter
                    final SearchConditionViewModel.FilterGroup categoryFilter = item.getCategoryFilter();
                    // flip the "select all" state only when it is known
                    final Boolean allSelected = categoryFilter.getCheckedFlag().getValue();
                    // Example: a flag of true calls setAllChecked(false) and false calls
                    // setAllChecked(true); a null flag leaves the selection unchanged.
                    if (allSelected != null) {
                        categoryFilter.setAllChecked(!allSelected);
                    }
                    item.requestConditionCount();
                }
                break;
            }
        }
    }
}
