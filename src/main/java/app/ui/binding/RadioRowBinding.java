/*
 * Binds a radio-button row to an AlarmGroup and a SettingItemClickListener. The group's selected
 * flag checks the radio button, its name fills the title, and a tap on the row passes the group to
 * the listener. The group is registered for observation, so its property changes set dirty bits
 * through onFieldChange just as the setters do. executeBindings then reads and clears the bits and
 * refreshes only the affected views.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.radiobutton.MaterialRadioButton;

import alarm.adapter.AlarmBottomSettingAdapter;
import app.alarm.model.AlarmGroup;
import adapters.CheckedBindingAdapter;
import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;
import app.ui.listener.ClickListener;

public final class RadioRowBinding extends RadioItemBinding3 implements ClickListener.ClickHandler {
    /**
     * Bits: 1 group replaced or wholly changed, 2 listener, 4 selected (field 47), 8 name (field
     * 41), 16 full refresh.
     */
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rowLayout;
    public final ClickListener mCallback;

    public RadioRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once and hands the found views to the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 3, null, null));
    }

    private RadioRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialRadioButton) bindings[1], (AppCompatTextView) bindings[2]);
        this.mDirtyFlags = -1L;

        this.rowLayout = (ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.radioButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Listener and group are read at click time; a null group is passed on as is, while a null
     * listener drops the click.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        AlarmBottomSettingAdapter.SettingItemClickListener listener = this.mItem;
        AlarmGroup group = this.mViewModel;
        if (listener != null) {
            listener.onItemClick(group);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        AlarmGroup model = this.mViewModel;

        String name;
        boolean selected;
        // 29 = 16 | 8 | 4 | 1, every bit except the listener's. selected uses 21 = 16 | 4 | 1 and
        // name uses 25 = 16 | 8 | 1. For example, a field-41 change gives flags 8, so only getName
        // runs and setChecked is skipped. A null group yields false and a null name.
        if ((dirtyFlags & 29L) != 0L) {
            selected = false;
            if ((dirtyFlags & 21L) != 0L && model != null) {
                selected = model.getSelected();
            }

            name = null;
            if ((dirtyFlags & 25L) != 0L && model != null) {
                name = model.getName();
            }
        } else {
            selected = false;
            name = null;
        }

        // The row click listener is attached only on a full refresh; the listener itself is read
        // at click time.
        if ((dirtyFlags & 16L) != 0L) {
            this.rowLayout.setOnClickListener(this.mCallback);
        }

        if ((dirtyFlags & 21L) != 0L) {
            CheckedBindingAdapter.setChecked(this.radioButton, selected);
        }

        if ((dirtyFlags & 25L) != 0L) {
            TextBindingAdapter.setText(this.titleView, name);
        }

    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 16L;
        }

        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                return onChangeModel((AlarmGroup) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeModel(AlarmGroup Model, int fieldId) {
        // fieldId 0 means the whole group changed and sets bit 1, which matches both value masks.
        // 47 and 41 each set a single bit, and any other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            boolean changed;
            if (fieldId == 47) {
                synchronized(this) {
                    this.mDirtyFlags |= 4L;
                    changed = true;
                }

                return changed;
            } else if (fieldId == 41) {
                synchronized(this) {
                    this.mDirtyFlags |= 8L;
                    changed = true;
                }

                return changed;
            } else {
                return false;
            }
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 11 goes through setItem. Id 13 is the group, registered under local field 0, the only
        // case onFieldChange handles.
        if (11 == variableId) {
            this.setItem((AlarmBottomSettingAdapter.SettingItemClickListener) variable);
            handled = true;
        } else if (13 == variableId) {
            AlarmGroup group = (AlarmGroup) variable;
            this.updateRegistration(0, group);
            this.mViewModel = group;
            synchronized(this) {
                this.mDirtyFlags |= 1L;
            }

            this.notifyPropertyChanged(13);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setItem(AlarmBottomSettingAdapter.SettingItemClickListener item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

}
