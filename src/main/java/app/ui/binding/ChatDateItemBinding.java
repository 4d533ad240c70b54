/*
 * Binds a chat message row. The ChatMessageItem's state sets the visibility of three views, its
 * customData loads a thumbnail, its date sets a time label, and the whole item is handed to an
 * included text binding. Two click listeners report the position and the clicked view to a
 * ChatRoomListener. The message is registered in observable slot 1, and onFieldChange turns its
 * property ids into dirty bits so executeBindings redoes only the affected parts. invalidateAll,
 * hasPendingBindings and setLifecycleOwner are forwarded to the included binding, which
 * executeBindingsOn runs after this binding's own views.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import binding.BindingUtil;
import androidx.databinding.DataBindingComponent;
import app.ui.listener.ClickListener;
import sb.ChatBindings;
import sb.ChatRoomAdapter;
import app.auth.model.ChatMessageItem;

public final class ChatDateItemBinding extends CardItemBinding2 implements ClickListener.ClickHandler {

    /**
     * Slot 7 of the 11 slots is filled by the included view_calvabex_chat_rom_date_text layout, and
     * the constructor casts it to TextItemBinding2.
     */
    public static final BindingUtil.IncludedLayouts INCLUDES = new BindingUtil.IncludedLayouts(11);
    static {
        // Attaches the include to slot 0, the root ConstraintLayout. The include then takes slot
        // 7.
        INCLUDES.setIncludes(0,
            new String[] {"view_calvabex_chat_rom_date_text"},
            new int[] {7},
            new int[] {R.layout.view_calvabex_chat_rom_date_text});
    }

    /**
     * Maps viewTop, chatRef and dummy to slots 8, 9 and 10. The constructor passes slot 8 as a
     * View and slot 10 as a FrameLayout.
     */
    public static final SparseIntArray VIEW_ID_MAP;
    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.viewTop, 8);
        VIEW_ID_MAP.put(R.id.chatRef, 9);
        VIEW_ID_MAP.put(R.id.dummy, 10);
    }

    public ChatDateItemBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root,
                BindingUtil.mapBindings(bindingComponent, root, 11, ChatDateItemBinding.INCLUDES, ChatDateItemBinding.VIEW_ID_MAP));
    }

    private ChatDateItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root,
                (FrameLayout) bindings[5],
                (LinearLayout) bindings[6],
                (FrameLayout) bindings[10],
                (ImageView) bindings[2],
                (MaterialCardView) bindings[1],
                (ProgressBar) bindings[4],
                (TextView) bindings[3],
                (TextItemBinding2) bindings[7],
                (View) bindings[8]);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        this.thumbnailImage.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView.setTag(null);
        this.progressBar.setTag(null);
        this.titleText.setTag(null);
        // the included layout keeps a reference to this binding
        androidx.databinding.ViewDataBinding included = this.subViewModel;
        if (included != null) {
            setContainedBinding(included);
        }
        setRootTag(root);
        // listeners
        mCallback1 = new ClickListener(this, 2);
        mCallback2 = new ClickListener(this, 1);
        // invalidateAll also invalidates subViewModel, so the superclass must already have
        // assigned it when this call runs.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // 0x80 is the full-rebind bit. Every mask tested in executeBindings contains it,
                // so the first pass binds everything.
                dirtyFlags = 0x80L;
        }
        this.subViewModel.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Also reports pending work when only the included binding has bindings left to run.
        if (this.subViewModel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The included binding gets the same lifecycle owner as this one.
        this.subViewModel.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        // For slot 0, a whole-object change sets 0x1, which no mask in executeBindings tests. For
        // slot 1, the message, fieldId 0 sets 0x2, 17 sets the customData bit 0x10, 19 sets the
        // date bit 0x20 and 52 sets the state bit 0x40.
        switch (localFieldId) {
            case 0 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x1L;
                    }
                    return true;
                }
                break;
            case 1 :
                if (fieldId == 0) {
                    synchronized(this) {
                        dirtyFlags |= 0x2L;
                    }
                    return true;
                }
                else if (fieldId == 17) {
                    synchronized(this) {
                        dirtyFlags |= 0x10L;
                    }
                    return true;
                }
                else if (fieldId == 19) {
                    synchronized(this) {
                        dirtyFlags |= 0x20L;
                    }
                    return true;
                }
                else if (fieldId == 52) {
                    synchronized(this) {
                        dirtyFlags |= 0x40L;
                    }
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (46 == variableId) {
            // Unboxes into an int field, so the Integer passed in must not be null.
            this.position = (Integer) variable;
            synchronized(this) {
                // 0x4 is in no mask in executeBindings, because the position is read only in
                // onClick. The same holds for the handler bit 0x8 below.
                dirtyFlags |= 0x4L;
            }
            notifyPropertyChanged(46);
            requestRebind();
        }
        else if (18 == variableId) {
            ChatMessageItem ViewModel = (ChatMessageItem) variable;
            // Registers the new message in slot 1, so its property changes arrive in
            // onFieldChange.
            updateRegistration(1, ViewModel);
            this.viewModel = ViewModel;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(18);
            requestRebind();
        }
        else if (11 == variableId) {
            this.clickHandler = (ChatRoomAdapter.ChatRoomListener) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
            }
            notifyPropertyChanged(11);
            requestRebind();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // localize variables for thread safety
        ChatMessageItem viewModel = this.viewModel;
        int stateIsProgessVisibility = 0;
        int stateIsEmptyVisibility = 0;
        int stateNotIsSentVisibility = 0;
        String customData = null;
        Date date = null;

        // 0xf2 is the message, customData, date, state or full bit. Nothing here is read when only
        // the position or the handler changed.
        if ((dirtyFlags & 0xf2L) != 0) {
            // 0xc2 is the message, state or full bit. For example, a date-only change (0x20) gives
            // 0x20 & 0xc2 = 0, so the visibilities are left as they were.
            if ((dirtyFlags & 0xc2L) != 0) {
                int state = 0;

                if (viewModel != null) {
                    // read state
                    state = viewModel.getState();
                }

                // read state == 2
                boolean stateIsProgess = (state) == (2);
                // read state == 0
                boolean stateIsEmpty = (state) == (0);
                // read state == 3
                boolean stateNotIsSent = (state) == (3);
                // These branches set bits 0x100 through 0x2000 only in the local copy, recording
                // which result each comparison gave. No later mask tests them.
                if((dirtyFlags & 0xc2L) != 0) {
                    if(stateIsProgess) {
                            dirtyFlags |= 0x2000L;
                    }
                    else {
                            dirtyFlags |= 0x1000L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(stateIsEmpty) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                if((dirtyFlags & 0xc2L) != 0) {
                    if(stateNotIsSent) {
                            dirtyFlags |= 0x800L;
                    }
                    else {
                            dirtyFlags |= 0x400L;
                    }
                }

                // read state == 2 ? View.VISIBLE : View.GONE
                stateIsProgessVisibility = ((stateIsProgess) ? (View.VISIBLE) : (View.GONE));
                // read state == 0 ? View.VISIBLE : View.GONE
                stateIsEmptyVisibility = ((stateIsEmpty) ? (View.VISIBLE) : (View.GONE));
                // read state == 3 ? View.VISIBLE : View.GONE
                stateNotIsSentVisibility = ((stateNotIsSent) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0x92L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.customData
                        customData = viewModel.getCustomData();
                    }
            }
            if ((dirtyFlags & 0xa2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.date
                        date = viewModel.getDate();
                    }
            }
        }

        // With state 2, only container is visible. With state 3, only contentLayout is visible.
        // With state 0 or no message, only progressBar is visible. Any other value hides all
        // three.
        if ((dirtyFlags & 0xc2L) != 0) {
            this.container.setVisibility(stateIsProgessVisibility);
            this.contentLayout.setVisibility(stateNotIsSentVisibility);
            this.progressBar.setVisibility(stateIsEmptyVisibility);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            // These are attached only on a full rebind, because the listeners read the handler and
            // position at click time.
            this.contentLayout.setOnClickListener(mCallback1);
            this.cardView.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            // customData is null when there is no message, and it is passed to the loader that
            // way.
            ChatBindings.loadChatImage(this.thumbnailImage, customData);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            // The date is null when there is no message, and it is passed to setTimeLabel that
            // way.
            ChatBindings.setTimeLabel(this.titleText, date);
        }
        if ((dirtyFlags & 0x82L) != 0) {
            // 0x82 is the message or full bit. The included binding gets the message, which may be
            // null, only when the item is replaced, not when one of its properties changes.
            this.subViewModel.setItem(viewModel);
        }
        // Runs the included binding's pending work inside the same pass, after this binding's
        // views.
        executeBindingsOn(this.subViewModel);
    }

    @Override
    public final void onClick(int sourceId , View callbackArg_0) {
        // A source id other than 1 or 2 does nothing.
        switch(sourceId) {
            case 2: {
                // localize variables for thread safety
                ChatRoomAdapter.ChatRoomListener clickHandler = this.clickHandler;
                // The position is read at click time, so the last value set through setVariable is
                // reported.
                int position = this.position;

                if (clickHandler != null) {
                    clickHandler.onItemLongClick(position, callbackArg_0);
                }
                break;
            }
            case 1: {
                // localize variables for thread safety
                ChatRoomAdapter.ChatRoomListener clickHandler = this.clickHandler;
                int position = this.position;

                if (clickHandler != null) {
                    clickHandler.onItemMenuClick(position, callbackArg_0);
                }
                break;
            }
        }
    }

    public final ClickListener mCallback1;
    public final ClickListener mCallback2;

    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    
}
