/*
 * Binds an AlarmGroup to a settings child row. The label shows the group's name, coloured by
 * whether the group is selected, and the root's bottom padding depends on whether the row is the
 * last one. Clicks on the root and the icon tell the group to deselect or select. setModel,
 * setStatus, setBadge and onFieldChange mark bits in mDirtyFlags. executeBindings then clears the
 * bits and updates only the views those bits feed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.alarm.model.AlarmGroup;
import com.tellania.app.R;
import app.ui.listener.ClickListener;
import app.translate.TranslatedTextViews;

public final class SettingChildItemBinding extends ItemRowBinding implements ClickListener.ClickHandler {
    /**
     * Bit 1 marks the model, 2 lastIndex, 4 count, 8 the group's field 47, 16 the group's field 41
     * and 32 a full refresh.
     */
    public long mDirtyFlags;

    public final ClickListener mCallback2;

    public final ClickListener mCallback1;

    public SettingChildItemBinding(DataBindingComponent dataBindingComponent, @NonNull View view) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 3, null, null));
    }

    private SettingChildItemBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        super(view, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], dataBindingComponent);
        this.mDirtyFlags = -1L;
        this.root.setTag(null);
        this.icon.setTag(null);
        this.label.setTag(null);
        setRootTag(view);
        // Created with ids 1 and 2, the values onClick switches on; both exist before
        // invalidateAll so the first pass has listeners to attach.
        this.mCallback2 = new ClickListener(this, 2);
        this.mCallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    /**
     * Id 1, set on the root, calls notifyItemDeselected, and id 2, set on the icon, calls
     * notifyItemSelected; a null model or any other id does nothing.
     */
    @Override
    public final void onClick(int sourceId, View view) {
        if (sourceId != 1) {
            if (sourceId == 2) {
                AlarmGroup alarmGroup = this.model;
                if (alarmGroup != null) {
                    alarmGroup.notifyItemSelected();
                    return;
                }
                return;
            }
            return;
        }
        AlarmGroup selectedGroup = this.model;
        if (selectedGroup != null) {
            selectedGroup.notifyItemDeselected();
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        int lastIndex = this.lastIndex;
        AlarmGroup alarmGroup = this.model;
        int count = this.count;
        // 38 joins bits 2, 4 and 32, so the padding is recomputed when lastIndex or count changes
        // or everything is refreshed.
        long paddingFlags = dirtyFlags & 38;
        int bottomPadding = 1;
        float dimension;
        String name = null;
        if (paddingFlags != 0) {
            // For example, with count 4 and lastIndex 4 the row takes
            // setting_dimen_chlid_bottom_19, and with lastIndex 3 it takes
            // setting_dimen_chlid_bottom_10.
            boolean isLast = lastIndex == count;
            if (paddingFlags != 0) {
                dirtyFlags |= isLast ? 512L : 256L;
            }
            if (isLast) {
                dimension = this.root.getResources().getDimension(R.dimen.setting_dimen_chlid_bottom_19);
            } else {
                dimension = this.root.getResources().getDimension(R.dimen.setting_dimen_chlid_bottom_10);
            }
        } else {
            dimension = 0.0f;
        }
        // 41 joins bits 1, 8 and 32, so a model change or field 47 refreshes the colour; a null
        // model reads as not selected and gets t_gray_600.
        long colorFlags = dirtyFlags & 41;
        boolean selected = false;
        int color;
        if (colorFlags != 0) {
            if (alarmGroup != null) {
                selected = alarmGroup.getSelected();
            }
            if (colorFlags != 0) {
                dirtyFlags |= selected ? 128L : 64L;
            }
            color = selected ? getColorFromResource(R.color.bg_btn_color, this.label) : getColorFromResource(R.color.t_gray_600, this.label);
        } else {
            color = 0;
        }
        // 49 joins bits 1, 16 and 32; a null model leaves name null, which is still passed to the
        // label below.
        if ((dirtyFlags & 49) != 0 && alarmGroup != null) {
            name = alarmGroup.getName();
        }
        // The listeners depend on no bound value, so they are set only on the first pass or a full
        // refresh.
        if ((dirtyFlags & 32) != 0) {
            this.root.setOnClickListener(this.mCallback1);
            this.icon.setOnClickListener(this.mCallback2);
        }
        if ((dirtyFlags & 38) != 0) {
            View rootView = this.root;
            // Round to whole pixels; a nonzero size below one pixel becomes 1 or -1
            int rounded = (int) (0.5f + dimension);
            // For example, 10.6 rounds to 11; 0.3 rounds to 0 and falls through to the positive
            // case, keeping 1; -0.3 also rounds to 0 and becomes -1.
            if (rounded != 0) {
                bottomPadding = rounded;
            } else if (dimension == 0.0f) {
                bottomPadding = 0;
            } else if (!(dimension > 0.0f)) {
                bottomPadding = -1;
            }
            // Only the bottom padding changes; left, top and right keep the values the root
            // already has.
            rootView.setPadding(rootView.getPaddingLeft(), rootView.getPaddingTop(), rootView.getPaddingRight(), bottomPadding);
        }
        if ((dirtyFlags & 41) != 0) {
            this.label.setTextColor(color);
        }
        if ((dirtyFlags & 49) != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.label, name);
        }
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
            this.mDirtyFlags = 32L;
        }
        requestRebind();
    }

    /**
     * Only observer slot 0, the AlarmGroup, is tracked: field 0 sets bit 1 for everything the
     * model feeds, field 47 sets bit 8 for the colour and field 41 sets bit 16 for the name.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        if (localFieldId != 0) {
            return false;
        }
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1;
            }
            return true;
        } else if (fieldId == 47) {
            synchronized (this) {
                this.mDirtyFlags |= 8;
            }
            return true;
        } else if (fieldId != 41) {
            return false;
        } else {
            synchronized (this) {
                this.mDirtyFlags |= 16;
            }
            return true;
        }
    }

    /**
     * Stores the value in count, which executeBindings compares with lastIndex to find the last
     * row, and notifies property 51.
     */
    @Override
    public final void setBadge(int badge) {
        this.count = badge;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(51);
        requestRebind();
    }

    @Override
    public final void setModel(AlarmGroup alarmGroup) {
        // Registering before storing ties observer slot 0 to the new group, so its field changes
        // reach onFieldChange.
        updateRegistration(0, alarmGroup);
        this.model = alarmGroup;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
        requestRebind();
    }

    /**
     * Stores the value in lastIndex and notifies property 46.
     */
    @Override
    public final void setStatus(int status) {
        this.lastIndex = status;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(46);
        requestRebind();
    }

    /**
     * Routes ids 46, 1 and 51 to setStatus, setModel and setBadge; any other id returns false.
     */
    @Override
    public final boolean setVariable(int variableId, Object value) {
        if (46 == variableId) {
            setStatus((Integer) value);
            return true;
        } else if (1 == variableId) {
            setModel((AlarmGroup) value);
            return true;
        } else if (51 != variableId) {
            return false;
        } else {
            setBadge((Integer) value);
            return true;
        }
    }
}
