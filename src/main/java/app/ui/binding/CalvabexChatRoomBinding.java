/*
 * Binds one chat room row. A ChatMessageItem drives the card color, thumbnail, initial, title,
 * time label and an included date-text binding, and a ChatRoomListener receives clicks on
 * badgeFrame. Setters in v() and change callbacks in n() only OR bits into mDirtyFlags under the
 * instance lock. e() later takes and clears those bits and touches just the views whose masks they
 * hit. k() sets 0x200, which every mask in e() contains, so it forces a full pass and is the only
 * path that attaches the click listener; the included binding is reset, checked and run alongside
 * this one in k(), i(), t() and e().
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;
import com.tellania.app.ui.common.custom_view.RoundedImageView;

import java.util.Date;

import app.binding.ViewBindingAdaptersKt;
import sb.ChatBindings;
import sb.ChatRoomAdapter.ChatRoomListener;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;
import app.ui.listener.ClickListener;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.auth.model.ChatMessageItem;

public final class CalvabexChatRoomBinding extends ListItemBinding implements ClickListener.ClickHandler {

    public static final ViewDataBindingAdapter.e_2 sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBindingAdapter.e_2(10);
        // The single include entry names view_calvabex_chat_rom_date_text with slot 7 and its
        // layout id; slot 7 is what the constructor casts to TextItemBinding2.
        sIncludes.a(0,
            new String[] {"view_calvabex_chat_rom_date_text"},
            new int[] {7},
            new int[] {R.layout.view_calvabex_chat_rom_date_text});
        // viewTop lands in slot 8 and dummy in slot 9, which the constructor hands to the
        // superclass as a View and a FrameLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 8);
        sViewsWithIds.put(R.id.dummy, 9);
    }
    // views
    @NonNull
    public final CardView cardView;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final RoundedImageView thumbnailImage;
    // listeners
    public final ClickListener mCallback;

    public CalvabexChatRoomBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills an array of 10 slots from the view tree using the include and id
        // tables above; the private constructor then casts each slot to its expected type.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private CalvabexChatRoomBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot layout: 0 is the root ConstraintLayout, 1 to 6 are the tagged views, 7 is the
        // included binding, and 8 and 9 are the id-only views; if the layout and these indices
        // disagree, a cast here throws ClassCastException.
        super(bindingComponent, root
            , (FrameLayout) bindings[9]
            , (TextView) bindings[5]
            , (TextView) bindings[6]
            , (FrameLayout) bindings[1]
            , (TextItemBinding2) bindings[7]
            , (View) bindings[8]
            );
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.thumbnailImage = (RoundedImageView) bindings[4];
        this.thumbnailImage.setTag(null);
        this.titleText.setTag(null);
        this.subText.setTag(null);
        // The tag cleared here is later set to senderNo by e() whenever mask 0x212 hits.
        this.badgeFrame.setTag(null);
        if (this.listener != null) {
            setContainedBinding(this.listener);
        }
        u(root);
        // listeners
        mCallback = new ClickListener(this, 1);
        // k() runs last, after mCallback exists, because it sets 0x200 and the next e() pass
        // attaches mCallback to badgeFrame; by now the field initializer has set every bit, and
        // k() replaces that with 0x200.
        k();
    }

    /**
     * Replaces the flags instead of OR-ing into them, and the included binding is reset through
     * its own k() before p().
     */
    @Override
    public final void k() {
        synchronized(this) {
                mDirtyFlags = 0x200L;
        }
        listener.k();
        p();
    }

    /**
     * Pending work exists when any local bit is set or the included binding reports its own; the
     * local check runs under the same lock the setters use.
     */
    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (listener.i()) {
            return true;
        }
        return false;
    }

    /**
     * Dispatches on variable id and returns false for ids not handled. Id 11 stores itemModel and
     * sets 0x8, a bit no mask in e() contains, so a new listener changes no view and takes effect
     * only when onClick next reads itemModel. Id 18 stores the item and sets 0x2, which every mask
     * contains, so the whole row rebinds.
     */
    @Override
    public final boolean v(int variableId, Object variable)  {
        boolean variableSet = true;
        if (46 == variableId) {
            ((Integer) variable).getClass();
        }
        else if (11 == variableId) {
            this.itemModel = (ChatRoomListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            d(11);
            p();
        }
        else if (18 == variableId) {
            ChatMessageItem viewModel = (ChatMessageItem) variable;
            // The item goes to x under local id 1, the same id n() routes to onChangeListener1,
            // before the field is replaced.
            x(1, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(18);
            p();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Forwards the owner to the included binding too, so both use the same LifecycleOwner.
     */
    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        listener.t(lifecycleOwner);
    }

    /**
     * Routes a change by the local id its source was registered under: 0 for the included binding,
     * 1 for the item; any other id reports false.
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeListener((TextItemBinding2) object, fieldId);
            case 1 :
                return onChangeListener1((ChatMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Only field id 0 counts and sets 0x1; no mask in e() contains 0x1, so local views stay as
     * they are and the included binding is run by executeBindingsOn at the end of e().
     */
    private boolean onChangeListener(TextItemBinding2 Listener, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Each observed field maps to one bit from the flag map. Field id 0 sets 0x2, the same bit as
     * replacing the item, so everything rebinds. Example: field 31 sets 0x20 (icon), and in e()
     * only the 0x222 block runs.
     */
    private boolean onChangeListener1(ChatMessageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 50) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 31) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 49) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the flags inside one lock, so bits set while views update survive for the
     * next pass. Getters run only when their mask hits and the item is non-null; with a null item
     * every value stays null and is still pushed to the views.
     */
    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChatMessageItem viewModel = this.viewModel;
        String viewModelSenderName = null;
        String viewModelSenderNo = null;
        String viewModelIcon = null;
        Date viewModelDate = null;
        String viewModelText = null;
        // 0x3f2 is the union of the five read masks, so this block is skipped when only 0x1 or 0x8
        // is set.
        if ((dirtyFlags & 0x3f2L) != 0) {
                // Each mask is 0x200 (full pass) plus 0x2 (item replaced) plus that property's own
                // bit. Example: a lone senderName change leaves dirtyFlags at 0x40, and 0x40 &
                // 0x242 is non-zero, so only senderName is read.
                if ((dirtyFlags & 0x242L) != 0 && viewModel != null) {
                    // read viewModel.senderName
                    viewModelSenderName = viewModel.getSenderName();
                }
                if ((dirtyFlags & 0x302L) != 0 && viewModel != null) {
                    // read viewModel.date
                    viewModelDate = viewModel.getDate();
                }
                if ((dirtyFlags & 0x212L) != 0 && viewModel != null) {
                    // read viewModel.senderNo
                    viewModelSenderNo = viewModel.getSenderNo();
                }
                if ((dirtyFlags & 0x282L) != 0 && viewModel != null) {
                    // read viewModel.text
                    viewModelText = viewModel.getText();
                }
                if ((dirtyFlags & 0x222L) != 0 && viewModel != null) {
                    // read viewModel.icon
                    viewModelIcon = viewModel.getIcon();
                }
        }
        // One icon value feeds both visibility adapters and the image loader, so cardView,
        // thumbnailImage and the loaded picture change together.
        if ((dirtyFlags & 0x222L) != 0) {
            ViewBindingAdaptersKt.setGoneIfNotEmpty(this.cardView, viewModelIcon);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.thumbnailImage, viewModelIcon);
            ChatBindings.loadProfileImage(this.thumbnailImage, viewModelIcon);
        }
        // Mask 0x200 alone: v() and n() never set this bit, so the listener is attached only after
        // k().
        if ((dirtyFlags & 0x200L) != 0) {
            this.badgeFrame.setOnClickListener(mCallback);
        }
        // The view that mCallback passes to onImageClick is badgeFrame, which carries senderNo as
        // its tag once this block has run.
        if ((dirtyFlags & 0x212L) != 0) {
            ChatBindings.setUserCardColor(this.cardView, viewModelSenderNo);
            this.badgeFrame.setTag(viewModelSenderNo);
        }
        if ((dirtyFlags & 0x242L) != 0) {
            // senderName goes to dateText, while titleText receives the message text below.
            ChatBindings.setFirstCharacter(this.dateText, viewModelSenderName);
        }
        if ((dirtyFlags & 0x282L) != 0) {
            TextViewBindingAdapter.setText(this.titleText, viewModelText);
        }
        if ((dirtyFlags & 0x302L) != 0) {
            ChatBindings.setTimeLabel(this.subText, viewModelDate);
        }
        // The included binding gets the whole item only when the item is replaced or on a full
        // pass; property-level bits alone do not call setItem.
        if ((dirtyFlags & 0x202L) != 0) {
            this.listener.setItem(viewModel);
        }
        // Runs on every pass regardless of flags, so pending changes inside the included binding
        // are applied even when no local bit is set.
        executeBindingsOn(this.listener);
    }

    /**
     * Reads itemModel at click time, so the listener set most recently through v() is used;
     * sourceId is not checked, and the only ClickListener built here uses id 1. A null listener
     * makes the click do nothing.
     */
    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        ChatRoomListener clickHandler = this.itemModel;
        boolean clickHandlerJavaLangObjectNull = false;


        clickHandlerJavaLangObjectNull = (clickHandler) != (null);
        if (clickHandlerJavaLangObjectNull) {
            clickHandler.onImageClick(callbackArg_0);
        }
    }
    /**
     * Every access to this field in the class happens under synchronized(this).
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): viewModel
        flag 3 (0x8L): clickHandler
        flag 4 (0x10L): viewModel.senderNo
        flag 5 (0x20L): viewModel.icon
        flag 6 (0x40L): viewModel.senderName
        flag 7 (0x80L): viewModel.text
        flag 8 (0x100L): viewModel.date
        flag 9 (0x200L): null
    flag mapping end*/
}
