/*
 * Runnable that shows a two-button success dialog on the laboratory activity, using the title,
 * message and button labels fixed at construction; the positive button restarts the app and the
 * negative one only closes the dialog.
 */
package app.laboratory;

import androidx.appcompat.app.AlertDialog;

import com.tellania.app.ui.laboratory.LaboratoryActivity;

import app.util.Logger2;

public final class SuccessDialogRunnable implements Runnable {
    public final LaboratoryActivity activity;
    public final String title;
    public final String message;
    public final String positiveLabel;
    public final String negativeLabel;
    public SuccessDialogRunnable(LaboratoryActivity activity, String title, String message, String positiveLabel, String negativeLabel) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.positiveLabel = positiveLabel;
        this.negativeLabel = negativeLabel;
    }
    @Override
    public final void run() {
        LaboratoryActivity activity = this.activity;
        // A dialog needs a live activity window, so nothing is shown once the activity is
        // finishing or destroyed.
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            try {
                new AlertDialog.Builder(activity).setTitle(this.title).setMessage(this.message)
                        .setPositiveButton(this.positiveLabel, new SuccessDialogPositiveListener(activity))
                        .setNegativeButton(this.negativeLabel, new SuccessDialogNegativeListener()).show();
            } catch (Exception e) {
                // Any failure while building or showing the dialog is logged, not rethrown, so
                // whoever posted this runnable is not affected.
                Logger2.error("Error showing success dialog: " + e.getMessage());
            }
        }
    }
}
