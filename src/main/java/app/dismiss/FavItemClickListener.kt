/*
 * Decides what a tap on a favourite row does: pass the item at once to the adapter's delete
 * listener through dispatchItemClick, show a message with only OK, or ask the user to confirm
 * first. The checks run in order (special id, disable text, alert flag, then menu type), and the
 * first one that matches ends the method. In the menu-type branches, favStatus chooses between
 * dispatching now and picking a message. Confirming the dialog dispatches the same item.
 */
package app.dismiss

import android.view.View
import androidx.appcompat.app.AlertDialog
import app.menu.FavMenuItem
import app.search2.AlertDialogFactory
import com.tellania.app.R

class FavItemClickListener(val item: FavMenuItem,
                           val adapter: FavMenuAdapter,
                           val menuType: Int,
                           val favStatus : String?) : View.OnClickListener {

    override fun onClick(view: View?) {
        val context = adapter.mContext

        // An id of -1 skips every check below.
        if (item.id == -1) {
            adapter.deleteListener?.dispatchItemClick(item)
            return
        }

        // disable alert
        val disable = item.disable
        disable?.run {
            // A non-empty disable text is only shown with an OK button, and the item is never
            // dispatched.
            if (this.isNotEmpty()) {
                AlertDialogFactory(context).createWithOk(this) { _, _ -> }
                return
            }
        }

        if (item.alert_disable == 1) {
            adapter.deleteListener?.dispatchItemClick(item)
            return
        }

        if (menuType == -1) {
            adapter.deleteListener?.dispatchItemClick(item)
            return
        }
        // 회원 유형과 로그인 상태에 따라 바로 이동하거나 안내 메시지를 띄움
        var stringMessage = ""
        var favSave = false
        if (menuType == 1) {
            when(favStatus) {
                "0", "2", "3" -> {
                    favSave = true
                }
                else -> {
                    stringMessage = context.getString(R.string.fav_message_1)
                }
            }
            if (favSave) {
                adapter.deleteListener?.dispatchItemClick(item)
                return
            }
        }
        else if (menuType == 2) {
            when(favStatus) {
                "0", "2" -> {
                    // Example: favStatus "2" with frc_block "1" gets message 2; with frc_block
                    // null, empty or "0", the item is dispatched at once.
                    if (item.frc_block.isNullOrEmpty().not() && item.frc_block != "0") {
                        stringMessage = context.getString(R.string.fav_message_2)
                    } else {
                        favSave = true
                    }
                }
                "3" -> {
                    stringMessage = context.getString(R.string.fav_message_3)
                }
                else -> {
                    stringMessage = context.getString(R.string.fav_message_1)
                }
            }
            if (favSave) {
                adapter.deleteListener?.dispatchItemClick(item)
                return
            }
        }
        else {
            // Any menuType other than -1, 1 or 2 lands here, and in every branch a null favStatus
            // falls to the else case.
            when(favStatus) {
                "0", "1", "3" -> {
                    favSave = true
                }
                else -> {
                    stringMessage = context.getString(R.string.fav_message_2)
                }
            }
            if (favSave) {
                adapter.deleteListener?.dispatchItemClick(item)
                return
            }
        }
        // 결과 메시지
        if (stringMessage != "") {
            val ok = context.getString(R.string.btn_yes)
            val cancel = context.getString(R.string.btn_no)
            val dialog = AlertDialog.Builder(context)
            dialog.setTitle(null)
            dialog.setCancelable(false)
            dialog.setMessage(stringMessage)
            dialog.setPositiveButton(ok){ _, _ ->
                adapter.deleteListener?.dispatchItemClick(item)
                return@setPositiveButton
            }
            dialog.setNegativeButton(cancel){_, _-> return@setNegativeButton}
            dialog.show()
        }
    }
}
