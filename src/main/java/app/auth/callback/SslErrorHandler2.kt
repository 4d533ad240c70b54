/*
 * Implements three interfaces on one target, each casting the target to the type it needs. a
 * returns an entry from the target's g, or 70.0 when the index is out of range. onMessage maps a
 * Flutter message's SslError to an SslErrorType and replies with it, or with an error list.
 * onActivityResult continues the splash flow by calling chkDSaver, but only while the activity is
 * alive.
 */
package app.auth.callback

import android.net.http.SslError
import android.util.Log
import com.tellania.app.ui.splash.ActSplash
import io.flutter.plugin.common.BasicMessageChannel
import zz.SslErrorType

class SslErrorHandler2(val target: Any?) :
  g.a_2,
  androidx.activity.result.ActivityResultCallback<Boolean>,
  BasicMessageChannel.MessageHandler<Any?> {
  override fun a(index: Int): Double {
    try {
      // For example, when g has 3 entries, index 3 or -1 returns 70.0 instead of throwing.
      return (this.target as oy.a_2).g[index]
    } catch (ex: IndexOutOfBoundsException) {
      return 70.0
    }
  }

  override fun onMessage(
    message: Any?,
    reply: BasicMessageChannel.Reply<Any?>,
  ) {
    val this0 = this.target as zz.PigeonApiSslError
    // This cast runs outside the try, so a malformed message throws out of onMessage instead of
    // being replied to as an error.
    val error =
      (message as List<Any?>)[0] as SslError
    val result: List<Any?> =
      try {
        // Only the implementation type is checked; the mapping itself needs no instance state
        this0 as zz.SslErrorProxyApi
        listOf(
          when (error.primaryError) {
            SslError.SSL_NOTYETVALID -> SslErrorType.NOT_YET_VALID
            SslError.SSL_EXPIRED -> SslErrorType.EXPIRED
            SslError.SSL_IDMISMATCH -> SslErrorType.ID_MISMATCH
            SslError.SSL_UNTRUSTED -> SslErrorType.UNTRUSTED
            SslError.SSL_DATE_INVALID -> SslErrorType.DATE_INVALID
            SslError.SSL_INVALID -> SslErrorType.INVALID
            else -> SslErrorType.UNKNOWN
          }
        )
      } catch (ex: Throwable) {
        if (ex is zz.FlutterError) {
          listOf(
            ex.Z,
            ex.a0,
            ex.b0
          )
        } else {
          listOf(
            ex.javaClass
              .simpleName,
            ex.toString(),
            "Cause: " +
              ex.cause +
              ", Stacktrace: " +
              Log.getStackTraceString(
                ex
              )
          )
        }
      }
    // Exactly one reply is sent per message, on both the success path and the error path.
    reply.reply(result)
  }

  override fun onActivityResult(granted: Boolean) {
    val this0 = this.target as ActSplash
    // The Boolean's value never affects whether launch continues.
    if (this0.isActivityAlive()) {
      this0.chkDSaver()
    }
  }
}
