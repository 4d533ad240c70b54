/*
 * Binds a section with three clickable layouts and a RecyclerView to a TellaniaZMyPartViewModel
 * held in listState. Three LiveData values are observed: hasSelection sets bit 0x1 and enables the
 * top layout, applyButtonBackground sets 0x2 and picks its background, and myPartsLiveData sets
 * 0x4 and feeds the list items. Bit 0x8 marks a new listState and 0x10 a full refresh from k().
 * e() combines each source bit with 0x18, so those two bits refresh everything. Clicks on the top,
 * middle and tab layouts reach onClick through listeners 3, 1 and 2.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import app.adapter.PartAdapter;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import quaremex.PartData;
import app.ui.callback.WebViewToolbarViewModel;
import app.tellania.albamonz.TellaniaZMyPartViewModel;

public final class ListSectionBinding extends RecyclerLayoutBinding implements ClickListener.ClickHandler {

    public final ClickListener clickListener2;
    public final ClickListener clickListener3;
    public final ClickListener clickListener1;
    /**
     * Starts with all bits set until k() replaces the mask with 0x10.
     */
    public long dirtyFlags = -1L;

    public ListSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // There are no views without expressions, so the id map is null and 5 slots, 0 to 4, are
        // requested.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 5, null, null));
    }

    private ListSectionBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Indexes 0 to 4 must each hold the view type cast here: three ConstraintLayouts, a
        // LinearLayout and a RecyclerView.
        super(bindingComponent, root, (ConstraintLayout) bindings[4], (ConstraintLayout) bindings[1],
                (ConstraintLayout) bindings[0], (LinearLayout) bindings[3], (RecyclerView) bindings[2]);
        topLayout.setTag(null);
        middleLayout.setTag(null);
        bottomLayout.setTag(null);
        tabLayout.setTag(null);
        itemList.setTag(null);

        u(root);
        clickListener2 = new ClickListener(this, 2);
        clickListener3 = new ClickListener(this, 3);
        clickListener1 = new ClickListener(this, 1);
        // The full refresh runs after the listeners are built, because the 0x10 pass attaches
        // them.
        k();
    }

    @Override
    public final void k() {
        synchronized(this) {
                // 0x10 appears in every mask that e() tests (0x18, 0x19, 0x1a, 0x1c), so this
                // rebinds all views.
                dirtyFlags = 0x10L;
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
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        if (61 == variableId) {
            // A new listState sets 0x8, which is also part of every mask, so all three LiveData
            // values and the adapter are re-read.
            listState = (TellaniaZMyPartViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            d(61);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Local fields 0, 1 and 2 are the LiveData values that e() passes to w with those indexes;
        // other ids return false.
        switch (localFieldId) {
            case 0 :
                return onChangeListState$hasSelection((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeListState$applyButtonBackground((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeListState$myPartsLiveData((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListState$hasSelection(androidx.lifecycle.LiveData listStateHasSelection, int fieldId) {
        // field id 0 stands for any property
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x1 matches only the 0x19 mask, which re-reads hasSelection and the
                    // enabled state of the top layout.
                    dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState$applyButtonBackground(androidx.lifecycle.LiveData listStateApplyButtonBackground, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x2 matches only 0x1a, the top layout background.
                    dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListState$myPartsLiveData(androidx.lifecycle.LiveData listStateMyPartsLiveData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 matches only 0x1c, the list items.
                    dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read and reset together under the lock, so a change flagged mid-update is kept for
            // the next pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TellaniaZMyPartViewModel listState = this.listState;
        androidx.lifecycle.MutableLiveData<List<PartData>> listStateMyPartsLiveData = null;
        PartAdapter listStateMyPartAdapter = null;
        boolean listStateHasSelectionGetValue = false;
        androidx.lifecycle.MutableLiveData<Boolean> listStateHasSelection = null;
        Integer listStateApplyButtonBackgroundGetValue = null;
        List<PartData> listStateMyPartsLiveDataGetValue = null;
        androidx.lifecycle.MutableLiveData<Integer> listStateApplyButtonBackground = null;

        // 0x1f is the union of all five bits; inside it, each value is fetched only when its own
        // mask matches.
        if ((dirtyFlags & 0x1fL) != 0) {
                // The adapter is not observed, so it is fetched again only for 0x18, meaning a new
                // listState or a full refresh.
                if ((dirtyFlags & 0x18L) != 0 && listState != null) {
                    listStateMyPartAdapter = listState.getMyPartAdapter();
                }
                if ((dirtyFlags & 0x19L) != 0) {
                    if (listState != null) {
                        listStateHasSelection = listState.getHasSelection();
                    }
                    w(0, listStateHasSelection);

                    // A null model, LiveData or value unboxes to false, so the top layout is
                    // disabled until hasSelection is true.
                    listStateHasSelectionGetValue = androidx.databinding.ViewDataBinding.safeUnbox(listStateHasSelection != null ? listStateHasSelection.getValue() : null);
                }
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (listState != null) {
                        listStateApplyButtonBackground = listState.getApplyButtonBackground();
                    }
                    w(1, listStateApplyButtonBackground);

                    if (listStateApplyButtonBackground != null) {
                        // Stays null when there is no value, and setBackgroundRes receives that
                        // null as is.
                        listStateApplyButtonBackgroundGetValue = listStateApplyButtonBackground.getValue();
                    }
                }
                if ((dirtyFlags & 0x1cL) != 0) {
                    if (listState != null) {
                        listStateMyPartsLiveData = listState.getMyPartsLiveData();
                    }
                    w(2, listStateMyPartsLiveData);

                    if (listStateMyPartsLiveData != null) {
                        // Null when no list has been set, and setItems is then called with null.
                        listStateMyPartsLiveDataGetValue = listStateMyPartsLiveData.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // The bottom layout and the list get no listener.
            this.topLayout.setOnClickListener(this.clickListener3);
            this.middleLayout.setOnClickListener(this.clickListener1);
            this.tabLayout.setOnClickListener(this.clickListener2);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            ViewBindingAdaptersKt.setViewEnabled(this.topLayout, listStateHasSelectionGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            ViewBindingAdaptersKt.setBackgroundRes(this.topLayout, listStateApplyButtonBackgroundGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            ViewBindingAdaptersKt.setItems(this.itemList, listStateMyPartsLiveDataGetValue);
        }
        if ((dirtyFlags & 0x18L) != 0) {
            // Runs only on 0x18, so a list-only change (0x4) updates the items without calling
            // setupLayoutManager again.
            ViewBindingAdaptersKt.setupLayoutManager(this.itemList, listStateMyPartAdapter, 6, 0);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void onClick(int sourceId, View view) {
            if (sourceId == 2) {
                    // All three ids call the same onViewClicked(view) on listState, and clicks
                    // are dropped while it is null.
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl0 = listState;

                if (hostCallCalvabexLinkKakaoConfirmImpl0 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl0.onViewClicked(view);
                }
            }
            else if (sourceId == 3) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl1 = listState;

                if (hostCallCalvabexLinkKakaoConfirmImpl1 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl1.onViewClicked(view);
                }
            }
            else if (sourceId == 1) {
                    final WebViewToolbarViewModel hostCallCalvabexLinkKakaoConfirmImpl2 = listState;

                if (hostCallCalvabexLinkKakaoConfirmImpl2 != null) {
                    hostCallCalvabexLinkKakaoConfirmImpl2.onViewClicked(view);
                }
            }
    }
}
