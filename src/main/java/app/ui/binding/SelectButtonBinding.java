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
import l5.p_2;
import app.audience.SelectableItem;

/**
 * Binds a select button whose background and label follow a SelectableItem. Dirty bits: 1 item, 2
 * listener, 4 count, 8 item property 48, 16 item property 41, 32 full rebind.
 */
public final class SelectButtonBinding extends CounterBinding implements ClickListener.ClickHandler {
    public long dirtyFlags;
    @NonNull
    public final FrameLayout frameView;
    @NonNull
    public final TextView labelView;
    public final ClickListener jobCallback;


    public SelectButtonBinding(DataBindingComponent dataBindingComponent, @NonNull View rootView) {
        this(dataBindingComponent, rootView, p_2.m(dataBindingComponent, rootView, 2, null, null));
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
        int i = mCount;

        if (listener != null) {

            listener.onItemLongClick(i, view);
        }
    }

    @Override
    public final void e() {
        long l;
        synchronized (this) {
            l = dirtyFlags;
            dirtyFlags = 0L;
        }
        SelectableItem item = mItemModel;
        String str;
        Drawable d;

        // 57 is bits 32, 16, 8 and 1. The background uses 41 (32, 8, 1) and the label uses 49 (32,
        // 16, 1), so property 48 changes only the background and property 41 only the label.
        if ((l & 57L) != 0L) {
            if ((l & 41L) != 0L) {
                boolean x = false;
                // A null item counts as not selected and gets the default background.
                if (item != null) {
                    x = item.isCodeSelected();
                }
                if ((l & 41L) != 0L) {
                    l |= x ? 128L : 64L;
                }
                d = androidx.appcompat.content.res.AppCompatResources.getDrawable(frameView.getContext(), x ? R.drawable.bg_select_button_accent : R.drawable.bg_select_button_default);
            } else {
                d = null;
            }
            str = ((l & 49L) == 0L || item == null) ? null : item.getName();
        } else {
            d = null;
            str = null;
        }

        if ((l & 41L) != 0L) frameView.setBackground(d);
        // Bits 2 and 4 appear in no mask here. A new listener or count changes no view, because
        // the click reads both fields directly.
        if ((l & 32L) != 0L) frameView.setOnClickListener(jobCallback);
        if ((l & 49L) != 0L) m5.d_2.b(labelView, str);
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
    public final boolean n(int index, int id, Object obj) {
        SelectableItem item;
        // Only field index 0, the item, is observed. Property ids other than 0, 48 and 41 are
        // ignored.
        if ((index != 0)) {

            return false;
        }
        item = (SelectableItem) obj;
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
    public final boolean v(int id, Object obj) {
        if (id != 11) {

            if (id != 46) {

                if (id != 13) {

                    return false;
                } else {
                    x(0, (SelectableItem) obj);
                    this.mItemModel = (SelectableItem) obj;
                    synchronized (this) {

                        dirtyFlags = dirtyFlags | 1L;
                    }

                    d(13);
                    p();
                }
            } else {
                mCount = (Integer) obj;
                synchronized (this) {
                    dirtyFlags = dirtyFlags | 4L;
                }

                d(46);
                p();
            }
        } else {
            mSelectedOption = (DetailSearchAdapter.DetailSearchClickListener) obj;
            synchronized (this) {

                dirtyFlags = dirtyFlags | 2L;
            }
            d(11);
            p();
        }
        return true;
    }


}
