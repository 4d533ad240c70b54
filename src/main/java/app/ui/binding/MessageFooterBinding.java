/*
 * Holds a message text view and a nested TextItemBinding2 footer as final fields, plus public
 * ChatMessageItem and listener fields that no code here assigns.
 */
package app.ui.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.auth.model.ChatMessageItem;
import app.binding.base.BindingUtil;
import androidx.databinding.DataBindingComponent;
import sb.ChatRoomAdapter;

public abstract class MessageFooterBinding extends BindingUtil {


    @NonNull
    public final TextView messageView;
    @NonNull
    public final TextItemBinding2 footerLayout;

    public ChatMessageItem infoModel;
    public ChatRoomAdapter.ChatRoomListener listener;

    /**
     * Takes the footer as an already-built binding object, so its views are reached through that
     * object.
     */
    public MessageFooterBinding(DataBindingComponent component, View view
            , TextView dateTimeView, TextItemBinding2 footerRootLayout) {
        super(view, 2, component);
        this.messageView = dateTimeView;
        this.footerLayout = footerRootLayout;
    }

}
