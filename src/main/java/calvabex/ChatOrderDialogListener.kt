/*
 * Item-click handler for a chat list ordering dialog. The tapped position (which) is stored as the
 * order value, so the dialog's item order sets the stored numbers. The list is then reloaded
 * through the fragment's view model.
 */
package calvabex

import android.content.DialogInterface
import androidx.fragment.app.FragmentActivity
import com.tellania.app.ui.calvabex.ChatListFragment
import styleables.PrefsHelper

/**
 * Saves the selected chat list order under "GIG_CHAT_LIST_ORDER" and reloads the list.
 */
class ChatOrderDialogListener(
    private val context: FragmentActivity,
    private val listController: ChatListFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        val prefs = PrefsHelper.getPrefs(context)
        prefs.edit().putInt("GIG_CHAT_LIST_ORDER", which).apply()
        listController.getViewModel().loadChatTalents()
    }
}
