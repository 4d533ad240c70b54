/*
 * Binds a tappable frame holding one text label to a MenuItem2, and forwards taps on the frame to
 * a MenuAdapter.MenuClickListener together with the stored page index. setVariable accepts the
 * listener, the item and the index, and sets one dirty bit for each. executeBindings writes the
 * translated name into the label and the item id into the frame's tag, and on a full refresh it
 * also installs the shared click callback. The item is observed, so a change to it or to its name
 * sets bits through onFieldChange.
 */
package app.ui.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;

import app.menu.MenuItem2;
import app.translate.TranslatedTextViews;
import app.dismiss.MenuAdapter;
import app.ui.listener.ClickListener;

import databinding.BindingUtil;
import androidx.databinding.DataBindingComponent;

public final class LabelBinding extends app.ui.binding.FrameBaseBinding implements app.ui.listener.ClickListener.ClickHandler {

    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView label;
    /**
     * A single ClickListener, created in the constructor with id 1, routes every click on the
     * frame to onClick below.
     */
    public final ClickListener mCallback6;

    public LabelBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // There are two slots, with no includes and no id-mapped views: slot 0 is the frame and
        // slot 1 is the label.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 2, null, null));
    }

    // the views are mapped once and handed on to the superclass
    private LabelBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The frame goes to the superclass, which exposes it as container. viewModel,
        // headerBinding and pageIndex are also inherited fields.
        super(bindingComponent, root, (FrameLayout) bindings[0]);
        this.label = (androidx.appcompat.widget.AppCompatTextView) bindings[1];
        this.label.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // The callback is assigned before invalidateAll requests the first pass, because that pass
        // installs it.
        this.mCallback6 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // The mask is copied and cleared under the lock, so any flags raised during the pass are
        // kept for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MenuItem2 viewModel = this.viewModel;
        String viewModelName = null;
        int viewModelId = 0;

        // 0x19 is viewModel 0x1 | name 0x8 | invalidateAll 0x10. The name is read on any of these.
        // The id is read only for a new item or a full refresh (0x11), not when only the name
        // changes.
        if ((dirtyFlags & 0x19) != 0) {
            if (viewModel != null) {
                viewModelName = viewModel.getName();
            }
            if ((dirtyFlags & 0x11) != 0 && viewModel != null) {
                viewModelId = viewModel.getId();
            }
        }
        if ((dirtyFlags & 0x19) != 0) {
            // If viewModel is null, a null name is passed to the translation helper.
            TranslatedTextViews.setTranslatedAppCompatText(this.label, viewModelName);
        }
        // The click listener depends on no variable, so it is installed only on invalidateAll. A
        // new listener passed through setVariable takes effect because onClick reads the field at
        // tap time, not because the listener is reinstalled.
        if ((dirtyFlags & 0x10) != 0) {
            this.container.setOnClickListener(this.mCallback6);
        }
        if ((dirtyFlags & 0x11) != 0) {
            // The id is boxed into the frame's tag. For example, a full refresh with no item sets
            // the tag to Integer 0.
            this.container.setTag(Integer.valueOf(viewModelId));
        }
    }
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Only this binding's own mask is checked; it holds no nested bindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Replaces the mask with 0x10, which matches all three tests in executeBindings.
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
        case 0 :
            return onChangeViewModel((MenuItem2) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 flags the whole item (0x1). fieldId 41 flags only the name (0x8), which refreshes
     * the label but not the tag. Any other id returns false.
     */
    private boolean onChangeViewModel(MenuItem2 viewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        if (fieldId == 41) {
            synchronized (this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 11 stores the click listener, 39 the item and 46 the page index. Each sets its own
        // bit and requests a rebind. Bits 0x2 and 0x4 are not tested in executeBindings, because
        // onClick reads both values when the frame is tapped.
        if (11 == variableId) {
            this.headerBinding = (MenuAdapter.MenuClickListener) variable;
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else if (39 == variableId) {
            MenuItem2 viewModel = (MenuItem2) variable;
            // Observation moves to the new item before the field is replaced, so the item's later
            // changes reach onChangeViewModel through slot 0.
            updateRegistration(0, viewModel);
            this.viewModel = viewModel;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(39);
            requestRebind();
        }
        else if (46 == variableId) {
            this.pageIndex = (Integer) variable;
            synchronized (this) {
                mDirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(46);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void onClick(int mSourceId, android.view.View callbackArg_0) {
        // localize variables for thread safety
        MenuAdapter.MenuClickListener headerBinding = this.headerBinding;
        int pageIndex = this.pageIndex;

        // If no listener is set, a tap does nothing. Otherwise the listener receives the page
        // index and the tapped view.
        if(headerBinding != null) {
                headerBinding.onItemClick(pageIndex, callbackArg_0);
        }
    }
    /**
     * The mask starts with every bit set, and the constructor's invalidateAll narrows it to 0x10.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): pageIndex
        flag 3 (0x8L): viewModel.name
        flag 4 (0x10L): invalidateAll
    flag mapping end*/
}
