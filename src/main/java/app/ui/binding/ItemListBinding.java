/*
 * Binds a header made of a title, an image and three clickable containers to a view model with
 * three LiveData fields: an alarm icon, a loading flag and a search keyword. n() and setViewModel
 * OR bits into dirtyFlags. e() takes and clears those bits, rereads only the fields whose own bit
 * or a shared bit is set, and pushes the new values into the views. Every click on the three
 * containers reaches onViewClicked on the current view model.
 */
package app.ui.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import app.binding.ViewBindingAdaptersKt;
import app.ui.listener.ClickListener;
import androidx.databinding.DataBindingComponent;
import app.ui.callback.WebViewToolbarViewModel;
import jobmap.JobMapViewModel;

public final class ItemListBinding extends HeaderBinding implements ClickListener.ClickHandler {
    /**
     * The three listeners are created with ids 2, 1 and 3, and onClick receives that id back. e()
     * attaches id 1 to actionBar, id 2 to rightContainer and id 3 to leftContainer.
     */
    public final ClickListener secondCallback;
    public final ClickListener firstCallback;
    public final ClickListener thirdCallback;
    /**
     * Bit 1 is the alarm icon, 2 the loading flag, 4 the keyword, 8 a replaced view model and 16
     * the full rebind set by k(). Every read and write happens under synchronized (this).
     */
    public long dirtyFlags;
    @NonNull
    public final AppCompatImageView imageView;

    public ItemListBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 6, null, null));
    }

    private ItemListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Super receives binding slots 2, 4, 3 and 1 in that order, which the constructor then
        // uses as titleView, leftContainer, rightContainer and actionBar.
        super(bindingComponent, root, (AppCompatTextView) bindings[2], (ConstraintLayout) bindings[4],
                (ConstraintLayout) bindings[3], (LinearLayout) bindings[1]);
        dirtyFlags = -1L;
        titleView.setTag(null);
        leftContainer.setTag(null);
        rightContainer.setTag(null);
        actionBar.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        imageView = (AppCompatImageView) bindings[5];
        imageView.setTag(null);
        u(root);
        // These final fields are assigned before k(), so the callbacks already exist when a pass
        // reaches the listener step.
        secondCallback = new ClickListener(this, 2);
        firstCallback = new ClickListener(this, 1);
        thirdCallback = new ClickListener(this, 3);
        k();
    }

    @Override
    public final void onClick(int callbackId, View view) {
        switch (callbackId) {
            case 1:
                WebViewToolbarViewModel webViewToolbarViewModel0 = mViewModel;
                if (webViewToolbarViewModel0 != null) {
                    webViewToolbarViewModel0.onViewClicked(view);
                }
                return;
            case 2:
                WebViewToolbarViewModel webViewToolbarViewModel1 = mViewModel;
                if (webViewToolbarViewModel1 != null) {
                    webViewToolbarViewModel1.onViewClicked(view);
                    return;
                }
                return;
            case 3:
                WebViewToolbarViewModel webViewToolbarViewModel2 = mViewModel;
                if (webViewToolbarViewModel2 != null) {
                    webViewToolbarViewModel2.onViewClicked(view);
                    return;
                }
                break;
            default:
                break;
        }
    }

    @Override
    public final void e() {
        Integer icon;
        long changedBits;
        String keyword;
        boolean enabled;
        synchronized (this) {
            // Copying and zeroing under the lock means a bit set while views are being updated
            // survives to the next pass.
            changedBits = dirtyFlags;
            dirtyFlags = 0L;
        }
        // The header of the map screen's search condition: MapFragmentBinding3 hands it its JobMapViewModel.
        JobMapViewModel currentViewModel = (JobMapViewModel) mViewModel;
        // 0x1f covers every bit. When none is set, all three values keep their empty defaults and
        // no view below is touched.
        if ((0x1fL & changedBits) == 0L) {
            icon = null;
            enabled = false;
            keyword = null;
        } else {
            // 0x19 is icon bit 1 plus view-model bit 8 and rebind bit 16. For example, a new view
            // model (0x8) rereads the icon even though its LiveData did not fire.
            if ((changedBits & 0x19L) != 0L) {
                MutableLiveData<Integer> iconField =
                        currentViewModel != null ? currentViewModel.getAlarmIcon() : null;
                w(0, iconField);
                icon = iconField != null ? iconField.getValue() : null;
            } else {
                icon = null;
            }
            if ((changedBits & 0x1aL) != 0L) {
                MutableLiveData<Boolean> loadingField =
                        currentViewModel != null ? currentViewModel.getLoadingLiveData() : null;
                w(1, loadingField);
                // safeUnbox turns a null Boolean into false, so a missing loading value leaves the
                // containers enabled, while true disables them.
                enabled = !androidx.databinding.ViewDataBinding.safeUnbox(loadingField != null ? loadingField.getValue() : null);
            } else {
                enabled = false;
            }
            if ((changedBits & 0x1cL) != 0L) {
                MutableLiveData<String> keywordField =
                        currentViewModel != null ? currentViewModel.getSearchKeywordLive() : null;
                w(2, keywordField);
                keyword = keywordField != null ? keywordField.getValue() : null;
            } else {
                keyword = null;
            }
        }
        if ((changedBits & 0x1cL) != 0L)
            ViewBindingAdaptersKt.setNullableText(titleView, keyword);

        // listeners are attached only on the full rebind requested by k()
        if ((changedBits & 0x10L) != 0L) {
            leftContainer.setOnClickListener(thirdCallback);
            rightContainer.setOnClickListener(secondCallback);
            actionBar.setOnClickListener(firstCallback);
        }
        // All three containers share one enabled state. After setViewModel alone (dirtyFlags 0x8)
        // this mask matches, and they are reset from the new model's loading flag.
        if ((changedBits & 0x1aL) != 0L) {
            ViewBindingAdaptersKt.setViewEnabled(leftContainer, enabled);
            ViewBindingAdaptersKt.setViewEnabled(rightContainer, enabled);
            ViewBindingAdaptersKt.setViewEnabled(actionBar, enabled);
        }
        if ((changedBits & 0x19L) != 0L)
            ViewBindingAdaptersKt.setImageRes(imageView, icon);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags == 0L) return false;
        }
        return true;
    }

    @Override
    public final void k() {
        synchronized (this) {
            dirtyFlags = 16;
        }
        p();
    }


    @Override
    public final boolean n(int index, int localFieldId, Object object) {
        switch (index) {
            case 0:
                LiveData alarmField = (LiveData) object;
                if (localFieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 1L;
                }
                return true;
            case 1:
                LiveData loadingField = (LiveData) object;
                if (localFieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 2L;
                }
                return true;
            case 2:
                LiveData keywordField = (LiveData) object;
                if (localFieldId != 0) return false;
                synchronized (this) {
                    dirtyFlags |= 4L;
                }
                return true;
            default:
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object value) {
        // 61 is the only variable id handled; any other id returns false without storing the
        // value.
        if (61 == variableId) {
            setViewModel((WebViewToolbarViewModel) value);
            return true;
        }
        return false;
    }

    @Override
    public final void setViewModel(WebViewToolbarViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            // Bit 8 is in all three field masks of e(), so a new view model rereads the icon,
            // loading and keyword fields, though not the listeners (bit 16).
            dirtyFlags |= 8;
        }
        d(61);
        p();
    }
}
