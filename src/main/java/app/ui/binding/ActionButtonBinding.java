/*
 * Makes a single ConstraintLayout call onMenuClose on the listener held in itemModel when tapped.
 * The constructor takes that layout from the mapped views and then calls invalidateAll, which
 * leaves only the first-bind bit 0x2 in mDirtyFlags. executeBindings then attaches mcallback to
 * contentLayout. Taps come back through ClickListener with source id 1 to onClick, which reads
 * itemModel at that moment.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import base.BindingUtil;
import app.ui.listener.ClickListener;
import app.usersave.ui.UserSaveAdapter;

public final class ActionButtonBinding extends ContainerBindingBase implements ClickListener.ClickHandler {

    public final ClickListener mcallback;

    public ActionButtonBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root
            , (ConstraintLayout) BindingUtil.mapBindings(bindingComponent, root, 1, null, null)[0]
        );
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Created before invalidateAll, so the first executeBindings pass already has a listener
        // to attach.
        mcallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: any earlier bits such as 0x1 are dropped, so
                // the next pass sees only the first-bind state.
                mDirtyFlags = 0x2L;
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
        // executeBindings never tests bit 0x1, because the click reads itemModel at click time.
        if (11 == variableId) {
            this.itemModel = (UserSaveAdapter.MenuClickListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x1L;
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
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The flags are copied and cleared under the same lock that setVariable uses. A
            // variable set during a binding pass therefore sets a fresh bit for the next pass
            // instead of being lost.
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x2L) != 0) {
            this.contentLayout.setOnClickListener(mcallback);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        UserSaveAdapter.MenuClickListener itemModel = this.itemModel;
        boolean itemModelJavaLangObjectNull = false;

        // itemModel != null
        itemModelJavaLangObjectNull = (itemModel) != (null);
        if (itemModelJavaLangObjectNull) {
            // When itemModel is null, the tap does nothing.
            itemModel.onMenuClose();
        }
    }

    // dirty flags: 0x1 itemModel, 0x2 first bind
    public long mDirtyFlags = 0xffffffffffffffffL;
}
