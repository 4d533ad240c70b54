/*
 * Task that, when run, posts the stored notification under the stored id through the foreground
 * service's mNotificationManager.
 */
package app.work.runnable;

import android.app.Notification;

import androidx.work.impl.foreground.SystemForegroundService;

public final class NotifyForegroundRunnable implements Runnable {
    public final int id;
    public final SystemForegroundService service;
    public final Notification notification;

    public NotifyForegroundRunnable(SystemForegroundService service, int id, Notification notification) {
        this.service = service;
        this.id = id;
        this.notification = notification;
    }

    @Override
    public final void run() {
        // Reusing an id replaces the notification already shown under it instead of adding a
        // second one.
        service.mNotificationManager.notify(id, notification);
    }
}
