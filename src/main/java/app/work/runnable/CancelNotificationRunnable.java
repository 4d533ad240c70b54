/*
 * Task that, when run, cancels the notification with the stored id through the foreground
 * service's mNotificationManager.
 */
package app.work.runnable;

import androidx.work.impl.foreground.SystemForegroundService;

public final class CancelNotificationRunnable implements Runnable {
    /**
     * Must match the id the notification was posted under, or nothing is cancelled.
     */
    public final int id;
    public final SystemForegroundService service;

    public CancelNotificationRunnable(SystemForegroundService service, int id) {
        this.service = service;
        this.id = id;
    }

    @Override
    public final void run() {
        service.mNotificationManager.cancel(id);
    }
}
