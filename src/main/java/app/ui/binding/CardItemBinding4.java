/*
 * Binds a SelectableItem to a tappable Material card tag. The item's image URL is loaded into
 * iconView, its translated name goes into labelView, and its isCodeSelected flag sets the
 * highlight style of both card and label. A click on the card hands the current item to an
 * AlbaTagAdapter.AlbaTagClickListener. setBindingHandler and bindState store the variables and
 * mark dirty bits. e() then takes and clears the bits and redraws only the parts each bit covers.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.google.android.material.card.MaterialCardView;

import app.adapter.AlbaTagAdapter;
import app.adapter.ViewBindingsKt;
import app.audience.SelectableItem;
import app.image.ImageLoadUtils;
import app.ui.listener.ClickListener;
import app.translate.TranslatedTextViews;

public final class CardItemBinding4 extends ImageTextRowBinding2 implements ClickListener.ClickHandler {

    @NonNull
    public final MaterialCardView card;
    public final ClickListener callback;
    /**
     * Bit meanings: 0x1 is item replaced or field 0 reported, 0x2 is listener changed, 0x4 is
     * field 48, 0x8 is field 32, 0x10 is field 41, and 0x20 is a full rebind from k(). The
     * constructor's call to k() overwrites this all-ones start value.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;

    public CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Three slots with no include or id map. Slot 0 becomes the card, and slots 1 and 2 go to
        // the superclass as the image and text views.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, null, null));
    }

    private CardItemBinding4(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (AppCompatImageView) bindings[1], (AppCompatTextView) bindings[2]);
        this.iconView.setTag(null);
        this.card = (MaterialCardView) bindings[0];
        this.card.setTag(null);
        this.labelView.setTag(null);
        u(root);
        // listeners
        callback = new ClickListener(this, 1);
        k();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0:
                return onChangeHandler((SelectableItem) object, fieldId);
        }
        return false;
    }

    private boolean onChangeHandler(SelectableItem Handler, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        } else if (fieldId == 48) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        } else if (fieldId == 32) {
            synchronized (this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        } else if (fieldId == 41) {
            synchronized (this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String handlerImageUrl = null;
        boolean handlerIsCodeSelected = false;
        java.lang.String handlerName = null;
        SelectableItem handler = mBindingHandler;

        // Each property has its own mask, built from the item bit, its field bit and the
        // full-rebind bit: image 0x29, highlight 0x25, name 0x31. Example: a field 32 report sets
        // 0x8, which meets only 0x29, so the image reloads while the highlight and text stay as
        // they were.
        if ((dirtyFlags & 0x3dL) != 0) {
            if ((dirtyFlags & 0x29L) != 0) {
                if (handler != null) {
                    // read handler.imageUrl
                    handlerImageUrl = handler.getImageUrl();
                }
            }
            if ((dirtyFlags & 0x25L) != 0) {
                if (handler != null) {
                    // read handler.isCodeSelected
                    handlerIsCodeSelected = handler.isCodeSelected();
                }
            }
            if ((dirtyFlags & 0x31L) != 0) {
                if (handler != null) {
                    // read handler.name
                    handlerName = handler.getName();
                }
            }
        }
        if ((dirtyFlags & 0x29L) != 0) {
            ImageLoadUtils.loadImage(this.iconView, handlerImageUrl);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // Only bit 0x20 attaches the listener, so this happens once per full rebind.
            this.card.setOnClickListener(callback);
        }
        // A null item leaves handlerIsCodeSelected false, so both views get the unselected style.
        // The image URL and name are then applied as null.
        if ((dirtyFlags & 0x25L) != 0) {
            ViewBindingsKt.setHighlightStyle(this.card, handlerIsCodeSelected);
            ViewBindingsKt.setHighlightStyle(this.labelView, handlerIsCodeSelected);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TranslatedTextViews.setTranslatedAppCompatText(this.labelView, handlerName);
        }
    }

    @Override
    public final void k() {
        synchronized (this) {
            mDirtyFlags = 0x20L;
        }
        p();
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;

    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (11 == variableId) {
            bindState((AlbaTagAdapter.AlbaTagClickListener) variable);
            return true;
        }
        if (13 == variableId) {
            setBindingHandler((SelectableItem) variable);
            return true;
        }
        return false;
    }

    @Override
    public final void setBindingHandler(SelectableItem handler) {
        // x(0, handler) is called before the field changes. Slot 0 is the localFieldId that n()
        // sends to onChangeHandler.
        x(0, handler);
        mBindingHandler = handler;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        d(13);
        p();
    }

    @Override
    public final void bindState(AlbaTagAdapter.AlbaTagClickListener selectionState) {
        // Bit 0x2 is in no mask of e(), because the listener is read in onClick instead.
        this.bindingState = selectionState;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        d(11);
        p();
    }

    @Override
    public final void onClick(int sourceId, android.view.View callbackArg0) {
        // bindingState
        AlbaTagAdapter.AlbaTagClickListener bindingState = this.bindingState;
        // bindingHandler
        SelectableItem bindingHandler = mBindingHandler;
        // bindingState != null
        boolean bindingStateJavaLangObjectNull = false;




        bindingStateJavaLangObjectNull = (bindingState) != (null);
        if (bindingStateJavaLangObjectNull) {


            // The item is read when the click happens and may be null. A click with no listener
            // set does nothing.
            bindingState.onAlbaTagClick(bindingHandler);
        }
    }
}
