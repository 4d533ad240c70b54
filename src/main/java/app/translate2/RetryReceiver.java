/*
 * Broadcast receiver that, for any intent, posts the downloader's handleDownloadEvent onto
 * TaskRunner's handler. The handling therefore runs on that handler's thread rather than inside
 * onReceive, and the intent's contents are ignored.
 */
package app.translate2;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;

import mlcommon.TaskRunner;

public final class RetryReceiver extends BroadcastReceiver {
    public final FilterSalarySection downloader;

    public RetryReceiver(FilterSalarySection filterSalarySection) {
        this.downloader = filterSalarySection;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Handler handler = TaskRunner.getInstance().handler;
        FilterSalarySection downloader = this.downloader;
        handler.post(() -> downloader.handleDownloadEvent());
    }
}
