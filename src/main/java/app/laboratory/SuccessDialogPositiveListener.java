/*
 * Positive-button handler for the success dialog built in SuccessDialogRunnable: it dismisses the
 * dialog, then restarts the app through Navigator with the laboratory activity as context.
 */
package app.laboratory;

import android.content.DialogInterface;

import com.tellania.app.ui.laboratory.LaboratoryActivity;

import app.navigation2.Navigator;

public final class SuccessDialogPositiveListener implements DialogInterface.OnClickListener {
    public final LaboratoryActivity activity;
    public SuccessDialogPositiveListener(LaboratoryActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        Navigator.restartApp(this.activity);
    }
}
