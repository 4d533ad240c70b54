// Stand-in for the AppLovin SDK internal runnable that the laboratory's single-button chain posts
// (OkButtonCallback): shows the translated title and message with one button; the kind is the
// number of buttons the caller asks for.
package com.applovin.impl.mediation;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

public final class MessageDialogRunnable implements Runnable {
    private final Activity activity;
    private final String title;
    private final String message;
    private final String buttonLabel;
    private final int kind;

    public MessageDialogRunnable(Activity activity, String title, String message, String buttonLabel, int kind) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.buttonLabel = buttonLabel;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (activity.isFinishing()) return;
        new AlertDialog.Builder(activity).setTitle(title).setMessage(message).setPositiveButton(buttonLabel, null).show();
    }
}
