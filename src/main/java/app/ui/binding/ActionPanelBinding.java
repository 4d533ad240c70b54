/*
 * Binds a panel layout to five LiveData values of a view model and forwards clicks on two
 * containers back to it. The constructor fills ten view slots, creates the click listeners and
 * calls k(), which marks a full rebind. n() turns each LiveData change into one bit of dirtyFlags,
 * v() sets another bit when the view model is replaced, and e() consumes the bits to update only
 * the views tied to them.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.ContentLoadingProgressBar;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import com.tellania.app.R;
import app.ui.listener.ClickListener;
import app.calvabex.chat.CalvabexSearchViewModel;

public final class ActionPanelBinding extends LoadingStateBinding implements ClickListener.ClickHandler {
    // view ids that are bound by their index in the bindings array
    public static final SparseIntArray lineIndexes = new SparseIntArray();

    /**
     * Pending bits, changed under synchronized(this): 0x1 hideProgress, 0x2 contentText, 0x4
     * subtitleText, 0x8 textLiveData, 0x10 titleText, 0x20 view model replaced, 0x40 full rebind
     * from k().
     */
    public long dirtyFlags;
    @NonNull
    public final TextView primaryText;
    @NonNull
    public final TextView secondaryText;
    public final ClickListener firstClickListener;
    public final ClickListener secondClickListener;

    static {
        // Places the views with ids lineCenter and lineCenter2 at slots 8 and 9 of the array
        // mapBindings fills.
        lineIndexes.put(R.id.lineCenter, 8);
        lineIndexes.put(R.id.lineCenter2, 9);
    }

    public ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        // mapBindings returns 10 slots, which the private constructor casts to their view types.
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 10, null, lineIndexes));
    }
    private ActionPanelBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        // Slot order must match the superclass constructor's parameters; slots 4 and 6 are kept in
        // this class and slot 0 is the root.
        super(bindingComponent, rootView, (FrameLayout) bindings[3], (FrameLayout) bindings[5], (FrameLayout) bindings[8], (FrameLayout) bindings[9], (TextView) bindings[1], (ContentLoadingProgressBar) bindings[7], (TextView) bindings[2]);
        // k() at the end of the constructor overwrites this -1 with 64.
        this.dirtyFlags = -1;
        this.contentContainer.setTag(null);
        this.emptyContainer.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.primaryText = (TextView) bindings[4];
        this.primaryText.setTag(null);
        this.secondaryText = (TextView) bindings[6];
        this.secondaryText.setTag(null);
        this.messageText.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        u(rootView);
        // Created before k() because the bit 64 it sets makes the first e() attach them.
        this.firstClickListener = new ClickListener(this, 1);
        this.secondClickListener = new ClickListener(this, 2);
        k();
    }
    @Override
    public final void onClick(int _internalCallbackViewId, View _boundView) {
        // Both ids forward the clicked view to the view model; a click with no view model set, or
        // with another id, does nothing.
        if (_internalCallbackViewId == 1) {
            WebViewToolbarViewModel it = this.viewModel;
            if (it != null) {
                it.onViewClicked(_boundView);
            }
        }
        else if (_internalCallbackViewId == 2) {
            WebViewToolbarViewModel it_1 = this.viewModel;
            if (it_1 != null) {
                it_1.onViewClicked(_boundView);
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        // Copy and clear in one locked step, so a change arriving during e() sets bits for the
        // next pass instead of being wiped.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<Boolean> tmpLiveData;
        String viewModelRightBottomBtnText = null;
        String viewModelRightBtnText = null;
        boolean viewModelEHideProgressValue = false;
        CalvabexSearchViewModel viewModel = this.viewModel;
        String viewModelEToastAppTitle = null;
        String viewModelTitle = null;
        androidx.lifecycle.MutableLiveData<String> tmpLiveDataValueE0Toast;
        androidx.lifecycle.MutableLiveData<String> tmpLiveDataValueE0ToastAppTitle;
        androidx.lifecycle.MutableLiveData<String> tmpLiveDataValueRightBtnText;
        androidx.lifecycle.MutableLiveData<String> tmpLiveDataValueTitle;
        // Each read mask is its own bit plus 0x20 and 0x40, and the same mask guards the matching
        // view update, so a value left at its null or false default is never written.
        if ((dirtyFlags & 127) != 0) {
            if ((dirtyFlags & 97) != 0) {
                tmpLiveData = viewModel != null ? viewModel.getHideProgress() : null;
                w(0, tmpLiveData);
                // Inverse of hideProgress; safeUnbox maps null to false, so an unset value passes
                // true to setVisibleFlag, while hideProgress true passes false.
                viewModelEHideProgressValue = !androidx.databinding.ViewDataBinding.safeUnbox(tmpLiveData != null ? tmpLiveData.getValue() : null);
            }
            if ((dirtyFlags & 98) != 0) {
                // Despite the local names, contentText ends up in secondaryText and textLiveData
                // in primaryText.
                tmpLiveDataValueRightBtnText = viewModel != null ? viewModel.getContentText() : null;
                w(1, tmpLiveDataValueRightBtnText);
                viewModelRightBtnText = tmpLiveDataValueRightBtnText != null ? (String)tmpLiveDataValueRightBtnText.getValue() : null;
            }
            if ((dirtyFlags & 100) != 0) {
                tmpLiveDataValueE0Toast = viewModel != null ? viewModel.getSubtitleText() : null;
                w(2, tmpLiveDataValueE0Toast);
                viewModelEToastAppTitle = tmpLiveDataValueE0Toast != null ? (String)tmpLiveDataValueE0Toast.getValue() : null;
            }
            if ((dirtyFlags & 104) != 0) {
                tmpLiveDataValueE0ToastAppTitle = viewModel != null ? viewModel.getTextLiveData() : null;
                w(3, tmpLiveDataValueE0ToastAppTitle);
                viewModelRightBottomBtnText = tmpLiveDataValueE0ToastAppTitle != null ? (String)tmpLiveDataValueE0ToastAppTitle.getValue() : null;
            }
            if ((dirtyFlags & 112) != 0) {
                tmpLiveDataValueTitle = viewModel != null ? viewModel.getTitleText() : null;
                w(4, tmpLiveDataValueTitle);
                viewModelTitle = tmpLiveDataValueTitle != null ? (String)tmpLiveDataValueTitle.getValue() : null;
            }
        }
        // Listeners never change after construction, so only the full rebind bit attaches them.
        if ((dirtyFlags & 64) != 0) {
            this.contentContainer.setOnClickListener(this.firstClickListener);
            this.emptyContainer.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 104) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.primaryText, viewModelRightBottomBtnText);
        }
        if ((dirtyFlags & 98) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondaryText, viewModelRightBtnText);
        }
        // Example: a subtitleText change sets 0x4, so flags are 4; only 4&100 is nonzero among the
        // update masks, so only messageText gets new text and visibility.
        if ((dirtyFlags & 100) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelEToastAppTitle);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.messageText, viewModelEToastAppTitle);
        }
        if ((dirtyFlags & 97) != 0) {
            ViewBindingAdaptersKt.setVisibleFlag(this.progressBar, viewModelEHideProgressValue);
        }
        if ((dirtyFlags & 112) != 0) {
            ViewBindingAdaptersKt.setHtmlText(this.titleText, viewModelTitle);
        }
    }
    @Override
    public final boolean i() {
        synchronized(this) {
            return dirtyFlags!= 0;
        }
    }
    @Override
    public final void k() {
        synchronized(this) {
            // Assigns rather than ORs; 64 is in every mask of e(), so dropping other pending bits
            // loses no update.
            dirtyFlags = 64;
        }
        p();
    }
    @Override
    public final boolean n(int mLocalFieldId, int fieldId, Object object) {
        // mLocalFieldId is the index e() passed to w for each LiveData; indexes 0 to 4 set bits
        // 0x1 to 0x10, and other indexes return false.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelKHide((androidx.lifecycle.LiveData) object, fieldId);
            case 1 :
                return onChangeViewModelREvent((androidx.lifecycle.LiveData) object, fieldId);
            case 2 :
                return onChangeViewModelEToast((androidx.lifecycle.LiveData) object, fieldId);
            case 3 :
                return onChangeViewModelETitle((androidx.lifecycle.LiveData) object, fieldId);
            case 4 :
                return onChangeViewModelE0ToastMsg((androidx.lifecycle.LiveData) object, fieldId);
            default:
                return false;
        }
    }
    private boolean onChangeViewModelKHide(androidx.lifecycle.LiveData viewModelKHide, int fieldId) {
        // Only fieldId 0 sets the bit and returns true; the four handlers below repeat this with
        // their own bit.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0001L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelREvent(androidx.lifecycle.LiveData viewModelREvent, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0002L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelEToast(androidx.lifecycle.LiveData viewModelEToast, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0004L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelETitle(androidx.lifecycle.LiveData viewModelETitle, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0008L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelE0ToastMsg(androidx.lifecycle.LiveData viewModelE0ToastMsg, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x0010L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted; 0x20 is in every LiveData mask, so the next e()
        // re-reads all five values from the stored view model. Other ids return false and change
        // nothing.
        if (61 == variableId) {
            this.viewModel = (CalvabexSearchViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x0020L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }
}
