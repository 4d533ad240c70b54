/*
 * Runs one of two UI actions chosen by actionType, casting its untyped constructor arguments to
 * the types that branch needs. Action 0 shows a non-cancelable login prompt built from string
 * resources. Any other value forwards the holder and message to target's b method.
 */
package app.web

import android.content.Context
import android.util.Pair
import androidx.appcompat.app.AlertDialog
import com.tellania.app.R
import com.naver.ads.internal.video.fx_2
import com.naver.ads.internal.video.qw_2

class AlertDialogTask(
    private val target: Any,
    private val actionType: Int,
    private val callbackHolder: Any,
    private val message: Any
) : Runnable {
    override fun run() {
        when (actionType) {
            0 -> {
                val context = target as Context
                // These casts throw ClassCastException if the arguments do not match the branch,
                // and nothing here catches it.
                val bridge = callbackHolder as LegacyWebBridge
                val dialog = AlertDialog.Builder(context).apply {
                    setTitle(null)
                    setCancelable(false)
                    setMessage(context.getString(R.string.cert_alert2))
                    setPositiveButton(context.getString(R.string.btn_login), LoginClickListener(bridge, message as String, context))
                    setNegativeButton(context.getString(R.string.btn_cancel), WebDialogClickListener(context, 0))
                }
                dialog.show()
            }
            else -> {
                (target as fx_2.a_2)
                    .b(callbackHolder as Pair<*, *>, message as qw_2)
            }
        }
    }
}
