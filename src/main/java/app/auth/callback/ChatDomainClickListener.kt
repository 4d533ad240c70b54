/*
 * Opens a modal dialog for typing a chat domain by hand. The field is prefilled with the value
 * saved under CUSTOM_CHAT_DOMAIN, or left empty when nothing is saved. OK passes the edit field
 * and owner to ChatDomainClickListener2, and cancel goes to CancelDialogListener.
 */
package app.auth.callback

import android.graphics.Color
import android.view.View
import android.widget.LinearLayout
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatTextView
import com.tellania.app.R
import app.util.PrefsUtil

class ChatDomainClickListener(@JvmField val owner: DomainPresenter) :
    View.OnClickListener {
  override fun onClick(view: View) {
    val context = owner.context

    val layout = LinearLayout(context).apply {
      orientation = LinearLayout.VERTICAL
      // setPadding takes pixels, so these spacings do not scale with screen density.
      setPadding(48, 32, 48, 32)
    }

    val desc = AppCompatTextView(context).apply {
      text = "채팅 도메인 직접 입력"
      textSize = 16F
      setTextColor(Color.parseColor("#333333"))
      setPadding(0, 0, 0, 24)
    }

    val editText = AppCompatEditText(context).apply {
      hint = "예: chat.service.example"
      setText(PrefsUtil.getString("CUSTOM_CHAT_DOMAIN", ""))
      setPadding(24, 16, 24, 16)
      setBackgroundResource(android.R.drawable.edit_text)
    }

    layout.addView(desc)
    layout.addView(editText)

    AlertDialog.Builder(context).apply {
      setView(layout)
      setPositiveButton(context.getString(R.string.btn_ok),
          ChatDomainClickListener2(editText, owner))
      setNegativeButton(context.getString(R.string.btn_cancel),
          CancelDialogListener())
      // Because the dialog is not cancelable, back presses and outside taps leave it open, so it
      // closes only through one of its two buttons.
      setCancelable(false)
      show()
    }
  }
}
