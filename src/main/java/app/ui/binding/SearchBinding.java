/*
 * Binds a layout with a drawer, footer, progress bar, keyword guide, list, web view and three
 * included child bindings to the SearchHomeViewModel in mViewModel. Each observed LiveData or
 * ObservableFieldAdapter owns one bit of dirtyFlags, set by the n() handlers; v() sets the
 * new-model bit and k() the rebind bit. e() takes the bits under the lock, re-reads only what they
 * cover, writes the views and passes the model to the children, then runs the children's pending
 * bindings. i(), k() and t() also carry through to adBoard, searchBar and searchBarBottom.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;
import com.tellania.app.ui.footer.FooterView;
import com.tellania.app.ui.main.custom_view.FullDrawerLayout;
import com.tellania.app.web.ABWebView;

import java.util.ArrayList;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import app.dismiss.FavViewUtilsKt;
import app.keyword.ui.AutoKeywordAdapter2;
import app.ui.listener.ClickListener;
import app.code.viewmodel.SearchHomeViewModel;
import app.ui.text.ViewUtils2;

public final class SearchBinding extends MainFragmentBinding2 implements ClickListener.ClickHandler {

    /**
     * Both tables are built once per class and given to mapBindings by the public constructor.
     */
    public static final l5.ViewDataBindingAdapter.e_2 includes;
    public static final SparseIntArray sViewsWithIds;

    static {
        includes = new l5.ViewDataBindingAdapter.e_2(14);
        // The int arrays {10} and {8, 9} are the slots the constructor later casts to
        // AdBoardBinding, SearchBarBinding3 and SearchBarBinding5, and the first arguments 1 and 2
        // are the slots of keywordGuideLayout and the LinearLayoutCompat.
        includes.a(1, new String[] {"view_keyword_guide_type_b"}, new int[] {10}, new int[] {R.layout.view_keyword_guide_type_b});
        includes.a(2, new String[] {"view_search_toolbar1", "view_search_toolbar2"}, new int[] {8, 9}, new int[] {R.layout.view_search_toolbar1, R.layout.view_search_toolbar2});
        sViewsWithIds = new SparseIntArray();
        // Views found by resource id take slots 11 to 13 of the 14; slot 11 is cast to
        // FullDrawerLayout and slot 13 to the last FrameLayout passed to the superclass.
        sViewsWithIds.put(R.id.drawerLayout, 11);
        sViewsWithIds.put(R.id.target, 12);
        sViewsWithIds.put(R.id.webContainer, 13);
    }

    // views
    @NonNull
    public final ConstraintLayout keywordGuideLayout;
    @NonNull
    public final ProgressBar progressBar;
    // listeners
    public final ClickListener mCallback10;

    public SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 14, includes, sViewsWithIds));
    }

    /**
     * Slots 1 and 5 become keywordGuideLayout and progressBar; the rest go to MainFragmentBinding2
     * in the order shown, and a slot of another type throws ClassCastException.
     */
    private SearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (ConstraintLayout) bindings[0], (FullDrawerLayout) bindings[11], (FooterView) bindings[6],
                (LinearLayoutCompat) bindings[2], (FrameLayout) bindings[7], (RecyclerView) bindings[3], (ABWebView) bindings[4],
                (AdBoardBinding) bindings[10], (SearchBarBinding3) bindings[8],
                (SearchBarBinding5) bindings[9], (FrameLayout) bindings[13]);
        this.rootLayout.setTag(null);
        this.footer.setTag(null);
        this.topBar.setTag(null);
        this.keywordGuideLayout = (ConstraintLayout) bindings[1];
        this.keywordGuideLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[5];
        this.progressBar.setTag(null);
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        this.webView.setTag(null);
        // setContainedBinding from androidx data binding registers each child with this binding; a
        // child the superclass left null is skipped.
        l5.ViewDataBindingAdapter guideBinding = this.adBoard;
        if (guideBinding != null) {
            setContainedBinding(guideBinding);
        }
        l5.ViewDataBindingAdapter toolbar1Binding = this.searchBar;
        if (toolbar1Binding != null) {
            setContainedBinding(toolbar1Binding);
        }
        l5.ViewDataBindingAdapter toolbar2Binding = this.searchBarBottom;
        if (toolbar2Binding != null) {
            setContainedBinding(toolbar2Binding);
        }
        u(root);
        // listeners
        mCallback10 = new ClickListener(this, 1);
        // k() narrows the initial -1 to the rebind bit 0x800 and resets the children; mCallback10
        // is created first so the 0x800 branch of e() attaches a listener that is not null.
        k();
    }

    /**
     * dirtyFlags is copied and zeroed in one locked step, so bits set mid-pass wait for the next
     * pass. The outer mask 0xf3b leaves out 0x4, 0x40 and 0x80, the child-binding bits, so a
     * change from a child alone skips all reads and writes and only reaches the executeBindingsOn
     * calls at the end.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // The model is read once, so every value and every child gets the same model this pass;
        // with null, every source is null and the values become false, 0 or null.
        SearchHomeViewModel viewModel = this.mViewModel;
        boolean progressBarVisible;
        ArrayList keywordItemList;
        boolean keywordRecyclerViewVisible;
        int contents;
        boolean historyHidden;
        String searchUrl;
        int selectedTabIndex;
        AutoKeywordAdapter2 keywordAdapter;
        boolean historyVisible;

        if ((dirtyFlags & 0xf3bL) != 0L) {
            // Each sub-mask is one value bit plus 0xc00, the new-model (0x400) and rebind (0x800)
            // bits: 0xc01 = 0x800 | 0x400 | 0x1. If only loading changed, the copy is 0x1, only
            // this block reads, and only progressBar is rewritten.
            if ((dirtyFlags & 0xc01L) != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> progressVisible;
                if (viewModel != null) {
                    progressVisible = viewModel.loading;
                } else {
                    progressVisible = null;
                }
                // LiveData sources go to w() and ObservableFieldAdapter sources to x(), each with
                // the localFieldId that n() maps back to the value's bit: 0 to 0x1, 1 to 0x2, 3 to
                // 0x8, 4 to 0x10, 5 to 0x20, 8 to 0x100 and 9 to 0x200.
                w(0, progressVisible);
                // The value given to the progress bar is the result read from
                // progressVisible.
                progressBarVisible = androidx.databinding.ViewDataBinding.safeUnbox(progressVisible != null ? progressVisible.getValue() : null);
            } else {
                progressBarVisible = false;
            }
            // The history controller has no bit and is not observed, so it is fetched only for a
            // new view model or a full rebind.
            if ((dirtyFlags & 0xc00L) != 0L && viewModel != null) {
                keywordAdapter = viewModel.getHistoryController();
            } else {
                keywordAdapter = null;
            }
            if ((dirtyFlags & 0xc02L) != 0L) {
                l5.ObservableFieldAdapter keywordList;
                if (viewModel != null) {
                    keywordList = viewModel.getRecentItemsLiveData();
                } else {
                    keywordList = null;
                }
                x(1, keywordList);
                if (keywordList != null) {
                    // a0 is cast to ArrayList, so a value of another type throws
                    // ClassCastException; null goes to setItems unchanged.
                    keywordItemList = (ArrayList) keywordList.a0;
                } else {
                    keywordItemList = null;
                }
            } else {
                keywordItemList = null;
            }
            if ((dirtyFlags & 0xc08L) != 0L) {
                l5.ObservableFieldAdapter historyRecyclerViewVisible;
                if (viewModel != null) {
                    historyRecyclerViewVisible = viewModel.getSectionOneVisible();
                } else {
                    historyRecyclerViewVisible = null;
                }
                x(3, historyRecyclerViewVisible);
                keywordRecyclerViewVisible = androidx.databinding.ViewDataBinding.safeUnbox(historyRecyclerViewVisible != null ? (Boolean) historyRecyclerViewVisible.a0 : null);
            } else {
                keywordRecyclerViewVisible = false;
            }
            if ((dirtyFlags & 0xc10L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> contentsData;
                if (viewModel != null) {
                    contentsData = viewModel.getTabIndex();
                } else {
                    contentsData = null;
                }
                w(4, contentsData);
                contents = androidx.databinding.ViewDataBinding.safeUnbox(contentsData != null ? contentsData.getValue() : null);
            } else {
                contents = 0;
            }
            if ((dirtyFlags & 0xc20L) != 0L) {
                l5.ObservableFieldAdapter historyVisibleField;
                if (viewModel != null) {
                    historyVisibleField = viewModel.getResultVisible();
                } else {
                    historyVisibleField = null;
                }
                x(5, historyVisibleField);
                Boolean historyVisibleValue;
                if (historyVisibleField != null) {
                    historyVisibleValue = (Boolean) historyVisibleField.a0;
                } else {
                    historyVisibleValue = null;
                }
                // Both flags come from one Boolean, so inside this block they are always opposite:
                // null or false gives historyVisible false and historyHidden true, and true gives
                // the reverse.
                historyVisible = androidx.databinding.ViewDataBinding.safeUnbox(historyVisibleValue);
                historyHidden = !androidx.databinding.ViewDataBinding.safeUnbox(historyVisibleValue);
            } else {
                historyHidden = false;
                historyVisible = false;
            }
            if ((dirtyFlags & 0xd00L) != 0L) {
                l5.ObservableFieldAdapter searchUrlField;
                if (viewModel != null) {
                    searchUrlField = viewModel.getSearchUrl();
                } else {
                    searchUrlField = null;
                }
                x(8, searchUrlField);
                if (searchUrlField != null) {
                    searchUrl = (String) searchUrlField.a0;
                } else {
                    searchUrl = null;
                }
            } else {
                searchUrl = null;
            }
            if ((dirtyFlags & 0xe00L) != 0L) {
                androidx.lifecycle.MutableLiveData<Integer> selectedTab;
                if (viewModel != null) {
                    selectedTab = viewModel.getSelectedTabIndex();
                } else {
                    selectedTab = null;
                }
                w(9, selectedTab);
                // safeUnbox passes a missing index as 0 to scrollToPositionAligned, as it does for
                // the getTabIndex value given to setTopPadding.
                selectedTabIndex = androidx.databinding.ViewDataBinding.safeUnbox(selectedTab != null ? selectedTab.getValue() : null);
            } else {
                selectedTabIndex = 0;
            }
        } else {
            // None of these defaults is written: every apply block below needs a bit inside 0xf3b,
            // which would have entered the branch above.
            historyVisible = false;
            keywordRecyclerViewVisible = false;
            progressBarVisible = false;
            keywordItemList = null;
            contents = 0;
            historyHidden = false;
            keywordAdapter = null;
            searchUrl = null;
            selectedTabIndex = 0;
        }
        // searchBar's d0 gets the inverse of what footer, webView and searchBarBottom's d0 get, so
        // exactly one of the two d0 flags is true on each pass of this block.
        if ((dirtyFlags & 0xc20L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.footer, historyVisible);
            ViewBindingAdaptersKt.setVisibleFlag(this.webView, historyVisible);
            ViewBindingAdaptersKt.setVisibleFlag(this.searchBar.d0, historyHidden);
            ViewBindingAdaptersKt.setVisibleFlag(this.searchBarBottom.d0, historyVisible);
        }
        if ((dirtyFlags & 0x800L) != 0L) {
            this.keywordGuideLayout.setOnClickListener(this.mCallback10);
        }
        if ((dirtyFlags & 0xc01L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.progressBar, progressBarVisible);
        }
        if ((dirtyFlags & 0xc10L) != 0L) {
            FavViewUtilsKt.setTopPadding(contents, this.container);
        }
        if ((dirtyFlags & 0xc02L) != 0L) {
            ViewBindingAdaptersKt.setItems(this.recyclerView, keywordItemList);
        }
        if ((dirtyFlags & 0xe00L) != 0L) {
            ViewBindingAdaptersKt.scrollToPositionAligned(this.recyclerView, selectedTabIndex);
        }
        // For a new view model or a full rebind, the adapter is set and the same model, possibly
        // null, goes to adBoard and searchBar through setViewModel and to searchBarBottom through
        // setSearchState, ahead of the executeBindingsOn calls below.
        if ((dirtyFlags & 0xc00L) != 0L) {
            ViewBindingAdaptersKt.setupAdapter(this.recyclerView, keywordAdapter);
            this.adBoard.setViewModel(viewModel);
            this.searchBar.setViewModel(viewModel);
            this.searchBarBottom.setSearchState(viewModel);
        }
        if ((dirtyFlags & 0xc08L) != 0L) {
            ViewBindingAdaptersKt.setVisibleFlag(this.recyclerView, keywordRecyclerViewVisible);
        }
        // loadWebUrl runs on every 0xd00 pass, including each model swap and full rebind, even if
        // the URL text is unchanged; with no model it receives null.
        if ((dirtyFlags & 0xd00L) != 0L) {
            ViewUtils2.loadWebUrl(this.webView, searchUrl);
        }
        // These calls run after this binding's own writes, on every pass, whatever dirtyFlags
        // held.
        executeBindingsOn(this.searchBar);
        executeBindingsOn(this.searchBarBottom);
        executeBindingsOn(this.adBoard);
    }

    /**
     * Returns true for any pending bit of its own; otherwise asks searchBar, searchBarBottom and
     * adBoard in turn and stops at the first with work.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (this.searchBar.i())
            return true;
        if (this.searchBarBottom.i())
            return true;
        if (this.adBoard.i())
            return true;
        return false;
    }

    /**
     * Only 0x800 is kept, and every apply block in e() includes it. Each child is also reset with
     * its own k() before p().
     */
    @Override
    public final void k() {
        synchronized(this) {
            dirtyFlags = 0x800L;
        }
        this.searchBar.k();
        this.searchBarBottom.k();
        this.adBoard.k();
        p();
    }

    /**
     * Cases 2, 6 and 7 are the child bindings and set 0x4, 0x40 and 0x80, bits outside every mask
     * in e(); the rest mark view-model values. Only fieldId 0 marks a bit; other fieldIds and
     * unknown cases return false.
     */
    @Override
    public final boolean n(
            int localFieldId
            , int fieldId
            , Object object
    ) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelProgressVisible((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelKeywordList((l5.ObservableFieldAdapter) object, fieldId);
            case 2 :
                return onChangeSearchToolbar1((SearchBarBinding3) object, fieldId);
            case 3 :
                return onChangeViewModelHistoryRecyclerViewVisible((l5.ObservableFieldAdapter) object, fieldId);
            case 4 :
                return onChangeViewModelContents((androidx.lifecycle.LiveData) object, fieldId);
            case 5 :
                return onChangeViewModelHistoryVisible((l5.ObservableFieldAdapter) object, fieldId);
            case 6 :
                return onChangeSearchToolbar2((SearchBarBinding5) object, fieldId);
            case 7 :
                return onChangeKeywordGuide((AdBoardBinding) object, fieldId);
            case 8 :
                return onChangeViewModelSearchUrl((l5.ObservableFieldAdapter) object, fieldId);
            case 9 :
                return onChangeViewModelSelectedTabIndex((androidx.lifecycle.LiveData) object, fieldId);
            default:
                break;
        }
        return false;
    }

    private boolean onChangeViewModelProgressVisible(androidx.lifecycle.LiveData viewModelProgressVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelKeywordList(l5.ObservableFieldAdapter viewModelKeywordList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchToolbar1(SearchBarBinding3 searchToolbar1, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHistoryRecyclerViewVisible(l5.ObservableFieldAdapter viewModelHistoryRecyclerViewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelContents(androidx.lifecycle.LiveData viewModelContents, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelHistoryVisible(l5.ObservableFieldAdapter viewModelHistoryVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeSearchToolbar2(SearchBarBinding5 searchToolbar2, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeKeywordGuide(AdBoardBinding keywordGuide, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSearchUrl(l5.ObservableFieldAdapter viewModelSearchUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeViewModelSelectedTabIndex(androidx.lifecycle.LiveData viewModelSelectedTabIndex, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x200L;
            }
            return true;
        }
        return false;
    }

    /**
     * Forwards the same owner to each of the three children after super.t.
     */
    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        this.searchBar.t(lifecycleOwner);
        this.searchBarBottom.t(lifecycleOwner);
        this.adBoard.t(lifecycleOwner);
    }

    /**
     * Only id 61 is accepted. The cast to SearchHomeViewModel comes before any change, so a wrong
     * type throws and leaves mViewModel and the flags as they were. Bit 0x400 re-reads every value
     * and re-sends the model to the children.
     */
    @Override
    public final boolean v(int variableId, Object variable) {
        if (61 == variableId) {
            this.mViewModel = (SearchHomeViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x400L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }

    /**
     * sourceId is not checked, and mCallback10, id 1 on keywordGuideLayout, is the only
     * ClickListener this binding creates. The view model gets the clicked view, and a null model
     * drops the click.
     */
    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // local copy of the view model for thread safety
        WebViewToolbarViewModel viewModel = this.mViewModel;
        boolean viewModelNotNull = false;
        viewModelNotNull = (viewModel) != (null);
        if (viewModelNotNull) {
            viewModel.onViewClicked(callbackArg_0);
        }
    }

    // dirty flag
    public long dirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.progressVisible
        flag 1 (0x2L): viewModel.keywordList
        flag 2 (0x4L): searchToolbar1
        flag 3 (0x8L): viewModel.historyRecyclerViewVisible
        flag 4 (0x10L): viewModel.contents
        flag 5 (0x20L): viewModel.historyVisible
        flag 6 (0x40L): searchToolbar2
        flag 7 (0x80L): keywordGuide
        flag 8 (0x100L): viewModel.searchUrl
        flag 9 (0x200L): viewModel.selectedTabIndex
        flag 10 (0x400L): viewModel
        flag 11 (0x800L): rebind all
    flag mapping end*/
}
