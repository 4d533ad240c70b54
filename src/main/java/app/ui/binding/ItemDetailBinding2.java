/*
 * Binds a SearchViewModel to a scrolling detail screen. Eight LiveData fields of the view model
 * feed text views, two visibility toggles and a RecyclerView, and two views forward taps back to
 * the view model. setItem() stores the model and raises bit 0x100, each LiveData change reported
 * to n() raises its own bit from 0x1 to 0x80, and k() raises 0x200 for the one-time click wiring.
 * e() takes the accumulated bits and, field by field, re-reads the LiveData, passes it with its
 * index to w() and pushes its value to the matching view. Six more views are mapped by id into
 * indices 10 to 15 but are not touched here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import app.audience.SelectableItem;
import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import repository.AreaCodeRepository;
import viewmodel.SearchViewModel;

import com.tellania.app.R;

import java.util.ArrayList;

public final class ItemDetailBinding2 extends ListHeaderBinding2 implements ClickListener.ClickHandler {

    /**
     * Maps layout ids to binding-array indices 10 to 15, for views that are found by id rather
     * than by tag.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.iv_title_logo, 10);
        sViewsWithIds.put(R.id.info_layout, 11);
        sViewsWithIds.put(R.id.tv_info_title, 12);
        sViewsWithIds.put(R.id.tv_info_location, 13);
        sViewsWithIds.put(R.id.button_layout, 14);
        sViewsWithIds.put(R.id.tv_child_title, 15);
    }
    @NonNull
    public final ConstraintLayout mboundView7;
    @NonNull
    public final ContentLoadingProgressBar mboundView9;
    // listeners
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    public long dirtyFlags = -1L;

    public ItemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 slots: indices 0 to 9 are the tagged views cast in the private constructor, and 10 to
        // 15 come from sViewsWithIds.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
    }

    private ItemDetailBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
            (AppCompatTextView) bindings[5],
            (AppCompatTextView) bindings[6],
            (RecyclerView) bindings[8],
            (AppCompatTextView) bindings[2],
            (AppCompatTextView) bindings[1],
            (AppCompatTextView) bindings[4],
            (AppCompatTextView) bindings[3]);
        this.headerView.setTag(null);
        this.countView.setTag(null);
        ((NestedScrollView) bindings[0]).setTag(null);
        // Index 0 is a NestedScrollView, 7 a ConstraintLayout whose visibility follows searching,
        // and 9 a progress bar whose visibility follows loading.
        this.mboundView7 = (ConstraintLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (ContentLoadingProgressBar) bindings[9];
        this.mboundView9.setTag(null);
        this.listView.setTag(null);
        this.dateView.setTag(null);
        this.priceView.setTag(null);
        this.statusView.setTag(null);
        this.actionView.setTag(null);
        u(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        mCallback2 = new ClickListener(this, 2);
        // Needs both callbacks in place, because the 0x200 bit it sets makes e() attach them.
        k();
    }
    @Override
    public final void k() {
        synchronized(this) {
                // 0x200 lies inside 0x3ff and inside every 0x3xx field mask in e(). This single
                // bit therefore makes the next pass re-read all eight fields, the repository, and
                // install the click listeners.
                dirtyFlags = 0x200L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Source id 1 comes from headerView and 2 from countView, as wired in e(). Either way the
        // tapped view goes to onViewClicked when item is set, and the tap is dropped otherwise.
        switch (sourceId) {
            case 1 : {
                WebViewToolbarViewModel item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onViewClicked(callbackArg_0);
                }
                break;
            }
            case 2 : {
                WebViewToolbarViewModel item = this.item;
                boolean itemJavaLangObjectNull = false;
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {
                    item.onViewClicked(callbackArg_0);
                }
                break;
            }
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 61 is accepted, and it goes through setItem so the same bookkeeping applies
        // whether the model arrives by id or by a direct call.
        if (61 == variableId) {
            setItem((SearchViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void setItem(SearchViewModel Item) {
        // 0x100, like 0x200, sits in every field mask, so a new model makes the next pass re-read
        // every LiveData and the repository from it.
        this.item = Item;
        synchronized(this) {
            dirtyFlags |= 0x100L;
        }
        d(61);
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // localFieldId matches the index passed to w() in e(), from 0 for selectedRegion to 7 for
        // searching. Each index maps to bit 1 << index, for example 5 to 0x20. Only fieldId 0 is
        // handled, and any other notification returns false so nothing is scheduled.
        switch (localFieldId) {
            case 0 :
                // item.selectedRegion
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                // item.keyword
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                break;
            case 2 :
                // item.selectedName
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x4L;
                    }
                    return true;
                }
                break;
            case 3 :
                // item.errorMessage
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x8L;
                    }
                    return true;
                }
                break;
            case 4 :
                // item.areaCodeList
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                break;
            case 5 :
                // item.selectedCode
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                break;
            case 6 :
                // item.loading
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
            case 7 :
                // item.searching
                if (fieldId == 0) {
                    synchronized(this) {
                            dirtyFlags |= 0x80L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means changes posted during this pass raise
            // fresh bits for the next one.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String itemSelectedRegionGetValue = null;
        int androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValueViewVISIBLEViewGONE = 0;
        String itemKeywordGetValue = null;
        androidx.lifecycle.MutableLiveData<String> itemSelectedRegion = null;
        String itemSelectedNameGetValue = null;
        androidx.lifecycle.MutableLiveData<String> itemSelectedName = null;
        androidx.lifecycle.MutableLiveData<String> itemKeyword = null;
        AreaCodeRepository itemRepository = null;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValue = false;
        int androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValueViewVISIBLEViewGONE = 0;
        boolean androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValue = false;
        String itemErrorMessageGetValue = null;
        androidx.lifecycle.MutableLiveData<String> itemErrorMessage = null;
        ArrayList<SelectableItem> itemAreaCodeListGetValue = null;
        androidx.lifecycle.MutableLiveData<ArrayList<SelectableItem>> itemAreaCodeList = null;
        SearchViewModel item = this.item;
        String itemSelectedCodeGetValue = null;
        androidx.lifecycle.MutableLiveData<Boolean> itemSearching = null;
        androidx.lifecycle.MutableLiveData<String> itemSelectedCode = null;
        Boolean itemLoadingGetValue = null;
        Boolean itemSearchingGetValue = null;

        androidx.lifecycle.MutableLiveData<Boolean> itemLoading = null;

        // 0x3ff covers every bit that n(), setItem() and k() can raise. Example: a keyword change
        // sets 0x2, which matches 0x302 but no other field mask, so only priceView's text is
        // refreshed.
        if ((dirtyFlags & 0x3ffL) != 0) {


            if ((dirtyFlags & 0x301L) != 0) {

                    if (item != null) {
                        // read item.selectedRegion
                        itemSelectedRegion = item.getSelectedRegion();
                    }
                    // Called even when the model or the LiveData is null, with index 0 matching
                    // the selectedRegion case in n().
                    w(0, itemSelectedRegion);


                    // A null LiveData or a null value leaves itemSelectedRegionGetValue null,
                    // which clears the text.
                    if (itemSelectedRegion != null) {
                        // read item.selectedRegion's value
                        itemSelectedRegionGetValue = itemSelectedRegion.getValue();
                    }
            }
            if ((dirtyFlags & 0x302L) != 0) {

                    if (item != null) {
                        // read item.keyword
                        itemKeyword = item.getKeyword();
                    }
                    // Index 1 pairs with the keyword case in n(), and the same index-to-case
                    // pairing holds for indices 2 to 7 below.
                    w(1, itemKeyword);


                    if (itemKeyword != null) {
                        // read item.keyword's value
                        itemKeywordGetValue = itemKeyword.getValue();
                    }
            }
            if ((dirtyFlags & 0x304L) != 0) {

                    if (item != null) {
                        // read item.selectedName
                        itemSelectedName = item.getSelectedName();
                    }
                    w(2, itemSelectedName);


                    if (itemSelectedName != null) {
                        // read item.selectedName's value
                        itemSelectedNameGetValue = itemSelectedName.getValue();
                    }
            }
            // The repository is not observed, so it is re-read only on a model change (0x100) or
            // on a pass started by k() (0x200).
            if ((dirtyFlags & 0x300L) != 0) {

                    if (item != null) {
                        // read item.repository
                        itemRepository = item.getRepository();
                    }
            }
            if ((dirtyFlags & 0x308L) != 0) {

                    if (item != null) {
                        // read item.errorMessage
                        itemErrorMessage = item.getErrorMessage();
                    }
                    w(3, itemErrorMessage);


                    if (itemErrorMessage != null) {
                        // read item.errorMessage's value
                        itemErrorMessageGetValue = itemErrorMessage.getValue();
                    }
            }
            if ((dirtyFlags & 0x310L) != 0) {

                    if (item != null) {
                        // read item.areaCodeList
                        itemAreaCodeList = item.getAreaCodeList();
                    }
                    w(4, itemAreaCodeList);


                    if (itemAreaCodeList != null) {
                        // read item.areaCodeList's value
                        itemAreaCodeListGetValue = itemAreaCodeList.getValue();
                    }
            }
            if ((dirtyFlags & 0x320L) != 0) {

                    if (item != null) {
                        // read item.selectedCode
                        itemSelectedCode = item.getSelectedCode();
                    }
                    w(5, itemSelectedCode);


                    if (itemSelectedCode != null) {
                        // read item.selectedCode's value
                        itemSelectedCodeGetValue = itemSelectedCode.getValue();
                    }
            }
            // A true loading value shows the progress bar mboundView9; anything else hides it.
            if ((dirtyFlags & 0x340L) != 0) {

                    if (item != null) {
                        // read item.loading
                        itemLoading = item.loading;
                    }
                    // Index 6 pairs with the loading case in n() and its bit 0x40.
                    w(6, itemLoading);


                    if (itemLoading != null) {
                        // read item.loading's value
                        itemLoadingGetValue = itemLoading.getValue();
                    }


                    // safeUnbox turns a null Boolean into false, so a missing model, LiveData or
                    // value hides the progress bar.
                    androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemLoadingGetValue);
                if((dirtyFlags & 0x340L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValue) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }


                    // loading ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x380L) != 0) {

                    if (item != null) {
                        // read item.searching
                        itemSearching = item.getSearching();
                    }
                    w(7, itemSearching);


                    if (itemSearching != null) {
                        // read item.searching's value
                        itemSearchingGetValue = itemSearching.getValue();
                    }


                    // Same unboxing as for loading: a null searching value yields false and
                    // View.GONE for mboundView7.
                    androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValue = androidx.databinding.ViewDataBinding.safeUnbox(itemSearchingGetValue);
                if((dirtyFlags & 0x380L) != 0) {
                    if(androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValue) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }


                    // searching ? View.VISIBLE : View.GONE
                    androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValueViewVISIBLEViewGONE = ((androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValue) ? (View.VISIBLE) : (View.GONE));
            }
        }
        if ((dirtyFlags & 0x200L) != 0) {

            // Runs only on a pass that carries 0x200. Setting a new model raises only 0x100, so it
            // does not reattach the callbacks.
            this.headerView.setOnClickListener(mCallback1);
            this.countView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x301L) != 0) {

            // countView shows the selectedRegion value, and a null value clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countView, itemSelectedRegionGetValue);
        }
        if ((dirtyFlags & 0x380L) != 0) {

            // mboundView7 follows searching independently of the loading progress bar below.
            this.mboundView7.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemSearchingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x340L) != 0) {

            this.mboundView9.setVisibility(androidxDatabindingViewDataBindingSafeUnboxItemLoadingGetValueViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x310L) != 0) {

            // setItems receives the list value, which is null when the model, the LiveData or its
            // value is null.
            ViewBindingAdaptersKt.setItems(this.listView, itemAreaCodeListGetValue);
        }
        if ((dirtyFlags & 0x300L) != 0) {

            // The layout manager is set up with the repository and two zero arguments. This
            // happens only on a model change or a pass started by k(), never on list updates.
            ViewBindingAdaptersKt.setupLayoutManager(this.listView, itemRepository, 0, 0);
        }
        if ((dirtyFlags & 0x308L) != 0) {

            // The errorMessage value goes to dateView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.dateView, itemErrorMessageGetValue);
        }
        if ((dirtyFlags & 0x302L) != 0) {

            // The keyword value goes to priceView.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.priceView, itemKeywordGetValue);
        }
        if ((dirtyFlags & 0x320L) != 0) {

            // statusView receives selectedCode through setHtmlText instead of plain setText.
            ViewBindingAdaptersKt.setHtmlText(this.statusView, itemSelectedCodeGetValue);
        }
        if ((dirtyFlags & 0x304L) != 0) {

            // The selectedName value goes to actionView, and null clears it.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.actionView, itemSelectedNameGetValue);
        }
    }
}
