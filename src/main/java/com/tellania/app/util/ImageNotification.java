/*
 * Shows a system notification previewing a captured image file. The image is loaded synchronously
 * through Universal Image Loader and cropped to a wide banner. Tapping the notification opens the
 * file in an image viewer.
 */
package com.tellania.app.util;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import androidx.core.app.NotificationCompat;
import androidx.core.content.ContextCompat;

import com.tellania.app.R;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.assist.QueueProcessingType;
import com.nostra13.universalimageloader.core.process.BitmapProcessor;

import java.io.File;

import kr.co.aldarix.lib.util.ImageUtil;
import kr.co.aldarix.lib.util.SystemUtil;

public class ImageNotification {




    public static void show(final Context context, final File file){
        // The loader is configured and initialised on every call. It uses an MD5-named disk cache
        // of 50 MB and LIFO task order.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(context)
                .threadPriority(Thread.NORM_PRIORITY - 2)
                .denyCacheImageMultipleSizesInMemory()
                .diskCacheFileNameGenerator(new Md5FileNameGenerator())
                .diskCacheSize(50 * 1024 * 1024)
                .tasksProcessingOrder(QueueProcessingType.LIFO)
                .build();

        final ImageLoader imageLoader = ImageLoader.getInstance();
        imageLoader.init(config);

        // ImageScaleType.NONE decodes at full size and leaves all resizing to the post-processor.
        DisplayImageOptions option = new DisplayImageOptions.Builder()
                .imageScaleType(ImageScaleType.NONE)
                .postProcessor(new BitmapProcessor(){
                    @Override
                    public Bitmap process(Bitmap bmp) {
                        // Scales the bitmap to a width of 300 units as converted by
                        // SystemUtil.getConvertPixel, then center-crops it to 300 by 145 units in
                        // the same conversion.
                        return ImageUtil.cropCenterBitmap(ImageUtil.setBitmapResizeWidth(bmp, SystemUtil.getConvertPixel(300f, context)), SystemUtil.getConvertPixel(300f, context),SystemUtil.getConvertPixel(145f, context));
                    }
                })
                .build();

        // loadImageSync blocks the calling thread until the image is decoded. A null result means
        // no notification is posted.
        Bitmap bmp = imageLoader.loadImageSync(Uri.fromFile(file).toString(), option);

        if (bmp != null) {
            NotificationManager mNotificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
            // The same fixed id serves as the notification id and the PendingIntent request code,
            // so each call replaces the previous capture notification.
            int notificationId = 989;
            String title = context.getString(R.string.noti_capture);
            String contents = context.getString(R.string.noti_capture_det);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(Uri.fromFile(file), "image/*");
            PendingIntent contentIntent = PendingIntent.getActivity(context, notificationId, intent, Intent.FLAG_ACTIVITY_NEW_TASK);
            Bitmap bmIcon = BitmapFactory.decodeResource(context.getResources(), R.drawable.ic_launcher);

            NotificationCompat.Builder mBuilder = new NotificationCompat.Builder(context)
                    .setSmallIcon(R.drawable.ic_stat_gcm_w)
                    .setContentTitle(title)
                    .setStyle(new NotificationCompat.BigPictureStyle().bigPicture(bmp).setBigContentTitle(title).setSummaryText(contents))
                    .setContentText(contents)
                    .setLargeIcon(bmIcon)
                    .setAutoCancel(true)
                    .setTicker(contents);

            // The accent color is only set on Lollipop and later.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
                mBuilder.setColor(ContextCompat.getColor(context, R.color.colorAccent));
            }
            mBuilder.setContentIntent(contentIntent);
            mNotificationManager.notify(notificationId, mBuilder.build());

        }
    }
}
