/*
 * Binds an icon and a text view to an AdvancedKeyword and sends their clicks to an
 * ItemEventListener. Setting either variable only marks a bit in mDirtyFlags. e() later takes all
 * pending bits at once and reads the keyword only when the view model or the initial pass is
 * marked. Two ClickListener callbacks call back into onClick with their source id, and onClick
 * reads the current fields at click time.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.listener2.ItemEventListener;
import search.keyword.AdvancedKeyword;
import app.ui.listener.ClickListener;

public final class ButtonBinding extends ImageTextItemBinding implements ClickListener.ClickHandler {

    /**
     * Bit 0x1 marks a new item model, 0x2 a new view model and 0x4 the initial pass; the -1 start
     * value is overwritten by k() in the constructor.
     */
    public long mDirtyFlags = -1L;
    public final ClickListener callback2;
    public final ClickListener callback1;

    public ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }
    private ButtonBinding(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root, @NonNull Object[] bindings) {
        super(bindingComponent, root
            , (AppCompatImageView) bindings[2]
            , (AppCompatTextView) bindings[1]
            );
        this.icon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.text.setTag(null);
        u(root);
        // listeners
        this.callback2 = new ClickListener(this, 2);
        this.callback1 = new ClickListener(this, 1);
        // k() runs last so both callbacks already exist when the initial-pass bit makes e() attach
        // them.
        k();
    }
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        boolean variableSet = true;
            // Id 11 is the item model and 34 the view model; any other id returns false to signal
            // the variable was not taken.
            if (11 == variableId) {
                setItemModel((ItemEventListener) variable);
            }
            else if (34 == variableId) {
                setViewModel((AdvancedKeyword) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    @Override
    public final void setItemModel(ItemEventListener ItemModel) {
        this.mItemModel = ItemModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        d(11);
        p();
    }
    @Override
    public final void setViewModel(AdvancedKeyword ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        d(34);
        p();
    }
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        return false;
    }
    @Override
    public final void e() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the same lock the setters use, so a bit set while
        // this pass runs is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelKeyword = null;
        AdvancedKeyword viewModel = mViewModel;

        // Mask 0x6 covers a new view model or the initial pass, so a change of item model alone
        // (flags 0x1) leaves the text untouched; flags 0x2 read the keyword and set it, and a null
        // view model sets null text.
        if ((dirtyFlags & 0x6L) != 0) {
                if (viewModel != null) {
                    // read viewModel.keyword
                    viewModelKeyword = viewModel.getKeyword();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.icon.setOnClickListener(callback2);
            this.text.setOnClickListener(callback1);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.text, viewModelKeyword);
        }
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        ItemEventListener itemModel = mItemModel;
        AdvancedKeyword viewModel = mViewModel;

        // Source 2 is the icon and removes the keyword, source 1 is the text and adds it; with no
        // item model the click is ignored, while a null view model is passed on as is.
        switch(sourceId) {
            case 2: {
                if (itemModel != null) {
                    itemModel.onItemRemoved(viewModel);
                }
                break;
            }
            case 1: {
                if (itemModel != null) {
                    itemModel.onItemAdded(viewModel);
                }
                break;
            }
        }
    }
}
