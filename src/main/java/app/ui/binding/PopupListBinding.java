/*
 * Binds a popup made of an included app bar, a RecyclerView and a loading progress bar to an alarm
 * settings view model. The constructor maps four views, with slot 3 filled by the included header
 * binding through sIncludes, and calls k(), which also resets the header. v() with id 61 stores
 * the model and sets bit 0x8, while LiveData changes for loading and menu items arrive through n()
 * as bits 0x2 and 0x4. e() reads the loading flag, menu adapter and menu items under their masks,
 * updates the views, and then passes the header to executeBindingsOn. i(), k() and t() likewise
 * forward to the header.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import com.tellania.app.R;

import java.util.ArrayList;

import alarm.adapter.AlarmItemAdapter;
import app.alarm.model.AlarmGroup;
import app.ui.viewmodel.AlarmSettingsViewModel;
import app.binding.ViewBindingAdaptersKt;

public final class PopupListBinding extends RecyclerBinding {

    /**
     * Include table for slot 3, the popup app bar layout; the constructor casts that slot to
     * GridBinding2.
     */
    public static final l5.ViewDataBindingAdapter.e_2 sIncludes;

    static {
        sIncludes = new l5.ViewDataBindingAdapter.e_2(4);
        sIncludes.a(0, new String[]{"view_common_popup_appbar"}, new int[]{3}, new int[]{R.layout.view_common_popup_appbar});
    }

    /**
     * Bits: 0x1 header changed, 0x2 loading changed, 0x4 menu items changed, 0x8 model replaced,
     * 0x10 first pass.
     */
    public long mDirtyFlags = -1L;
    @NonNull
    public final ContentLoadingProgressBar progressBar;

    public PopupListBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, null));
    }

    private PopupListBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Layout of the mapped array: index 0 is the root ConstraintLayout, 1 the RecyclerView, 2
        // the progress bar, and 3 the included header binding.
        super(bindingComponent, root, (GridBinding2) bindings[3], (RecyclerView) bindings[1]);
        l5.ViewDataBindingAdapter header = this.headerBinding;
        // The header is passed to setContainedBinding only when mapping produced one.
        if (header != null) {
            setContainedBinding(header);
        }
        this.recyclerView.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar = (ContentLoadingProgressBar) bindings[2];
        this.progressBar.setTag(null);
        u(root);
        k();
    }

    @Override
    public final void e() {
        long dirtyFlags;
        // take and clear the pending dirty flags
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0L;
        }
        AlarmSettingsViewModel listAdapter = this.listAdapter;
        ArrayList<AlarmGroup> listAdapterMenuItemsGetValue = null;
        AlarmItemAdapter listAdapterMenuAdapter = null;
        int progressBarProgressBarVisibility;

        // 0x1e leaves out 0x1, so a header-only change reads nothing from the model.
        if ((dirtyFlags & 0x1eL) != 0L) {
            // 0x1a means first pass, model replaced, or loading changed. Example: when loading
            // switches to true, dirtyFlags is 0x2; it passes 0x1e and 0x1a but not 0x18 or 0x1c,
            // so only the progress bar changes, to VISIBLE.
            long loadingFlags = dirtyFlags & 0x1aL;
            if (loadingFlags != 0L) {
                androidx.lifecycle.MutableLiveData<Boolean> loading;
                if (listAdapter != null) {
                    // read listAdapter.loading
                    loading = listAdapter.loading;
                } else {
                    loading = null;
                }
                // Slot 1 here and slot 2 below match the cases in n(). Slot 0 is the header,
                // handled by onChangeHeader.
                w(1, loading);

                boolean listAdapterLoadingValue = androidx.databinding.ViewDataBinding.safeUnbox(loading != null ? loading.getValue() : null);
                if (loadingFlags != 0L) {
                    if (listAdapterLoadingValue) {
                        dirtyFlags |= 0x40L;
                    } else {
                        dirtyFlags |= 0x20L;
                    }
                }

                // A null model, a null LiveData or a null value gives false, and so GONE.
                progressBarProgressBarVisibility = listAdapterLoadingValue ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                progressBarProgressBarVisibility = 0;
            }

            // The menu adapter is not passed to w, so no change of it sets a bit. It is re-read
            // only when the model is new or on the first pass.
            if ((dirtyFlags & 0x18L) != 0L
                    && listAdapter != null) {

                // read listAdapter.menuAdapter
                listAdapterMenuAdapter = listAdapter.getMenuAdapter();
            }
            if ((dirtyFlags & 0x1cL) != 0L) {
                androidx.lifecycle.MutableLiveData<ArrayList<AlarmGroup>> menuItems;

                if (listAdapter != null) {
                    // read listAdapter.menuItems
                    menuItems = listAdapter.getMenuItems();
                } else {
                    menuItems = null;
                }
                w(2, menuItems);

                if (menuItems != null) {
                    // read listAdapter.menuItems value
                    listAdapterMenuItemsGetValue = menuItems.getValue();
                }
            }
        } else {
            progressBarProgressBarVisibility = 0;
            listAdapterMenuItemsGetValue = null;
        }
        if ((dirtyFlags & 0x18L) != 0L) {
            // setCopyListener receives the model itself, which is null until v() stores one. The
            // RecyclerView's layout setup is driven by the same mask.
            this.headerBinding.setCopyListener(listAdapter);
            ViewBindingAdaptersKt.setupLayoutManager(this.recyclerView, listAdapterMenuAdapter, 0, 0);
        }
        if ((dirtyFlags & 0x1cL) != 0L) {
            ViewBindingAdaptersKt.setItems(this.recyclerView, listAdapterMenuItemsGetValue);
        }
        if ((dirtyFlags & 0x1aL) != 0L) {
            this.progressBar.setVisibility(progressBarProgressBarVisibility);
        }
        // The header is handed to executeBindingsOn on every pass, whatever bits were pending
        // here.
        executeBindingsOn(headerBinding);
    }

    /**
     * Reports pending work if either this binding or the header has any.
     */
    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.i()) {
            return true;
        }
        return false;
    }

    /**
     * Resets to the first-pass bit 0x10, which lies in every mask in e(), and resets the header
     * through its own k() before calling p().
     */
    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x10L;
        }
        headerBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 1: {
                return onChangeListAdapterLoading((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 2: {
                return onChangeListAdapterMenuItems((androidx.lifecycle.LiveData) object, fieldId);
            }
            case 0: {
                return onChangeHeader((GridBinding2) object, fieldId);
            }
        }
        return false;
    }

    private boolean onChangeListAdapterLoading(androidx.lifecycle.LiveData ListAdapterLoading, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeListAdapterMenuItems(androidx.lifecycle.LiveData ListAdapterMenuItems, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    private boolean onChangeHeader(GridBinding2 Header, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        if (61 == variableId) {
            this.listAdapter = (AlarmSettingsViewModel) variable;
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            d(61);
            p();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Passes the same lifecycle owner to the header after the base class receives it.
     */
    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        headerBinding.t(lifecycleOwner);
    }
}
