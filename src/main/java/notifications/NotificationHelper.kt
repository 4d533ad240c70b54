/*
 * Creates notification channels and posts notifications that open an image when tapped. Each
 * create method builds a high-importance channel with lights, vibration and public lock-screen
 * visibility from string resources. Each show method first creates the channel it posts to,
 * resolves the image from a file through a FileProvider or else from the given uri, loads it as a
 * 300 by 145 bitmap with Glide, and posts under notification id 989, so a new post replaces the
 * one shown before. Any failure is printed and swallowed.
 */
package notifications

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.net.Uri

import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.FileProvider

import com.tellania.app.R
import com.bumptech.glide.Glide

import java.io.File

import app.ui.base.BaseWebActivity

object NotificationHelper {
    fun createAlarmChannel(context: Context) {
        try {
            // Creating a channel whose id already exists does not reset its settings; only the
            // name can change, so repeated calls keep whatever the user changed.
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The id of the channel.
            val id = context.getString(R.string.alarm_channel_01)
            // The user-visible name of the channel.
            val name= context.getString(R.string.app_name)

            // Create a notification channel
            val mChannel =
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

            // Create channel to show notifications.
            // Configure the notification channel.
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.enableLights(true)
            // Light colour and vibration apply only when the channel is first created; later calls
            // with the same id leave them as they were.
            mChannel.lightColor = Color.GREEN

            mChannel.enableVibration(true)
            // Public visibility shows the full content on a secure lock screen.
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(mChannel)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun createGigAlarmChannel(context: Context) {
        // Its id is the resource that showImageNotification posts to, which is why that method
        // calls this first.
        try {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The id of the channel.
            val id = context.getString(R.string.gig_alarm_channel_01)
            // The user-visible name of the channel.
            val name= context.getString(R.string.calvabex_app_name)

            // Create a notification channel
            val mChannel =
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

            // Create channel to show notifications.
            // Configure the notification channel.
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.enableLights(true)
            mChannel.lightColor = Color.GREEN

            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(mChannel)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //기가챗 푸시를 위한채널 추가
    fun createGigChatChannel(context: Context) {
        // Uses a separate channel id from createGigAlarmChannel, so users can change its sound and
        // importance independently.
        try {
            val mNotificationManager =
                context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager

            // The id of the channel.
            val id = context.getString(R.string.gig_alarm_channel_02)
            // The user-visible name of the channel.
            val name= context.getString(R.string.calvabex_chat_name)
            // Create a notification channel
            val mChannel =
                NotificationChannel(id, name, NotificationManager.IMPORTANCE_HIGH)

            // Create channel to show notifications.
            // Configure the notification channel.
            // Sets the notification light color for notifications posted to this
            // channel, if the device supports this feature.
            mChannel.enableLights(true)
            mChannel.lightColor = Color.GREEN

            mChannel.enableVibration(true)
            mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
            mNotificationManager.createNotificationChannel(mChannel)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    //알림창에 이미지가 포함된 푸시 채널을 표현하기위해 필요한 부분
    fun showImageNotification(
        context: BaseWebActivity,
        title: String,
        contents: String,
        file: File?,
        uri: Uri?,
        isShowImage: Boolean
    ) {
        try {
            // On Android 8 and later a notification posted to a channel that does not exist is not
            // shown, so the channel is created before posting.
            createGigAlarmChannel(
                context
            )
            val openImageIntent = Intent()
            openImageIntent.action = Intent.ACTION_VIEW
            var imageUri: Uri? = null
            if (file != null) {
                // Read and write grants let the viewing app open the content uri; they are added
                // only when a file is given.
                openImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // If the file lies outside the provider's configured paths, getUriForFile throws
                // and the catch skips the whole notification.
                imageUri = FileProvider.getUriForFile(
                    context.applicationContext,
                    "com.tellania.app.provider", file
                )
            }
            // A file wins over uri: uri is used only when no file was given; if both are null the
            // intent carries no data and no image is loaded.
            if (imageUri == null) {
                imageUri = uri
            }
            openImageIntent.setDataAndType(imageUri, "image/*")
            var bitmap: Bitmap? = null
            if (isShowImage && imageUri != null) {
                // submit().get() blocks until the load finishes, and Glide throws if it is called
                // on the main thread, so this method must run on a background thread; a failed
                // load also lands in the catch and nothing is posted.
                bitmap = Glide.with(context).asBitmap().override(
                    300,
                    145
                ).load(imageUri).submit().get()
            }
            // Request code 9009 with FLAG_CANCEL_CURRENT cancels any earlier pending intent with
            // that code, so only the newest tap intent stays valid; FLAG_IMMUTABLE stops the
            // receiver from altering it.
            val pendingIntent = PendingIntent.getActivity(
                context, 9009,
                openImageIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
            )
            val mBuilder = NotificationCompat.Builder(
                context, context.getString(
                    R.string.gig_alarm_channel_01
                )
            )
            mBuilder.setSmallIcon(R.drawable.ic_push_small)
            mBuilder.setContentTitle(title)
            mBuilder.setContentText(contents)
            mBuilder.setAutoCancel(true)
            mBuilder.setContentIntent(pendingIntent)
            mBuilder.setColor(context.getColor(R.color.calvabex_btn_able))
            // Without a bitmap the notification is still posted, as plain title and text with no
            // big picture or ticker.
            if (bitmap != null) {

                //빅픽쳐 스타일 설정하기
                val bigImageStyle = NotificationCompat.BigPictureStyle()
                bigImageStyle.bigPicture(bitmap)
                bigImageStyle.setBigContentTitle(title)
                bigImageStyle.setSummaryText(contents)
                mBuilder.setStyle(bigImageStyle)
                mBuilder.setTicker(contents)
            }
            val notificationManager = NotificationManagerCompat.from(
                context
            )
            // Id 989 is also used by showTickerImageNotification, so either method replaces the
            // other's visible notification.
            notificationManager.notify(989, mBuilder.build())
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }

    fun showTickerImageNotification(
        context: BaseWebActivity,
        title: String,
        contents: String,
        file: File?,
        uri: Uri?
    ) {
        try {
            // Creates alarm_channel_01, the channel this method posts to further down.
            createAlarmChannel(context)
            val mNotificationManager = context.getSystemService(
                Context.NOTIFICATION_SERVICE
            ) as NotificationManager
            val openImageIntent = Intent()
            openImageIntent.action = Intent.ACTION_VIEW
            var imageUri: Uri? = null
            if (file != null) {
                openImageIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                imageUri = FileProvider.getUriForFile(
                    context.applicationContext,
                    "com.tellania.app.provider", file
                )
            }
            if (imageUri == null) {
                imageUri = uri
            }
            // Nothing is posted here when there is no image uri or the bitmap comes back null.
            if (imageUri != null) {
                openImageIntent.setDataAndType(imageUri, "image/*")
                val bitmap: Bitmap? = Glide.with(context).asBitmap().override(
                    300,
                    145
                ).load(imageUri).submit().get()
                if (bitmap != null) {
                    // Request code 989 differs from the 9009 in showImageNotification, so the two
                    // methods' pending intents do not cancel each other.
                    val pendingIntent = PendingIntent.getActivity(
                        context, 989,
                        openImageIntent, PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_CANCEL_CURRENT
                    )
                    val mBuilder = NotificationCompat.Builder(
                        context,
                        context.getString(R.string.alarm_channel_01)
                    )
                    mBuilder.setContentTitle(title)
                    val bigImageStyle = NotificationCompat.BigPictureStyle()
                    bigImageStyle.bigPicture(bitmap)
                    bigImageStyle.setBigContentTitle(title)
                    bigImageStyle.setSummaryText(contents)
                    mBuilder.setStyle(bigImageStyle)
                    mBuilder.setContentText(contents)
                    // The large icon is decoded from the push drawable on every call, separate
                    // from the small status-bar icon set below.
                    mBuilder.setLargeIcon(
                        BitmapFactory.decodeResource(
                            context.getResources(), R.drawable.ic_push
                        )
                    )
                    mBuilder.setSmallIcon(R.drawable.ic_push_small)
                    mBuilder.setAutoCancel(true)
                    mBuilder.setTicker(contents)
                    mBuilder.setColor(context.getColor(R.color.colorAccent))
                    mBuilder.setContentIntent(pendingIntent)
                    mNotificationManager.notify(989, mBuilder.build())
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
}
