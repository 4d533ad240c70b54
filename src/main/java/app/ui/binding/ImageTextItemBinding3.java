/*
 * Binds a SelectableItem to a row with a text label and an icon. The label shows the item's
 * display name, and a tap on the icon passes the tapped view and the item's code to a
 * DetailSearchAdapter listener. v() accepts the listener under id 11 and the presenter under id
 * 13. Each accepted value, or each presenter change reported to n(), sets bits in dirtyFlags, and
 * e() reads and clears them to update the views. Bit 0x1 marks the presenter, 0x2 the listener and
 * 0x8 the one-time click wiring.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.audience.SelectableItem;
import app.keyword.ui.DetailSearchAdapter;
import app.ui.listener.ClickListener;

public final class ImageTextItemBinding3 extends LinearItemBinding implements ClickListener.ClickHandler {

    @NonNull
    public final TextView tvLabel;
    @NonNull
    public final ImageView ivIcon;
    // listeners
    public final ClickListener mCallback1;

    /**
     * -1 marks everything pending until k() in the constructor replaces it with 0x8.
     */
    public long dirtyFlags = -1L;

    public ImageTextItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Index 0 of the mapped array is the LinearLayout container, 1 the label and 2 the icon.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private ImageTextItemBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (LinearLayout) bindings[0]);
        this.container.setTag(null);
        this.tvLabel = (TextView) bindings[1];
        this.tvLabel.setTag(null);
        this.ivIcon = (ImageView) bindings[2];
        this.ivIcon.setTag(null);
        u(root);
        // listeners
        mCallback1 = new ClickListener(this, 1);
        // Runs after mCallback1 is created, because the 0x8 bit it sets makes e() attach that
        // callback to the icon.
        k();
    }
    @Override
    public final void k() {
        synchronized(this) {
                // 0x8 also matches the 0x9 mask in e(), so this forces the label to be rebound as
                // well as the click wiring.
                dirtyFlags = 0x8L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Fields are read once. A missing listener or presenter makes the tap do nothing.
        DetailSearchAdapter.DetailSearchClickListener listener = this.listener;
        SelectableItem presenter = this.presenter;
        boolean listenerJavaLangObjectNull = false;
        boolean presenterJavaLangObjectNull = false;


        listenerJavaLangObjectNull = (listener) != (null);
        presenterJavaLangObjectNull = (presenter) != (null);
        if (listenerJavaLangObjectNull) {



            if (presenterJavaLangObjectNull) {


                // getCode() is read at click time, so it reflects whichever presenter is bound
                // when the tap happens.
                listener.onTextClick(callbackArg_0, presenter.getCode());
            }
        }
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
        // The listener bit 0x2 lies outside every mask in e(), so no view is redrawn and only
        // later clicks see the new listener.
        if (11 == variableId) {
            this.listener = (DetailSearchAdapter.DetailSearchClickListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(11);
            p();
        }
        else if (46 == variableId) {
            // the position is accepted but not bound in this layout
        }
        else if (13 == variableId) {
            // Registered under local id 0, which n() checks for presenter changes.
            SelectableItem Presenter = (SelectableItem) variable;
            x(0, Presenter);
            this.presenter = Presenter;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            d(13);
            p();
        }
        else {
            // Ids other than 11, 46 and 13 return false. Id 46 still returns true even though
            // nothing is stored.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        // Only fieldId 0 on local field 0 is handled. It sets 0x1, which makes e() re-read
        // getDisplayName(), and every other change returns false.
        if (localFieldId == 0) {
            // presenter
            if (fieldId == 0) {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and zeroing the flags under the lock hands any later change to a new pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        SelectableItem presenter = this.presenter;
        String presenterGetDisplayName = null;

            // Example: flags 0x1 or 0x8 satisfy 0x9, while 0x2 alone does not, so a listener
            // change skips the label.
            if ((dirtyFlags & 0x9L) != 0) {

                    if (presenter != null) {
                        // read presenter.getDisplayName()
                        presenterGetDisplayName = presenter.getDisplayName();
                    }
            }
        if ((dirtyFlags & 0x9L) != 0) {

            // A null presenter leaves presenterGetDisplayName null, which clears the label.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvLabel, presenterGetDisplayName);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a pass that carries 0x8, so after the first bind the same callback
            // stays in place.
            this.ivIcon.setOnClickListener(mCallback1);
        }
    }
}
