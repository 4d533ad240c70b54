/*
 * One click listener serves three views, and kind picks the branch. Kind 0 opens a modal dialog
 * for entering a web domain, kind 1 hands the click to a search dialog's handler, and any other
 * kind dismisses target as a PopupWindow. target must match the type its kind expects, or the
 * click throws ClassCastException.
 */
package app.auth.callback

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import android.widget.PopupWindow
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.tellania.app.R
import com.tnkfactory.ad.basic.TnkCpsSearchDialog
import app.util.PrefsUtil

class DomainDialogClickListener(@JvmField val target: Any?, @JvmField val kind: Int) :
    View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                val presenter = target as DomainPresenter
                val context = presenter.context

                val layout = LinearLayout(context).apply {
                    orientation = LinearLayout.VERTICAL
                    setPadding(48, 32, 48, 32)
                }

                val desc = AppCompatTextView(context).apply {
                    text = "웹 도메인 직접 입력"
                    textSize = 16F
                    setTextColor(Color.parseColor("#333333"))
                    setPadding(0, 0, 0, 24)
                }

                val editText = AppCompatEditText(context).apply {
                    hint = "예: mts.service.example:8080"
                    // The field starts with the domain saved under CUSTOM_WEB_DOMAIN, or empty,
                    // and the hint's example carries a port after a colon.
                    setText(PrefsUtil.getString("CUSTOM_WEB_DOMAIN", ""))
                    setPadding(24, 16, 24, 16)
                    setBackgroundResource(android.R.drawable.edit_text)
                }

                layout.addView(desc)
                layout.addView(editText)

                AlertDialog.Builder(context).apply {
                    setView(layout)
                    // OK hands the edit field and presenter to WebDomainClickListener. Since the
                    // dialog cannot be cancelled, pressing a button is the only way to close it.
                    setPositiveButton(context.getString(R.string.btn_ok), WebDomainClickListener(editText, presenter))
                    setNegativeButton(context.getString(R.string.btn_cancel), DismissDialogListener())
                    setCancelable(false)
                    show()
                }
            }
            1 -> TnkCpsSearchDialog.c(target as TnkCpsSearchDialog?, view)
            else -> (target as PopupWindow).dismiss()
        }
    }
}
