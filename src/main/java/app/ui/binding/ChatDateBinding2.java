/*
 * Binds a ChatMessageItem to a chat row that also contains an included layout bound as footer. The
 * message state picks which of three views is visible, the text fills messageText, and the date
 * becomes a time label on actionText. The whole item is also passed to the footer through setItem.
 * Dirty bits from setters and from item change reports tell e() which parts to redo. k(), i() and
 * t() each also call the footer's method of the same name, so both bindings are reset, polled and
 * given the lifecycle owner together. A click on contentLayout goes to a
 * ChatRoomAdapter.ChatRoomListener along with the stored item index.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;

import com.tellania.app.R;

import java.util.Date;

import sb.ChatBindings;
import sb.ChatRoomAdapter;
import app.ui.listener.ClickListener;
import app.auth.model.ChatMessageItem;

public final class ChatDateBinding2 extends ProgressBinding2 implements ClickListener.ClickHandler {

    public static final l5.ViewDataBindingAdapter.e_2 sIncludes = new l5.ViewDataBindingAdapter.e_2(10);
    public static final SparseIntArray sViewsWithIds;

    static {
        // The 6 listed beside the included layout matches the slot that the constructor casts to
        // TextItemBinding2.
        sIncludes.a(0, 
            new String[] {"view_calvabex_chat_rom_date_text"},
            new int[] {6},
            new int[] {R.layout.view_calvabex_chat_rom_date_text});
        // The viewTop and dummy views land in slots 7 and 9, which the constructor passes to the
        // superclass. mapBindings fills ten slots in all.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewTop, 7);
        sViewsWithIds.put(R.id.chatRef, 8);
        sViewsWithIds.put(R.id.dummy, 9);
    }

    public final ClickListener callback;

    public ChatDateBinding2(androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }

    private ChatDateBinding2(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (FrameLayout) bindings[4], (LinearLayout) bindings[5], (FrameLayout) bindings[9], (ProgressBar) bindings[3], (TextView) bindings[1], (TextView) bindings[2], (TextItemBinding2) bindings[6], (View) bindings[7]);
        this.container.setTag(null);
        this.contentLayout.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.progressBar.setTag(null);
        this.messageText.setTag(null);
        this.actionText.setTag(null);
        // the included footer binding is contained in this one
        l5.ViewDataBindingAdapter containedBinding = this.footer;
        if (containedBinding != null) {
            setContainedBinding(containedBinding);
        }
        u(root);
        // listeners
        callback = new ClickListener(this, 1);
        k();
    }

    /**
     * localFieldId 0 is the footer and 1 is the chat item, matching the x(1, viewModel) call in
     * v().
     */
    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
        switch (localFieldId) {
            case 0 :
                return onChangeFooter((TextItemBinding2) object, fieldId);
            case 1 :
                return onChangeViewModel((ChatMessageItem) object, fieldId);
        }
        return false;
    }
    /**
     * Bit 0x1 appears in no mask of e(). The footer's own changes are still applied because e()
     * ends by calling executeBindingsOn(this.footer) on every pass.
     */
    private boolean onChangeFooter(TextItemBinding2 Footer, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Field 54 sets 0x10 for the text, field 19 sets 0x20 for the date, and field 52 sets 0x40 for
     * the state and visibility. Field 0, like a newly set item, sets 0x2, which refreshes all of
     * them.
     */
    private boolean onChangeViewModel(ChatMessageItem ViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == 54) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        else if (fieldId == 19) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        else if (fieldId == 52) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void e() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelText = null;
        Date viewModelDate = null;
        ChatMessageItem viewModel = this.viewModel;
        int containerVisibility = 0;
        int contentLayoutVisibility = 0;
        int progressBarVisibility = 0;

        // Each mask adds the item bit 0x2 and the full-rebind bit 0x80 to one field bit: text 0xd2
        // is not used, text is 0x92, state is 0xc2 and date is 0xa2. Example: a field 19 report
        // leaves 0x20, which meets only 0xa2, so only the time label is redone.
        if ((dirtyFlags & 0xf2L) != 0) {


                if ((dirtyFlags & 0x92L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.text
                            viewModelText = viewModel.getText();
                        }
                }
                if ((dirtyFlags & 0xc2L) != 0) {

                        // A null item keeps state 0, so the progress bar shows and the other two
                        // views are hidden. A state such as 1 or 4 hides all three views.
                        int viewModelState = 0;
                        if (viewModel != null) {
                            // read viewModel.state
                            viewModelState = viewModel.getState();
                        }

                        // each of the three views is shown for one state only
                        boolean viewModelStateIsTwo = viewModelState == 2;
                        boolean viewModelStateIsZero = viewModelState == 0;
                        boolean viewModelStateIsThree = viewModelState == 3;
                        if((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelStateIsTwo) {
                                    dirtyFlags |= 0x2000L;
                            }
                            else {
                                    dirtyFlags |= 0x1000L;
                            }
                        }

                        if ((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelStateIsZero) {
                                    dirtyFlags |= 0x200L;
                            }
                            else {
                                    dirtyFlags |= 0x100L;
                            }
                        }

                        if ((dirtyFlags & 0xc2L) != 0) {
                            if(viewModelStateIsThree) {
                                    dirtyFlags |= 0x800L;
                            }
                            else {
                                    dirtyFlags |= 0x400L;
                            }
                        }

                        containerVisibility = viewModelStateIsTwo ? View.VISIBLE : View.GONE;
                        progressBarVisibility = viewModelStateIsZero ? View.VISIBLE : View.GONE;
                        contentLayoutVisibility = viewModelStateIsThree ? View.VISIBLE : View.GONE;
                }
                if ((dirtyFlags & 0xa2L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.date
                            viewModelDate = viewModel.getDate();
                        }
                }
        }
        if ((dirtyFlags & 0xc2L) != 0) {
            this.container.setVisibility(containerVisibility);
            this.contentLayout.setVisibility(contentLayoutVisibility);
            this.progressBar.setVisibility(progressBarVisibility);
        }
        // Bit 0x80 comes from k(), so the listener is attached on a full rebind, not on item
        // changes.
        if ((dirtyFlags & 0x80L) != 0) {
            this.contentLayout.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x92L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.messageText, viewModelText);
        }
        if ((dirtyFlags & 0xa2L) != 0) {
            ChatBindings.setTimeLabel(this.actionText, viewModelDate);
        }
        // The footer gets the same item object, including null, whenever the item is replaced or
        // fully rebound.
        if ((dirtyFlags & 0x82L) != 0) {
            this.footer.setItem(viewModel);
        }
        executeBindingsOn(this.footer);
    }

    @Override
    public final void k() {
        synchronized(this) {
                // Setting 0x80 replaces any pending bits rather than adding to them, and
                // footer.k() is called so the included binding is reset in the same step.
                mDirtyFlags = 0x80L;
        }
        footer.k();

        p();
    }

    @Override
    public final boolean i() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (footer.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean v(int variableId, Object variable) {
        if (46 == variableId) {
            // Bits 0x4 and 0x8, for itemIndex and stateModel, are tested by no mask in e().
            // onClick reads both values when the click happens.
            itemIndex = (Integer) variable;
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            d(46);
            p();
            return true;
        }
        if (18 == variableId) {
            ChatMessageItem viewModel = (ChatMessageItem) variable;
            // Slot 1 matches the localFieldId that n() routes to onChangeViewModel.
            x(1, viewModel);
            this.viewModel = viewModel;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            d(18);
            p();
            return true;
        }
        if (11 == variableId) {
            stateModel = (ChatRoomAdapter.ChatRoomListener) variable;
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            d(11);
            p();
            return true;
        }
        return false;
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
        super.t(lifecycleOwner);
        footer.t(lifecycleOwner);

    }

    @Override
    public final void onClick(int sourceId , android.view.View callbackArg_0) {
        // stateModel
        ChatRoomAdapter.ChatRoomListener stateModel = this.stateModel;
        // itemIndex
        int itemIndex = this.itemIndex;
        // stateModel != null
        boolean stateModelJavaLangObjectNull = false;




        stateModelJavaLangObjectNull = (stateModel) != (null);
        if (stateModelJavaLangObjectNull) {


            // For this plain click, the listener's onItemLongClick is called with the index last
            // set through variable 46.
            stateModel.onItemLongClick(itemIndex, callbackArg_0);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
