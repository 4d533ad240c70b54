/*
 * Connects a detail search screen to a SearchConditionViewModel. The screen has its own views, an
 * app bar, nine search-section bindings and a search-button binding taken from included layouts.
 * The constructor maps the view tree into a 19-slot array, keeps the pieces, and ends with k(),
 * which marks everything dirty. Setting the view model through v(), or a LiveData change reported
 * through n(), sets bits in dirtyFlags. e() then reads and clears those bits, updates visibility,
 * text and child view models, and runs every child binding, while i(), k() and t() pass the same
 * request down to each child in one fixed order.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import app.ui.listener.ClickListener;
import app.code.viewmodel.SearchConditionViewModel;

public final class DetailSearchBinding extends CompletionCallback implements ClickListener.ClickHandler {

    /**
     * Index 0 includes the app bar at index 8, index 2 includes the nine search sections at
     * indexes 9 to 17, and index 6 includes the search button at index 18.
     */
    public static final l5.ViewDataBindingAdapter.e_2 includedLayouts;

    static {
        // Sized 19, matching the array size the constructor asks mapBindings for.
        includedLayouts = new l5.ViewDataBindingAdapter.e_2(19);
        includedLayouts.a(0, new String[]{"view_common_popup_appbar"}, new int[]{8}, new int[]{R.layout.view_common_popup_appbar});
        includedLayouts.a(2,
                new String[]{"view_detail_search_area", "view_detail_search_part", "view_detail_search_term", "view_detail_search_week", "view_detail_search_time", "view_detail_search_gender", "view_detail_search_age", "view_detail_search_job_type", "view_detail_search_keyword"},
                new int[]{9, 10, 11, 12, 13, 14, 15, 16, 17}, new int[]{R.layout.view_detail_search_area, R.layout.view_detail_search_part, R.layout.view_detail_search_term, R.layout.view_detail_search_week, R.layout.view_detail_search_time, R.layout.view_detail_search_gender, R.layout.view_detail_search_age, R.layout.view_detail_search_job_type, R.layout.view_detail_search_keyword});
        includedLayouts.a(6, new String[]{"view_detail_search_button"}, new int[]{18}, new int[]{R.layout.view_detail_search_button});
    }

    /**
     * Bit set of pending updates: bits 0 to 12 come from n() for local field ids 0 to 12, bit 13
     * (8192) from setting the view model in v(), and bit 14 (16384) from k(). The k() call at the
     * end of the constructor replaces the all-ones starting value with 16384. Every read and write
     * in the methods below happens under synchronized (this).
     */
    public long dirtyFlags = -1L;

    @NonNull
    public final FrameLayout searchContainer;

    /**
     * Binding of the included search-button layout at index 18; it receives the view model along
     * with the section bindings and is executed last in e().
     */
    public final ButtonSearchBinding keywordArea;

    @NonNull
    public final ContentLoadingProgressBar progressBar;

    /**
     * Created once in the constructor with this binding as its handler; e() attaches it to
     * clickFrame only when bit 14 is dirty.
     */
    public final ClickListener clickHandler;

    public DetailSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View view) {
        // mapBindings walks the view tree and fills a 19-entry array laid out as in
        // includedLayouts; the private constructor then reads views and child bindings out of it
        // by index.
        this(bindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, view, 19, includedLayouts, null));
    }

    private DetailSearchBinding(androidx.databinding.DataBindingComponent bindingComponent, View view, Object[] objects) {
        // Indexes 8 to 17 are the included bindings listed in includedLayouts; the remaining
        // entries are plain views cast to their layout types.
        super(bindingComponent, view, (GridBinding2) objects[8], (FrameLayout) objects[5], (ConstraintLayout) objects[0], (CardBinding3) objects[15], (DetailBinding5) objects[9], (RadioOptionBinding) objects[14], (RecyclerSectionBinding) objects[16], (SearchFormBinding) objects[17], (RecyclerHeaderBinding) objects[10], (SummaryBinding) objects[11], (FilterItemBinding2) objects[13], (FilterOptionBinding) objects[12], (FrameLayout) objects[6], (NestedScrollView) objects[1], (TextView) objects[3]);
        if (super.appbar != null) {
            setContainedBinding(super.appbar);
        }
        // Views kept from the array have their tags cleared; the LinearLayout at index 2, the
        // parent of the nine section includes, is cleared but not kept in a field.
        clickFrame.setTag(null);
        rootLayout.setTag(null);
        if (super.ageSearch != null) {
            setContainedBinding(super.ageSearch);
        }
        if (super.areaSearch != null) {
            setContainedBinding(super.areaSearch);
        }
        if (super.genderSearch != null) {
            setContainedBinding(super.genderSearch);
        }
        if (super.jobTypeSearch != null) {
            setContainedBinding(super.jobTypeSearch);
        }
        if (super.keywordSearch != null) {
            setContainedBinding(super.keywordSearch);
        }
        if (super.partSearch != null) {
            setContainedBinding(super.partSearch);
        }
        if (super.termSearch != null) {
            setContainedBinding(super.termSearch);
        }
        if (super.timeSearch != null) {
            setContainedBinding(super.timeSearch);
        }
        if (super.weekSearch != null) {
            setContainedBinding(super.weekSearch);
        }
        buttonContainer.setTag(null);
        scrollView.setTag(null);
        ((LinearLayout) objects[2]).setTag(null);
        // Index 4; its visibility follows the count LiveData in e().
        searchContainer = (FrameLayout) objects[4];
        searchContainer.setTag(null);
        keywordArea = (ButtonSearchBinding) objects[18];
        if (keywordArea != null) {
            setContainedBinding(keywordArea);
        }
        // Index 7; it is shown while search is not enabled and hidden once it is (see e()).
        progressBar = (ContentLoadingProgressBar) objects[7];
        progressBar.setTag(null);
        messageText.setTag(null);
        u(view);
        clickHandler = new ClickListener(this, 1);
        // Leaves dirtyFlags at 16384, so the first e() pass sets every view and installs the click
        // listener.
        k();
    }

    /**
     * sourceId is ignored; the click reaches the view model only when one has been set, and
     * otherwise nothing happens.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        SearchConditionViewModel vm = super.viewModel;
        if (vm != null) {
            vm.onViewClicked(view);
        }
    }

    /**
     * Applies pending changes to the views. The flags are copied and zeroed under the lock first,
     * so a change reported while this runs sets fresh bits and is picked up by the next pass
     * instead of being lost.
     */
    @Override
    public final void e() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These default to 0, which is View.VISIBLE; the 8 assigned below is View.GONE.
        int progresVisibility = 0;
        int partAvailable = 0;
        int contentVisibility = 0;
        SearchConditionViewModel vm = super.viewModel;
        String adapterM = null;
        // 25218 is bits 1, 7, 9, 13 and 14, the union of the three masks below, so no LiveData is
        // read when none of them is dirty.
        if ((dirtyFlags & 25218) != 0) {
            // 24578 is bit 1 (count LiveData changed), bit 13 (new view model) or bit 14 (full
            // rebind).
            if ((dirtyFlags & 24578) != 0) {
                androidx.lifecycle.MutableLiveData<Integer> vmViewState = null;
                if (vm != null) {
                    vmViewState = vm.getCountLiveData();
                }
                w(1, vmViewState);
                // safeUnbox turns a null Integer into 0, so a missing LiveData or value counts as
                // zero. Example: a value of 0 or null gives true and leaves searchContainer
                // VISIBLE, while a value of 3 gives false and GONE.
                boolean part_available = androidx.databinding.ViewDataBinding.safeUnbox(vmViewState != null ? vmViewState.getValue() : null) == 0;
                if ((dirtyFlags & 24578) != 0) {
                    if (part_available) {
                        dirtyFlags |= 1048576L;
                    } else {
                        dirtyFlags |= 524288L;
                    }
                }
                partAvailable = part_available ? 0 : 8;
            }
            // 24704 is bit 7 (query LiveData), 13 or 14; the query string goes into messageText,
            // and it is null when the view model or the value is missing.
            if ((dirtyFlags & 24704) != 0) {
                androidx.lifecycle.MutableLiveData<String> vmMessage = null;
                if (vm != null) {
                    vmMessage = vm.getQueryLiveData();
                }
                w(7, vmMessage);
                adapterM = vmMessage != null ? vmMessage.getValue() : null;
            }
            // 25088 is bit 9 (search-enabled LiveData), 13 or 14.
            if ((dirtyFlags & 25088) != 0) {
                androidx.lifecycle.MutableLiveData<Boolean> vmIsLoaded = null;
                if (vm != null) {
                    vmIsLoaded = vm.getSearchEnabled();
                }
                w(9, vmIsLoaded);
                boolean isSubmitEnable;
                // A null Boolean unboxes to false, so until the value is true the scroll view and
                // button container are GONE and the progress bar is VISIBLE; a value of true flips
                // all three.
                isSubmitEnable = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLoaded != null ? vmIsLoaded.getValue() : null);
                if ((dirtyFlags & 25088) != 0) {
                    if (isSubmitEnable) {
                        dirtyFlags |= 327680L;
                    } else {
                        dirtyFlags |= 163840L;
                    }
                }
                progresVisibility = isSubmitEnable ? 8 : 0;
                contentVisibility = isSubmitEnable ? 0 : 8;
            }
        }
        // 24576 is bits 13 and 14: after a new view model or a full rebind, the same view model,
        // possibly null, is handed to every child binding.
        if ((dirtyFlags & 24576) != 0) {
            super.appbar.setCopyListener(vm);
            super.ageSearch.setViewModel(vm);
            super.areaSearch.setEmp(vm);
            super.genderSearch.setOption(vm);
            super.jobTypeSearch.setSectionModel(vm);
            super.keywordSearch.setCancelListener(vm);
            super.partSearch.setViewModel(vm);
            super.termSearch.setViewModel(vm);
            super.timeSearch.setEmp(vm);
            super.weekSearch.setViewModel(vm);
            keywordArea.setViewModel(vm);
        }
        // Only k() sets bit 14, so the listener is attached on the first pass and after each full
        // rebind, not on data changes.
        if ((dirtyFlags & 16384) != 0) {
            clickFrame.setOnClickListener(clickHandler);
        }
        if ((dirtyFlags & 25088) != 0) {
            buttonContainer.setVisibility(contentVisibility);
            scrollView.setVisibility(contentVisibility);
            progressBar.setVisibility(progresVisibility);
        }
        if ((dirtyFlags & 24578) != 0) {
            searchContainer.setVisibility(partAvailable);
        }
        if ((dirtyFlags & 24704) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(messageText, adapterM);
        }
        // Children are executed on every pass, even when this binding had no dirty bits, so their
        // own pending changes are applied here too.
        executeBindingsOn(super.appbar);
        executeBindingsOn(super.areaSearch);
        executeBindingsOn(super.partSearch);
        executeBindingsOn(super.termSearch);
        executeBindingsOn(super.weekSearch);
        executeBindingsOn(super.timeSearch);
        executeBindingsOn(super.genderSearch);
        executeBindingsOn(super.ageSearch);
        executeBindingsOn(super.jobTypeSearch);
        executeBindingsOn(super.keywordSearch);
        executeBindingsOn(keywordArea);
    }

    /**
     * Reports pending work: true if this binding has any dirty bit or any child reports true,
     * checked in a fixed order that stops at the first true.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (super.appbar.i()) {
            return true;
        }
        if (super.areaSearch.i()) {
            return true;
        }
        if (super.partSearch.i()) {
            return true;
        }
        if (super.termSearch.i()) {
            return true;
        }
        if (super.weekSearch.i()) {
            return true;
        }
        if (super.timeSearch.i()) {
            return true;
        }
        if (super.genderSearch.i()) {
            return true;
        }
        if (super.ageSearch.i()) {
            return true;
        }
        if (super.jobTypeSearch.i()) {
            return true;
        }
        if (super.keywordSearch.i()) {
            return true;
        }
        if (keywordArea.i()) {
            return true;
        }
        return false;
    }

    /**
     * Requests a full rebind by setting dirtyFlags to exactly 16384 and dropping any other pending
     * bits. That is enough because every mask in e() includes bit 14. Each child is asked for the
     * same before p().
     */
    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 16384;
        }
        super.appbar.k();
        super.areaSearch.k();
        super.partSearch.k();
        super.termSearch.k();
        super.weekSearch.k();
        super.timeSearch.k();
        super.genderSearch.k();
        super.ageSearch.k();
        super.jobTypeSearch.k();
        super.keywordSearch.k();
        keywordArea.k();
        p();
    }

    /**
     * Records a change from an observed object by local field id: ids 0 to 12 set bit 1 << id, but
     * only when variableId is 0. Any other variableId or field id returns false and sets nothing.
     * Example: id 9 sets 512, which e() tests through 25088.
     */
    @Override
    public final boolean n(int localFieldId, int variableId, Object object) {
        switch (localFieldId) {
            case 0:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1L;
                    }
                    return true;
                }
                return false;
            case 1:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2L;
                    }
                    return true;
                }
                return false;
            case 2:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4L;
                    }
                    return true;
                }
                return false;
            case 3:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 8L;
                    }
                    return true;
                }
                return false;
            case 4:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 16L;
                    }
                    return true;
                }
                return false;
            case 5:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 32L;
                    }
                    return true;
                }
                return false;
            case 6:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 64L;
                    }
                    return true;
                }
                return false;
            case 7:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 128L;
                    }
                    return true;
                }
                return false;
            case 8:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 256L;
                    }
                    return true;
                }
                return false;
            case 9:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 512L;
                    }
                    return true;
                }
                return false;
            case 10:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 1024L;
                    }
                    return true;
                }
                return false;
            case 11:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 2048L;
                    }
                    return true;
                }
                return false;
            case 12:
                if (variableId == 0) {
                    synchronized (this) {
                        dirtyFlags |= 4096L;
                    }
                    return true;
                }
                return false;
        }
        return false;
    }

    /**
     * Passes the LifecycleOwner to the base class first and then to each child, so every included
     * binding is tied to the same owner.
     */
    @Override
    public final void t(LifecycleOwner owner) {
        super.t(owner);
        super.appbar.t(owner);
        super.areaSearch.t(owner);
        super.partSearch.t(owner);
        super.termSearch.t(owner);
        super.weekSearch.t(owner);
        super.timeSearch.t(owner);
        super.genderSearch.t(owner);
        super.ageSearch.t(owner);
        super.jobTypeSearch.t(owner);
        super.keywordSearch.t(owner);
        keywordArea.t(owner);
    }

    /**
     * Accepts only variable id 61, cast to SearchConditionViewModel, so an object of another type
     * throws ClassCastException. It sets bit 13 (8192), and the next e() pass rebinds everything
     * that depends on the view model. Other ids return false and change nothing.
     */
    @Override
    public final boolean v(int variableId, Object object) {
        boolean variableSet = true;
        if (61 == variableId) {
            viewModel = (SearchConditionViewModel) object;
            synchronized (this) {
                dirtyFlags |= 8192;
            }
            d(61);
            p();
            return variableSet;
        }
        return false;
    }
}
