package com.tellania.app.ui.calvabex.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.RemoteInput
import app.api2.ApiManager
import app.calvabex.messaging.SendCalvabexMessage
import com.tellania.app.R
import io.reactivex.rxjava3.schedulers.Schedulers
import org.koin.java.KoinJavaComponent

/**
 * Receives the reply typed into a chat notification: fetches an access token, then sends the
 * reply to the notification's group and marks the group read (SendCalvabexMessage). The
 * notification is then shown again, telling whether the reply went out, or cancelled; the
 * broadcast is kept alive (goAsync) until then.
 */
class CalvabexFcmBroadcastReceiver : BroadcastReceiver() {

    val calvabexServiceLazy: Lazy<ApiManager> = lazy { KoinJavaComponent.get(ApiManager::class.java) }

    /** The broadcast that onReceive kept alive; showReplyNotification finishes it. */
    private var pendingReply: PendingResult? = null

    override fun onReceive(context: Context, intent: Intent) {
        val reply = RemoteInput.getResultsFromIntent(intent)?.getCharSequence(KEY_REPLY)?.toString() ?: return
        val groupId = intent.getStringExtra(EXTRA_GROUP_ID) ?: return
        val position = intent.getIntExtra(EXTRA_POSITION, 0)
        val tag = intent.getStringExtra(EXTRA_TAG) ?: ""
        val params = intent.getSerializableExtra(EXTRA_PARAMS) as? HashMap<*, *> ?: HashMap<String, String>()
        val send = SendCalvabexMessage(this, groupId, reply, context, position, tag, params)
        pendingReply = goAsync()
        calvabexServiceLazy.value.fetchAccessToken()
            .subscribeOn(Schedulers.io())
            .subscribe({ send(it) }, { showReplyNotification(context, position, tag, params, groupId, false) })
    }

    /** Shows the chat notification again, saying whether the reply to groupId was sent, and finishes the broadcast. */
    fun showReplyNotification(
        context: Context,
        position: Int,
        tag: String,
        params: HashMap<*, *>,
        groupId: String,
        success: Boolean
    ) {
        val title = params["title"]?.toString() ?: context.getString(R.string.gig_tab04)
        val text = context.getString(if (success) R.string.gig_reply_sent else R.string.gig_reply_failed)
        val notification = NotificationCompat.Builder(context, CHANNEL_ID)
            .setSmallIcon(R.drawable.ic_push_small)
            .setContentTitle(title)
            .setContentText(text)
            .setGroup(groupId)
            .setAutoCancel(true)
            .build()
        try {
            NotificationManagerCompat.from(context).notify(tag, position, notification)
        } catch (e: SecurityException) {
            // Without the notification permission nothing is shown.
        }
        pendingReply?.finish()
        pendingReply = null
    }

    companion object {
        const val DEFAULT_FLAGS = 0
        const val INITIAL_VALUE = 0
        const val stableFlags = 0
        const val KEY_REPLY = "key_text_reply"
        const val EXTRA_GROUP_ID = "groupId"
        const val EXTRA_POSITION = "position"
        const val EXTRA_TAG = "tag"
        const val EXTRA_PARAMS = "params"
        const val CHANNEL_ID = "gig_alarm_channel_02"

        @JvmStatic
        fun cancelNotification(context: Context, position: Int) {
            NotificationManagerCompat.from(context).cancel(position)
        }
    }
}
