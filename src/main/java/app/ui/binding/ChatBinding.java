/*
 * Binds a chat message to a message text view and a nested footer binding. n() maps each observed
 * source and field id to a bit in dirtyFlags, and v() stores variables and sets bits the same way.
 * e() takes and clears the flags under the lock. It rewrites the message as HTML text, hands the
 * message to the footer when its bits allow, and then calls executeBindingsOn for the footer.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;

import app.auth.model.ChatMessageItem;
import app.binding.ViewBindingAdaptersKt;
import sb.ChatRoomAdapter;
import androidx.databinding.DataBindingComponent;
import l5.ViewDataBindingAdapter;

import com.tellania.app.R;

public final class ChatBinding extends MessageFooterBinding {
    public static final ViewDataBindingAdapter.e_2 includes;

    static {
        includes = new ViewDataBindingAdapter.e_2(3);
        includes.a(0, new String[]{"view_calvabex_chat_rom_date_text"}, new int[]{2}, new int[]{R.layout.view_calvabex_chat_rom_date_text});
    }

    /**
     * Bits: 0x1 footer binding changed, 0x2 message replaced or changed as a whole, 0x10 message
     * field 54 changed, 0x20 full refresh from k(). It starts at 0 because the constructor does
     * not call k().
     */
    public long dirtyFlags;

    public ChatBinding(DataBindingComponent dataBindingComponent, View view, TextView messageView, TextItemBinding2 footerLayout) {
        super(dataBindingComponent, view, messageView, footerLayout);
    }


    @Override
    public final void e() {
        long dirtyFlags = 0L;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }

        String messageText = null;
        ChatMessageItem message = infoModel;
        // 50 is 0x32, so the text is refreshed on 0x2, 0x10 or 0x20, while a lone 0x1 from the
        // footer skips it. With a null message the HTML adapter still runs and receives null.
        long dirty = dirtyFlags & 50L;
        if (dirty != 0L && message != null) {
            messageText = message.getText();
        }
        if (dirty != 0L) {
            ViewBindingAdaptersKt.setHtmlText(messageView, messageText);
        }
        // 0x22 leaves out 0x10, so a field-54 change updates the text but does not push the
        // message to the footer again.
        if ((dirtyFlags & 0x22L) != 0L) {
            footerLayout.setItem(message);
        }
        executeBindingsOn(footerLayout);
    }

    @Override
    public final boolean i() {
        synchronized (this) {
            if (dirtyFlags != 0L) {
                return true;
            }
        }
        if (footerLayout.i()) {
            return true;
        }
        return false;
    }

    @Override
    public final void k() {
            synchronized (this) {
            // Replaces rather than ORs the flags with 0x20, which both masks in e() include, so
            // the next pass rebinds everything. k() is then called on the footer before p().
            dirtyFlags = 32;
        }
        footerLayout.k();
        p();
    }

    @Override
    public final boolean n(int localFieldId, int fieldId, Object object) {
            // Local id 0 is the footer binding and 1 is the message, the same id that v() passes
            // to x() for field 18. Other ids are ignored.
            switch (localFieldId) {
            case 0 :
            return layout((TextItemBinding2) object, fieldId);
            case 1 :
            return infoModel((ChatMessageItem) object, fieldId);
        }
        return false;
    }

    private boolean layout(TextItemBinding2 TextItemBinding2, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    private boolean infoModel(ChatMessageItem ChatMessageItem, int fieldId) {
        switch (fieldId) {
            case 0: {
            synchronized (this) {
                    dirtyFlags |= 0x2L;
                }
                return true;
            }
            case 54: {
                synchronized (this) {
                    dirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public final void t(LifecycleOwner lifecycleOwner) {
            super.t(lifecycleOwner);
        this.footerLayout.t(lifecycleOwner);
    }

    @Override
    public final boolean v(int fieldId, Object object) {
        boolean variableSet = true;
        if (11 == fieldId) {
            listener = (ChatRoomAdapter.ChatRoomListener) object;
        }
        else if (46 == fieldId) {
            // The index is not kept; the value is only checked to be a non-null Integer.
            ((Integer) object).getClass();
        }
        else if (18 == fieldId) {
            x(1, (ChatMessageItem) object);
            infoModel = (ChatMessageItem) object;
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            d(18);
            p();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }
}
