/*
 * JavaScript bridge that saves a base64 data URL from the page as a file in the public Downloads
 * folder, then posts a notification that opens the file and shows a toast. The static mimeType is
 * shared by every instance and is only read here, so it must already hold the blob's type when the
 * page calls getBase64FromBlobData. It supplies both the file extension and the prefix that is
 * removed before decoding.
 */
package app.web;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.MimeTypeMap;
import android.widget.Toast;

import androidx.core.content.FileProvider;

import com.tellania.app.R;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DateFormat;
import java.util.Date;
import java.util.regex.Pattern;

public final class WebDownloadBridge {
    public static String mimeType;
    public final Context context;

    public WebDownloadBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void getBase64FromBlobData(String base64Data) throws IOException {
        Context context = this.context;
        // The name comes from the locale-formatted current date and time: the first comma-space
        // becomes an underscore, the remaining spaces become underscores and colons become
        // hyphens.
        String fileName = DateFormat.getDateTimeInstance().format(new Date()).replaceFirst(", ", "_").replaceAll(" ", "_")
                .replaceAll(":", "-");
        Log.d("fileMimeType ====> ", mimeType);
        String extension = MimeTypeMap.getSingleton().getExtensionFromMimeType(mimeType);
        File file = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS) + "/" + fileName
                + "_." + extension);
        // The MIME type is quoted so characters such as '+' match literally in the data URL prefix.
        byte[] decode = Base64.decode(base64Data.replaceFirst("^data:" + Pattern.quote(String.valueOf(mimeType)) + ";base64,", ""), 0);
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            fileOutputStream.write(decode);
            fileOutputStream.flush();
            fileOutputStream.close();
        } catch (Exception e) {
            Toast.makeText(context, context.getResources().getString(R.string.fail_file_download), 0).show();
            e.printStackTrace();
        }
        // The notification is built only when the file exists after the write.
        if (file.exists()) {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            // The authority is the package name plus .provider, which must match a FileProvider
            // declared for the app, or getUriForFile throws.
            Uri uri = FileProvider.getUriForFile(context, context.getApplicationContext().getPackageName() + ".provider", file);
            intent.setDataAndType(uri, MimeTypeMap.getSingleton().getMimeTypeFromExtension(mimeType));
            intent.addFlags(1);
            // 3456 is both the PendingIntent request code and the notification id, so a later
            // download replaces the earlier notification.
            PendingIntent activity = PendingIntent.getActivity(context, 3456, intent, 201326592);
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            NotificationChannel channel = new NotificationChannel("TELLANIA", "name", 2);
            CharSequence successFileDownload = context.getResources().getString(R.string.success_file_download);
            CharSequence lastPathSegment = uri.getLastPathSegment();
            int icon = R.drawable.ic_push_small;
            Notification notification = new Notification.Builder(context, "TELLANIA").setContentText(successFileDownload).setContentTitle(lastPathSegment).setContentIntent(activity).setChannelId("TELLANIA").setSmallIcon(icon).build();
            // The channel is created just before notify, and both steps are skipped when no
            // NotificationManager is returned.
            if (notificationManager != null) {
                notificationManager.createNotificationChannel(channel);
                notificationManager.notify(3456, notification);
            }
        }
        Toast.makeText(context, context.getResources().getString(R.string.success_file_download), 0).show();
    }

}
