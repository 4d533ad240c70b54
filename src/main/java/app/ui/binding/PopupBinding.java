/*
 * Binds an AlarmToggleViewModel to two toggle buttons, two clickable panels and an included header
 * binding. n() turns change notices from the two LiveData and the header into dirtyFlags bits, and
 * v() sets a bit for a new view model. e() takes and clears the flags under the lock, sets each
 * toggle's checked state from its LiveData, wires the panel clicks on a full refresh and passes
 * the model to the header. Panel clicks return through onClick to the model's onViewClicked.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatToggleButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.ui.callback.WebViewToolbarViewModel;
import app.ui.listener.ClickListener;
import app.ui.viewmodel.AlarmToggleViewModel;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;

import com.tellania.app.R;

public final class PopupBinding extends DualToggleBinding implements ClickListener.ClickHandler {
    public static final ViewDataBindingAdapter.e_2 includes;
    /**
     * Maps two view ids to slots 6 and 7 of the bindings array built by mapBindings.
     */
    public static final SparseIntArray viewsWithIds;

    static {
        includes = new ViewDataBindingAdapter.e_2(8);
        includes.a(0, new String[]{"view_common_popup_appbar"}, new int[]{5}, new int[]{R.layout.view_common_popup_appbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.tvApiLog, 6);
        viewsWithIds.put(R.id.tvWebLog, 7);
    }

    /**
     * Bits: 0x1 vibration LiveData, 0x2 header binding, 0x4 alarm LiveData, 0x8 view model
     * replaced, 0x10 full refresh. It starts as all ones, and the constructor's k() call narrows
     * it to 0x10.
     */
    public long dirtyFlags = -1L;

    public final ClickListener clickListener2;

    public final ClickListener clickListener1;

    public PopupBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        // mapBindings fills an 8-slot array: 0 is the root, 1 and 3 are the two ConstraintLayouts,
        // 2 and 4 the toggle buttons, and 5 the included GridBinding2 header.
        this(dataBindingComponent, view, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, view, 8, includes, viewsWithIds));
    }

    private PopupBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(dataBindingComponent, view, (GridBinding2) bindings[5], (ConstraintLayout) bindings[1], (ConstraintLayout) bindings[3], (AppCompatToggleButton) bindings[2], (AppCompatToggleButton) bindings[4]);
        if (this.headerBinding != null) {
            setContainedBinding(this.headerBinding);
        }
        this.leftPanel.setTag(null);
        this.rightPanel.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.firstToggle.setTag(null);
        this.secondToggle.setTag(null);
        u(view);
        // The ids 1 and 2 are the ones onClick() tests. e() attaches clickListener1 to leftPanel
        // and clickListener2 to rightPanel.
        this.clickListener2 = new ClickListener(this, 2);
        this.clickListener1 = new ClickListener(this, 1);
        // Runs after the listeners are created, because k() sets the 0x10 bit under which e()
        // attaches them to the panels.
        k();
    }


    @Override
    public final void onClick(int vid, View view) {
        // Ids 1 and 2 both forward the clicked view to the same onViewClicked. Any other id, or a
        // null view model, makes the click a no-op.
        if (vid != 1) {
            if (vid == 2) {
                WebViewToolbarViewModel callback = viewModel;
                if (callback != null) {
                    callback.onViewClicked(view);
                }
            }
        } else {
            WebViewToolbarViewModel callback = viewModel;
            if (callback != null) {
                callback.onViewClicked(view);
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags = 0L;
        boolean alarmEnabled = false;
        boolean vibrationEnabled = false;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        AlarmToggleViewModel viewModel = this.viewModel;
        // 29 is 0x1|0x4|0x8|0x10, meaning any change that can alter a toggle value. Each LiveData
        // is read only when its own bit, a new view model or a full refresh is set.
        long dirty = dirtyFlags & 29L;
        if (dirty != 0L) {
            MutableLiveData<Boolean> vibrationLiveData = null;
            MutableLiveData<Boolean> alarmLiveData = null;
            if ((dirtyFlags & 25L) != 0L) {
                if (viewModel != null) {
                    vibrationLiveData = viewModel.vibrationEnabled;
                }
                // Passes the LiveData, or null, to w() under local id 0, the id n() routes to the
                // vibration handler. safeUnbox turns a null LiveData or null value into false.
                w(0, vibrationLiveData);
                vibrationEnabled = androidx.databinding.ViewDataBinding.safeUnbox(vibrationLiveData != null ? vibrationLiveData.getValue() : null);
            }
            if ((dirtyFlags & 28L) != 0L) {
                if (viewModel != null) {
                    alarmLiveData = viewModel.alarmEnabled;
                }
                w(2, alarmLiveData);
                alarmEnabled = androidx.databinding.ViewDataBinding.safeUnbox(alarmLiveData != null ? alarmLiveData.getValue() : null);
            }
        }
        // 24 is 0x8|0x10, so the header gets the model only when the model is replaced or on a
        // full refresh, not on LiveData changes.
        if ((dirtyFlags & 24L) != 0L) {
            this.headerBinding.setCopyListener(viewModel);
        }
        // 0x10 comes only from the initial value and k(), so the panel listeners are attached on
        // full-refresh passes only.
        if ((dirtyFlags & 16L) != 0L) {
            this.leftPanel.setOnClickListener(this.clickListener1);
            this.rightPanel.setOnClickListener(this.clickListener2);
        }
        // firstToggle follows alarmEnabled and secondToggle follows vibrationEnabled. For example,
        // a vibration change alone sets 0x1, which passes mask 25 but not 28, so only secondToggle
        // is updated.
        if ((dirtyFlags & 28L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.firstToggle, alarmEnabled);
        }
        if ((dirtyFlags & 25L) != 0L) {
            CompoundButtonBindingAdapter.setChecked(this.secondToggle, vibrationEnabled);
        }
        executeBindingsOn(this.headerBinding);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (headerBinding.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
        synchronized (this) {
            // Replaces the flags with 0x10, which every mask in e() includes, and calls k() on the
            // header as well.
            dirtyFlags = 16L;
        }
        this.headerBinding.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0: {
                return onChangeVibrationEnabled(fieldId, (LiveData) object);
            }
            case 1: {
                return onChangeHeaderBinding(fieldId, (GridBinding2) object);
            }
            case 2: {
                return onChangeAlarmEnabled(fieldId, (LiveData) object);
            }
        }
        return false;
    }

    private boolean onChangeVibrationEnabled(int fieldId, LiveData vibrationEnabled) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeHeaderBinding(int fieldId, GridBinding2 header) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean onChangeAlarmEnabled(int fieldId, LiveData alarmEnabled) {
        switch (fieldId) {
            case 0: {
                synchronized (this) {
                    dirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        this.headerBinding.t(lifecycleOwner);
    }

    @Override
    public final boolean v(int fieldId, Object object) {
        boolean variableSet = true;
        // Only field 61 is accepted; any other id returns false and leaves state unchanged.
        if (61 == fieldId) {
            viewModel = (AlarmToggleViewModel) object;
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

}
