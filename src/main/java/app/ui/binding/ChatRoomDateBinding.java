/*
 * Binds one chat-room list row to a ChatMessageItem, a row listener and a position. It uses the
 * inherited views plus the card, image and text views it maps itself. Setters and observed model
 * changes set bits in mDirtyFlags and request a rebind. executeBindings later reads and clears
 * those bits and refreshes only the views whose bit group is set. Two ClickListener callbacks come
 * back through onClick to the listener. The included TextItemBinding2 in submit shares the model
 * and has its invalidation, pending state, lifecycle owner and execution forwarded from here.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;
import com.tellania.app.ui.common.custom_view.RoundedImageView;
import com.google.android.material.card.MaterialCardView;

import java.util.Date;

import app.auth.model.ChatMessageItem;
import app.binding.ViewBindingAdaptersKt;
import sb.ChatBindings;
import sb.ChatRoomAdapter;
import androidx.databinding.DataBindingComponent;
import app.databinding.BindingUtil;
import app.ui.listener.ClickListener;

public final class ChatRoomDateBinding extends CardBinding2 implements ClickListener.ClickHandler {

    public static final BindingUtil.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final TextView dateText;
    @NonNull
    public final CardView cardView;
    @NonNull
    public final RoundedImageView imageView;
    /**
     * mCallback1 carries source id 2 and mCallback2 source id 1, so in onClick the first leads to
     * onItemMenuClick and the second to onImageClick.
     */
    public final ClickListener mCallback1;
    public final ClickListener mCallback2;
    /**
     * Bits: 1 included binding, 2 model replaced or wholly changed, 4 position, 8 listener, 16
     * sender number, 32 icon, 64 sender name, 128 custom data, 256 date, 512 full refresh
     * including click listeners.
     */
    public long mDirtyFlags;

    static {
        // The root (slot 0) includes a layout whose binding lands in slot 8, and the view with id
        // viewTop lands in slot 9. The private constructor reads slots 0 to 9, hence the 10 slots
        // asked of mapBindings.
        sIncludes = new BindingUtil.IncludedLayouts(10);
        sIncludes.setIncludes(0, new String[]{"view_calvabex_chat_rom_date_text"}, new int[]{8}, new int[]{R.layout.view_calvabex_chat_rom_date_text});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 9);
    }

    public ChatRoomDateBinding(DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the view tree once and hands the found views to the private constructor.
        this(bindingComponent, root, BindingUtil.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatRoomDateBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (MaterialCardView) bindings[5], (ImageView) bindings[6], (TextView) bindings[7], (FrameLayout) bindings[1], (TextItemBinding2) bindings[8], (View) bindings[9]);
        this.mDirtyFlags = -1L;

        this.badgeBottom.setTag(null);
        this.widget.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.cardView = (CardView) bindings[2];
        this.cardView.setTag(null);
        this.dateText = (TextView) bindings[3];
        this.dateText.setTag(null);
        this.imageView = (RoundedImageView) bindings[4];
        this.imageView.setTag(null);
        this.handle.setTag(null);
        this.update.setTag(null);
        if (this.submit != null) {
            setContainedBinding(this.submit);
        }
        setRootTag(root);
        this.mCallback1 = new ClickListener(this, 2);
        this.mCallback2 = new ClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        int position;
        ChatRoomAdapter.ChatRoomListener listener;
        // sourceId is the id given to each ClickListener in the constructor: 1 for update, 2 for
        // badgeBottom. Listener and position are read at click time, so the latest setVariable
        // values apply even before a rebind. A null listener makes the click a no-op.
        switch(sourceId) {
            case 1:
                listener = this.item;
                if (listener != null) {
                    listener.onImageClick(view);
                }
                break;
            case 2:
                listener = this.item;
                position = this.position;
                if (listener != null) {
                    listener.onItemMenuClick(position, view);
                }
        }
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        // Flags are copied and cleared under the lock, so a change that arrives while views are
        // being updated sets a fresh bit for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        ChatMessageItem model = this.model;

        String customData;
        String senderName;
        Date date;
        String senderNo;
        String icon;
        // 1022 is every bit except 1. Each getter runs only when its own mask matches, and each
        // mask is 512 | 2 plus that property's bit. For example, 546 = 512 + 32 + 2 for the icon,
        // so a field-31 change reads only getIcon. With a null model every value stays null.
        if ((dirtyFlags & 1022L) != 0L) {
            customData = null;
            if ((dirtyFlags & 642L) != 0L && model != null) {
                customData = model.getCustomData();
            }

            senderName = null;
            if ((dirtyFlags & 578L) != 0L && model != null) {
                senderName = model.getSenderName();
            }

            date = null;
            if ((dirtyFlags & 770L) != 0L && model != null) {
                date = model.getDate();
            }

            senderNo = null;
            if ((dirtyFlags & 530L) != 0L && model != null) {
                senderNo = model.getSenderNo();
            }

            icon = null;
            if ((dirtyFlags & 546L) != 0L && model != null) {
                icon = model.getIcon();
            }
        } else {
            customData = null;
            senderName = null;
            date = null;
            senderNo = null;
            icon = null;
        }

        // Bit 512 comes only from invalidateAll, so the listeners are attached on a full refresh.
        // badgeBottom opens the item menu and update reports an image click.
        if ((dirtyFlags & 512L) != 0L) {
            this.badgeBottom.setOnClickListener(this.mCallback1);
            this.update.setOnClickListener(this.mCallback2);
        }

        if ((dirtyFlags & 642L) != 0L) {
            ChatBindings.loadChatImage(this.widget, customData);
        }

        // One icon string drives all three calls, so hiding cardView, showing imageView and
        // loading the profile image always follow the same value.
        if ((dirtyFlags & 546L) != 0L) {
            ViewBindingAdaptersKt.setGoneIfNotEmpty(this.cardView, icon);
            ViewBindingAdaptersKt.setVisibleIfNotEmpty(this.imageView, icon);
            ChatBindings.loadProfileImage(this.imageView, icon);
        }

        if ((dirtyFlags & 530L) != 0L) {
            ChatBindings.setUserCardColor(this.cardView, senderNo);
            this.update.setTag(senderNo);
        }

        if ((dirtyFlags & 578L) != 0L) {
            ChatBindings.setFirstCharacter(this.dateText, senderName);
        }

        if ((dirtyFlags & 770L) != 0L) {
            ChatBindings.setTimeLabel(this.handle, date);
        }

        // Only model replacement or a full refresh pushes the model into the included binding;
        // single-property bits leave it alone.
        if ((dirtyFlags & 514L) != 0L) {
            this.submit.setItem(model);
        }

        // Runs the included binding's own pending work on every pass; this is also the only effect
        // of bit 1.
        executeBindingsOn(this.submit);
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true;
            }
        }

        // Pending work in the included binding counts as well, since executeBindings runs it.
        if (this.submit.hasPendingBindings()) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            this.mDirtyFlags = 512L;
        }

        // Resets to 512 alone, so every mask in executeBindings matches, and the included binding
        // is fully invalidated too.
        this.submit.invalidateAll();
        requestRebind();
    }

    /**
     * Local field 0 is the included binding and 1 is the model registered in setVariable.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        switch(localFieldId) {
            case 0:
                return onChangeBadge((TextItemBinding2) object, fieldId);
            case 1:
                return onChangeModel((ChatMessageItem) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeBadge(TextItemBinding2 Badge, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 1L;

                return true;
            }
        } else {
            return false;
        }
    }

    private boolean onChangeModel(ChatMessageItem Model, int fieldId) {
        // fieldId 0 sets bit 2, which refreshes every model-derived view. The named ids set a
        // single bit each: 50 sender number, 31 icon, 49 sender name, 17 custom data, 19 date. Any
        // other id returns false.
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 2L;

                return true;
            }
        } else {
            boolean changed;
            if (fieldId == 50) {
                synchronized(this) {
                    this.mDirtyFlags |= 16L;
                    changed = true;
                }

                return changed;
            } else if (fieldId == 31) {
                synchronized(this) {
                    this.mDirtyFlags |= 32L;
                    changed = true;
                }

                return changed;
            } else if (fieldId == 49) {
                synchronized(this) {
                    this.mDirtyFlags |= 64L;
                    changed = true;
                }

                return changed;
            } else if (fieldId == 17) {
                synchronized(this) {
                    this.mDirtyFlags |= 128L;
                    changed = true;
                }

                return changed;
            } else if (fieldId == 19) {
                synchronized(this) {
                    this.mDirtyFlags |= 256L;
                    changed = true;
                }

                return changed;
            } else {
                return false;
            }
        }
    }

    @Override
    public final void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.submit.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean handled;
        // Ids: 46 position, 11 listener, 18 model. The position must be a non-null Integer because
        // it is unboxed into an int field.
        if (46 == variableId) {
            this.position = (Integer) variable;
            synchronized(this) {
                this.mDirtyFlags |= 4L;
            }

            this.notifyPropertyChanged(46);
            this.requestRebind();
            handled = true;
        } else if (11 == variableId) {
            this.item = (ChatRoomAdapter.ChatRoomListener) variable;
            synchronized(this) {
                this.mDirtyFlags |= 8L;
            }

            this.notifyPropertyChanged(11);
            this.requestRebind();
            handled = true;
        } else if (18 == variableId) {
            ChatMessageItem model = (ChatMessageItem) variable;
            // Registering under local id 1 ties the model's property changes to the model case in
            // onFieldChange.
            this.updateRegistration(1, model);
            this.model = model;
            synchronized(this) {
                this.mDirtyFlags |= 2L;
            }

            this.notifyPropertyChanged(18);
            this.requestRebind();
            handled = true;
        } else {
            handled = false;
        }

        return handled;
    }

}
