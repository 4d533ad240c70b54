/*
 * Binds a one-text row to a String and a MessageListener. The text is shown through
 * TextBindingAdapter.setText, and a click on the row sends the current text to the listener's
 * onText. Setters mark dirty bits (1 listener, 2 text, 4 full refresh) and request a rebind.
 * executeBindings clears the bits and applies only what changed.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import adapters.TextBindingAdapter;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;
import app.ui.listener.ClickListener;
import callback.MessageListener;

public final class LabelRowBinding extends TitleItemBinding2 implements ClickListener.ClickHandler {
    public long mDirtyFlags;
    @NonNull
    public final ConstraintLayout rowLayout;
    public final ClickListener mCallback;

    public LabelRowBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once and hands the found views to the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    private LabelRowBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatTextView) bindings[1]);
        this.mDirtyFlags = -1L;

        this.rowLayout = (ConstraintLayout) bindings[0];
        this.rowLayout.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.mCallback = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Listener and text are read when the click happens, so the newest text is sent even
        // before a rebind; without a listener nothing happens.
        MessageListener listener = this.mItem;
        String text = this.mText;
        if (listener != null) {
            listener.onText(text);
        }

    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        String text = this.mText;

        // The click listener is attached only on a full refresh; bit 1 alone changes no view,
        // because the listener is read at click time.
        if ((dirtyFlags & 4L) != 0L) {
            this.rowLayout.setOnClickListener(this.mCallback);
        }

        // 6 = 4 | 2, so the text is applied on a full refresh or after setText. For example,
        // setText followed by a rebind gives flags 2, which matches 6 but not 4.
        if ((dirtyFlags & 6L) != 0L) {
            TextBindingAdapter.setText(this.titleView, text);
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
            this.mDirtyFlags = 4L;
        }

        this.requestRebind();
    }

    /**
     * No observable field is registered, so every field change is ignored.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Id 11 is the listener and 44 the text. Both go through the setters, so dirty bits and
        // property notifications match direct calls.
        if (11 == variableId) {
            this.setItem((MessageListener) variable);
            handled = true;
        } else if (44 == variableId) {
            this.setText((String) variable);
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

    @Override
    public final void setItem(MessageListener item) {
        this.mItem = item;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(11);
        this.requestRebind();
    }

    @Override
    public final void setText(String text) {
        this.mText = text;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(44);
        this.requestRebind();
    }

}
