/*
 * Binds a FrameLayout and a TextView to a count, a SelectableItem and a click listener.
 * setVariable stores each value and ORs in its dirty bit. The item is also registered as observed
 * field 0, so its own change notices reach onChangeItem. executeBindings reads and clears the bits
 * and refreshes only the affected views: the hint depends on whether count is zero, and the text
 * depends on the item's name. A tap on the frame goes to the listener that is current at tap time.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.tellania.app.R;

import app.audience.SelectableItem;
import androidx.databinding.DataBindingComponent;
import base.BindingUtil;
import app.keyword.ui.DetailSearchAdapter;
import app.ui.listener.ClickListener;
import adapters.TextBindingAdapter;

public final class ConditionTimeBinding extends CountItemBinding implements ClickListener.ClickHandler {

    public final ClickListener mcallback1;

    public ConditionTimeBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // The private constructor casts slot 0 of the mapped array to the FrameLayout and slot 1
        // to the TextView.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    private ConditionTimeBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[0], (TextView) bindings[1]);
        this.frameLayout.setTag(null);
        this.textView.setTag(null);
        setRootTag(root);
        mcallback1 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            this.count = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(46);
            requestRebind();
        }
        else if (13 == variableId) {
            SelectableItem item = (SelectableItem) variable;
            // Registering under local id 0 sends this item's change notices to onFieldChange case
            // 0, and from there to onChangeItem.
            updateRegistration(0, item);
            this.item = item;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(13);
            requestRebind();
        }
        else if (11 == variableId) {
            // onClick reads this field on every tap, so a new listener takes effect without
            // reattaching mcallback1.
            this.listener = (DetailSearchAdapter.DetailSearchClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeItem((SelectableItem) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItem(SelectableItem Item, int fieldId) {
        // Field id 0 sets bit 0x1 and id 41 sets bit 0x8. Both bits are in mask 0x19, so either
        // one makes the next pass re-read the name. Any other field id returns false and leaves
        // the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == 41) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int count = this.count;
        SelectableItem item = this.item;
        String itemName = null;
        String conditionHint = null;
        boolean countNZero = false;

        // Mask 0x12 means count (0x2) or first bind (0x10). Example: count 0 picks
        // R.string.condition_time_start, and count 3 picks R.string.condition_time_end.
        if ((dirtyFlags & 0x12L) != 0) {

                // read count == 0
                countNZero = count == 0;
            if((dirtyFlags & 0x12L) != 0) {
                if(countNZero) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
            // read countNZero ? condition_time_start : condition_time_end
            conditionHint = textView.getResources().getString(countNZero ? R.string.condition_time_start : R.string.condition_time_end);
        }

        // Mask 0x19 covers item, item name and first bind. With a null item, itemName stays null
        // and that null is passed to setText.
        if ((dirtyFlags & 0x19L) != 0 && item != null) {
            // read item.name
            itemName = item.getName();
        }
        if ((dirtyFlags & 0x12L) != 0) {
            this.frameLayout.setTag(count);
            this.textView.setHint(conditionHint);
        }
        if ((dirtyFlags & 0x10L) != 0) {
            // Attached only on the first bind, because onClick looks up listener at tap time.
            this.frameLayout.setOnClickListener(mcallback1);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextBindingAdapter.setText(this.textView, itemName);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        DetailSearchAdapter.DetailSearchClickListener listener = this.listener;

        boolean listenerJavaLangObjectNull = false;
        // listener != null
        listenerJavaLangObjectNull = (listener) != (null);
        if (listenerJavaLangObjectNull) {
            // The tapped view is passed through; with a null listener the tap is ignored.
            listener.onClick(callbackArg_0);
        }
    }

    // dirty flags: 0x1 item, 0x2 count, 0x4 listener, 0x8 item.name, 0x10 first bind, 0x20/0x40 hint choice
    public long mDirtyFlags = 0xffffffffffffffffL;
}
