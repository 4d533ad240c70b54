/*
 * Binds a header row to an EncryptedText and a menu click listener. The text is decrypted on each
 * relevant pass and shown in the label, and clicks on either the container or the icon go to
 * onMenuClick. Bit 1 is set when the listener is set, bit 2 when the text is set, and bit 4 by
 * invalidateAll. Nothing is observed, so the row changes only through setVariable or
 * invalidateAll.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;
import member.EncryptedText;
import app.usersave.ui.UserSaveAdapter;

public final class ItemTextBinding extends ItemHeaderBinding implements ClickListener.ClickHandler {
    public long dirtyFlags;
    public final ClickListener mCallback45;
    public final ClickListener mCallback46;

    public ItemTextBinding(DataBindingComponent component, @NonNull View root) {
        this(component, root, mapBindings(component, root, 3, null, null));
    }

    // Views are mapped once and handed over before the base constructor runs.
    private ItemTextBinding(DataBindingComponent component, View root, Object[] bindings) {
        super(root, (AppCompatImageView) bindings[2], (AppCompatTextView) bindings[1], (ConstraintLayout) bindings[0], component);
        // invalidateAll at the end replaces this with 4, so the first pass attaches both listeners
        // and sets the text.
        this.dirtyFlags = -1L;
        this.icon.setTag(null);
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Id 1 is attached to container and id 2 to icon. Both reach onMenuClick, so the
        // id only tells the source apart.
        this.mCallback46 = new ClickListener(this, 1);
        this.mCallback45 = new ClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        UserSaveAdapter.MenuClickListener menuClickListener;
        // Ids 1 and 2 both reach onMenuClick with the clicked view; any other id does nothing, and
        // so does a null listener.
        if (sourceId != 1) {
            if (sourceId == 2 && (menuClickListener = this.mItemModel) != null) {
                menuClickListener.onMenuClick(callbackArg_0);
                return;
            }
            return;
        }
        UserSaveAdapter.MenuClickListener menuClickListener2 = this.mItemModel;
        if (menuClickListener2 != null) {
            menuClickListener2.onMenuClick(callbackArg_0);
        }
    }

    @Override
    public final void executeBindings() {
        long dirty;
        String strDecrypt;
        synchronized (this) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        EncryptedText encryptedText = this.mStatusBinding;
        // decrypt runs on every pass that has bit 2 or 4; a null text leaves the label and the
        // tags null.
        if ((6 & dirty) != 0 && encryptedText != null) {
            strDecrypt = encryptedText.decrypt();
        } else {
            strDecrypt = null;
        }
        // Listeners are attached only on full invalidation; bit 1 alone changes nothing here,
        // because onClick reads mItemModel at click time.
        if ((dirty & 4) != 0) {
            this.container.setOnClickListener(this.mCallback46);
            this.icon.setOnClickListener(this.mCallback45);
        }
        if ((dirty & 6) != 0) {
            // Both clickable views carry the decrypted text as their tag, so the view handed to
            // onMenuClick has it too. Example: setVariable(60, text) gives dirty 2, so 6 & 2
            // updates the label and the tags, while 4 & 2 is 0 and the listeners are left in
            // place.
            this.container.setTag(strDecrypt);
            this.icon.setTag(strDecrypt);
            TextBindingAdapter.setTextValue(this.label, strDecrypt);
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 4L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // Always false, because this binding registers no observable field.
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        if (11 == variableId) {
            this.mItemModel = (UserSaveAdapter.MenuClickListener) variable;
            synchronized (this) {
                this.dirtyFlags |= 1;
            }
            notifyPropertyChanged(11);
            requestRebind();
            return true;
        }
        // Ids 11 and 60 are accepted; any other id returns false.
        if (60 != variableId) {
            return false;
        }
        this.mStatusBinding = (EncryptedText) variable;
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        notifyPropertyChanged(60);
        requestRebind();
        return true;
    }
}
