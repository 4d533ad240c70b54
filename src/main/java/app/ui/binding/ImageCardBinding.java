/*
 * Binds a card layout to a view model's single text LiveData, whose value is passed to
 * loadImageSized for imageView, and wires three frame containers to click listeners that all
 * forward to the view model. The constructor maps eight slots, creates the listeners and calls
 * k(). After that, n() sets bit 0x1 when the LiveData changes, v() sets 0x2 when a new view model
 * is stored, and e() consumes the bits.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ViewBindingAdaptersKt;
import app.ui.callback.WebViewToolbarViewModel;
import com.tellania.app.R;
import app.ui.listener.ClickListener;
import app.main.viewmodel.TextViewModel;

public final class ImageCardBinding extends FiveFrameBinding implements ClickListener.ClickHandler {
    // view ids that are bound by their index in the bindings array
    public static final SparseIntArray lineIndexes = new SparseIntArray();

    public long dirtyFlags;
    @NonNull
    public final ImageView imageView;
    public final ClickListener firstClickListener;
    public final ClickListener thirdClickListener;
    public final ClickListener secondClickListener;

    static {
        // These ids fill slots 5 to 7; mapBindings fills the other slots of its 8.
        lineIndexes.put(R.id.layMainConstraint, 5);
        lineIndexes.put(R.id.centerLine, 6);
        lineIndexes.put(R.id.bottomLine, 7);
    }

    public ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View rootView) {
        this(bindingComponent, rootView, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, rootView, 8, null, lineIndexes));
    }
    private ImageCardBinding(androidx.databinding.DataBindingComponent bindingComponent, View rootView, Object[] bindings) {
        super(bindingComponent, rootView, (FrameLayout) bindings[7], (FrameLayout) bindings[4], (FrameLayout) bindings[1], (FrameLayout) bindings[3], (FrameLayout) bindings[6]);
        // k() at the end of the constructor overwrites this -1, leaving only 0x4 pending.
        this.dirtyFlags = -1;
        this.second.setTag(null);
        this.third.setTag(null);
        this.fourth.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.imageView = (ImageView) bindings[2];
        this.imageView.setTag(null);
        u(rootView);
        // Ids 1 to 3 are the values onClick switches on. e() gives second id 3,
        // third id 1 and fourth id 2.
        this.firstClickListener = new ClickListener(this, 1);
        this.thirdClickListener = new ClickListener(this, 3);
        this.secondClickListener = new ClickListener(this, 2);
        k();
    }
    @Override
    public final void onClick(int _internalCallbackViewId, View _boundView) {
        // All three ids do the same thing: forward the clicked view to the view model if one is
        // set; unknown ids are ignored.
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
        else if (_internalCallbackViewId == 3) {
            WebViewToolbarViewModel it_2 = this.viewModel;
            if (it_2 != null) {
                it_2.onViewClicked(_boundView);
            }
        }
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        // Snapshot and clear under the lock so changes made while e() runs stay pending for the
        // next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        TextViewModel viewModel = this.viewModel;
        androidx.lifecycle.MutableLiveData<String> tmpLiveData;
        String viewModelGetText = null;
        // Mask 7 is 0x1 text changed, 0x2 view model replaced and 0x4 full rebind; any one of them
        // re-reads the text and reloads the image. Example: flags 1 reloads the image, but 1&4 is
        // 0, so the listeners are not re-attached.
        if ((dirtyFlags & 7) != 0) {
            tmpLiveData = viewModel != null ? viewModel.getText() : null;
            w(0,tmpLiveData);
            if (tmpLiveData != null) {
                viewModelGetText = tmpLiveData.getValue();
            }
        }
        // Listeners are attached only on the full rebind set by k().
        if ((dirtyFlags & 4) != 0) {
           this.second.setOnClickListener(this.thirdClickListener);
           this.third.setOnClickListener(this.firstClickListener);
           this.fourth.setOnClickListener(this.secondClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            ViewBindingAdaptersKt.loadImageSized(this.imageView,viewModelGetText,null);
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
            // Assigning 0x4 replaces pending bits; 0x4 is in both masks of e(), so every update
            // still runs.
            dirtyFlags = 0x4L;
        }
        p();
    }
    @Override
    public final boolean n(int mLocalFieldId, int fieldId, Object object) {
        // Only local field 0, the text LiveData passed to w in e(), is handled.
        switch (mLocalFieldId) {
            case 0 :
                return onChangeViewModelGetText((androidx.lifecycle.LiveData) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelGetText(androidx.lifecycle.LiveData viewModelGetText, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    @Override
    public final boolean v(int variableId, Object variable) {
        // Only variable id 61 is accepted; storing the view model and setting 0x2 makes the next
        // e() read the text from the new model.
        if (61 == variableId) {
            this.viewModel = (TextViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(61);
            p();
            return true;
        }
        return false;
    }
}
