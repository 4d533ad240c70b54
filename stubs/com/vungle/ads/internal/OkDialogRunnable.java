// Stand-in for the Vungle SDK internal runnable that the laboratory's disclaimer chain posts
// (UiThreadOkCallback): shows the translated title and message with one OK button.
package com.vungle.ads.internal;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public final class OkDialogRunnable implements Runnable {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String okLabel;

    public OkDialogRunnable(Activity activity, String title, String message, String okLabel) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.okLabel = okLabel;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(okLabel, null).show();
    }
}
