/*
 * Binds one selectable row of a search-condition list: a check box, an HTML label and a clickable
 * root layout, all driven by an observed SelectableItem. Setting the item registers it as local
 * field 0. Its property changes then arrive through onChangeItemAny, each setting one dirty bit,
 * so executeBindings re-reads and re-applies only the affected parts. Clicks on the root go to the
 * listener variable, which is read at click time rather than bound to any view.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.audience.SelectableItem;
import app.binding.ViewBindingAdaptersKt;
import app.keyword.ui.SearchConditionAdapter;
import app.ui.listener.ClickListener;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import com.tellania.app.R;
import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class CheckBoxItemBinding extends CheckableItemBinding implements ClickListener.ClickHandler {

    public final ClickListener clickCallback;
    @NonNull
    public final ConstraintLayout rootLayout;
    /**
     * Bit 1 is the whole item, 2 the listener, 4 the selection flag, 8 the focus flag, 16 the name
     * and 32 a full invalidation.
     */
    public long dirtyFlags = -1L;

    public CheckBoxItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CheckBoxItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 1 is the check box and slot 2 the label. Slot 0, the root layout, is kept in this
        // class.
        super(bindingComponent, root, (AppCompatCheckBox) bindings[1], (AppCompatTextView) bindings[2]);

        this.checkBox.setTag(null);
        this.labelText.setTag(null);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);

        setRootTag(root);

        this.clickCallback = new ClickListener(this, 1);

        invalidateAll();
    }

    @Override
    public final boolean setVariable(int variableId, Object val) {
        if (11 == variableId) {
            // The listener bit 2 appears in no executeBindings mask, so changing the listener
            // never rewrites a view.
            this.listener = (SearchConditionAdapter.ItemActionListener) val;
            synchronized (this) {
                dirtyFlags |= (long) 2;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        }

        if (13 == variableId) {
            final SelectableItem item = (SelectableItem) val;
            // Registering before assigning makes the new item the observed one, so its later
            // property changes raise onFieldChange with local field 0.
            updateRegistration(0, item);
            this.item = item;
            synchronized (this) {
                dirtyFlags |= (long) 1;
            }
            notifyPropertyChanged(13);
            requestRebind();
            return true;
        }

        return false;
    }

    @Override
    public final void onClick(int position, View view) {
        final SearchConditionAdapter.ItemActionListener listener = this.listener;
        final SelectableItem item = this.item;

        // The item is passed as it is and may be null. Only a missing listener skips the call.
        if (listener != null) {
            listener.onItemSelected(view, item);
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlag;
        synchronized (this) {
            dirtyFlag = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        int labelTextColor = 0;
        boolean isFocused = false;
        String name = null;
        boolean isSelected = false;
        boolean visible = false;
        final SelectableItem item = this.item;

        // Mask 61 is every item-related bit plus 32, so this block is skipped when only the
        // listener changed.
        if ((dirtyFlag & 61) != 0) {
            // Mask 37 covers the selection flag, the whole item and full invalidation. For
            // example, a change with field id 48 sets bit 4, and 4 & 37 is nonzero, so the checked
            // state is re-read without touching focus, name or visibility.
            if ((dirtyFlag & 37) != 0) {
                if (item != null) {
                    isSelected = item.isCodeSelected();
                }
            }

            if ((dirtyFlag & 41) != 0) {
                if (item != null) {
                    isFocused = item.isFocused();
                }

                // Bits 0x40-0x200 only record the branch taken; they are not read afterwards.
                if ((dirtyFlag & 41) != 0) {
                    if (isFocused) {
                        dirtyFlag |= 512;
                    } else {
                        dirtyFlag |= 256;
                    }
                }

                // A null item leaves isFocused false, which gives the gray text color.
                if (isFocused) {
                    labelTextColor = BindingUtil.getColorFromResource(R.color.bg_btn_color, this.labelText);
                } else {
                    labelTextColor = BindingUtil.getColorFromResource(R.color.t_gray_600, this.labelText);
                }
            }

            if ((dirtyFlag & 49) != 0) {
                if (item != null) {
                    name = item.getName();
                }
            }

            // With a null item, visible stays false and the check box ends up hidden.
            if ((dirtyFlag & 33) != 0) {
                if (item != null) {
                    visible = item.isEnabled();
                }

                if ((dirtyFlag & 33) != 0) {
                    if (visible) {
                        dirtyFlag |= 128;
                    } else {
                        dirtyFlag |= 64;
                    }
                }
            }
        }

        if ((dirtyFlag & 37) != 0) {
            CompoundButtonBindingAdapter.setChecked(this.checkBox, isSelected);
        }

        if ((dirtyFlag & 33) != 0) {
            this.checkBox.setVisibility(visible ? View.VISIBLE : View.GONE);
        }

        if ((dirtyFlag & 41) != 0) {
            this.labelText.setTextColor(labelTextColor);
        }

        if ((dirtyFlag & 49) != 0) {
            ViewBindingAdaptersKt.setHtmlText(this.labelText, name);
        }

        // The click listener never changes, so it is attached only on a full invalidation.
        if ((dirtyFlag & 32) != 0) {
            this.rootLayout.setOnClickListener(this.clickCallback);
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = (long) 32;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object fieldObj) {
        switch (localFieldId) {
            case 0:
                return onChangeItemAny((SelectableItem) fieldObj, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeItemAny(SelectableItem any, int fieldId) {
        // Field id 0 means any property may have changed. It sets bit 1, which every mask in
        // executeBindings includes.
        if (fieldId == 0) {
            synchronized (this) {
                this.dirtyFlags |= (long) 1;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                this.dirtyFlags |= (long) 4;
            }
            return true;
        } else if (fieldId == 28) {
            synchronized (this) {
                this.dirtyFlags |= (long) 8;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                this.dirtyFlags |= (long) 16;
            }
            return true;
        } else {
            return false;
        }
    }
}
