/*
 * Serves two dialogs through one OnClickListener, chosen by kind. Kind 0 dismisses the dialog and
 * finishes the login execution with true, -1 and 28. Any other kind dismisses it, uses the clicked
 * position to pick an item from the chat view model's categories, stores it as the selected
 * category and re-sorts the chat rooms.
 */
package app.ui.callbacks2;

import android.content.DialogInterface;

import app.auth.model.ChatTalentItem;
import com.tellania.app.ui.calvabex.ChatListFragment;
import com.tellania.app.ui.login.ActLoginExecution;
import app.calvabex.chat.CalvabexChatViewModel;

import java.util.ArrayList;

public final class SelectionClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object target;

    public SelectionClickListener(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        switch (kind) {
            case 0:
                {
                    ActLoginExecution execution = (ActLoginExecution) target;
                    di.dismiss();
                    ActLoginExecution.finishExecution(execution, true, -1, null, 28);
                    break;
                }
            default:
                {
                    ChatListFragment fragment = (ChatListFragment) target;
                    di.dismiss();
                    CalvabexChatViewModel viewModel = fragment.getViewModel();
                    ArrayList<ChatTalentItem> list = fragment.getViewModel().getCategories().getValue();
                    // which must be a valid index into the list, or get throws. A null list stores
                    // null as the selected category.
                    ChatTalentItem item = list != null ? list.get(which) : null;
                    viewModel.getSelectedCategory().setValue(item);
                    fragment.getViewModel().sortChatRooms();
                    break;
                }
        }
    }
}
