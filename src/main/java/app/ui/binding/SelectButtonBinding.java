/*
 * Binds one selectable button, a frame with a label, to a SelectableItem plus a click listener and
 * a count supplied as variables. The item's selection state picks the frame background, and its
 * name fills the label. v() stores variables and n() reacts to item changes, both by setting bits
 * in dirtyFlags that e() clears and applies. A click on the frame hands the stored count and the
 * view to the listener.
 */
package app.ui.binding;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.ui.listener.ClickListener;
import com.tellania.app.R;
import app.keyword.ui.DetailSearchAdapter;
import androidx.databinding.DataBindingComponent;
import app.audience.SelectableItem;

public final class SelectButtonBinding extends CounterBinding implements ClickListener.ClickHandler {
    /**
     * Bit 1 marks the item replaced or wholly changed, 2 the listener, 4 the count, 8 item
     * property 48, 16 item property 41 and 32 the full rebind from k().
     */
    public long dirtyFlags;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final TextView labelView;
    public final ClickListener jobCallback;


    public SelectButtonBinding(DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        this(dataBindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(dataBindingComponent, rootView, 2, null, null));
    }

    private SelectButtonBinding(DataBindingComponent dataBindingComponent, View rootView, Object[] bindings) {
        super(rootView, 1, dataBindingComponent);
        dirtyFlags = -1L;
        frameView = (FrameLayout) bindings[0];
        frameView.setTag(null);
        labelView = (TextView) bindings[1];
        labelView.setTag(null);
        u(rootView);
        jobCallback = new ClickListener(this, 1);
         k();
    }

    @Override
    public final void onClick(int id, View view) {

        DetailSearchAdapter.DetailSearchClickListener listener = mSelectedOption;
        int count = mCount;

        if (listener != null) {

            listener.onItemLongClick(count, view);
        }
    }

    @Override
    public final void e() {
        long flags;
        synchronized (this) {
            flags = dirtyFlags;
            dirtyFlags = 0L;
        }
        SelectableItem item = mItemModel;
        String name;
        Drawable background;

        // 57 is 1|8|16|32, every bit that changes a view. 41 (1|8|32) picks the background from
        // isCodeSelected, and 49 (1|16|32) rereads the name. A property 48 change therefore
        // restyles the frame without touching the label.
        if ((flags & 57L) != 0L) {
            if ((flags & 41L) != 0L) {
                boolean selected = false;
                if (item != null) {
                    selected = item.isCodeSelected();
                }
                if ((flags & 41L) != 0L) {
                    flags |= selected ? 128L : 64L;
                }
                // With no item, selected stays false and the default drawable is used. The
                // drawable is resolved from frameView's context.
                background = androidx.appcompat.content.res.AppCompatResources.getDrawable(frameView.getContext(), selected ? R.drawable.bg_select_button_accent : R.drawable.bg_select_button_default);
            } else {
                background = null;
            }
            name = ((flags & 49L) == 0L || item == null) ? null : item.getName();
        } else {
            background = null;
            name = null;
        }

        if ((flags & 41L) != 0L) frameView.setBackground(background);
        // Only k() sets 32, so the click listener is attached on the full rebind.
        if ((flags & 32L) != 0L) frameView.setOnClickListener(jobCallback);
        if ((flags & 49L) != 0L) androidx.databinding.adapters.TextViewBindingAdapter.setText(labelView, name);
    }

    @Override
    public final boolean i() {

        synchronized (this) {
            if (dirtyFlags == 0L) {
                return false;
            }
        }

        return true;

    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 32L;
        }
         p();
    }


    @Override
    public final boolean n(int index, int id, Object object) {
        SelectableItem item;
        if ((index != 0)) {

            return false;
        }
        item = (SelectableItem) object;
        if (id == 0) {

            synchronized (this) {
                dirtyFlags = dirtyFlags | 1L;
            }

            return true;
        } else if (id == 48) {

            synchronized (this) {
                dirtyFlags = dirtyFlags | 8L;
            }

            return true;
        } else if (id != 41) {

            return false;
        } else {
            synchronized (this) {
                dirtyFlags = dirtyFlags | 16L;
            }
            return true;
        }

    }

    @Override
    public final boolean v(int id, Object variable) {
        if (id != 11) {

            if (id != 46) {

                if (id != 13) {

                    return false;
                } else {
                    x(0, (SelectableItem) variable);
                    this.mItemModel = (SelectableItem) variable;
                    synchronized (this) {

                        dirtyFlags = dirtyFlags | 1L;
                    }

                    d(13);
                    p();
                }
            } else {
                mCount = (Integer) variable;
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 4L;
                }

                d(46);
                p();
            }
        } else {
            mSelectedOption = (DetailSearchAdapter.DetailSearchClickListener) variable;
            synchronized (this) {

                dirtyFlags = dirtyFlags | 2L;
            }
            d(11);
            p();
        }
        return true;
    }


}
