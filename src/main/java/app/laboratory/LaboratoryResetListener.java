/*
 * Reset-button handler for the laboratory screen that closes the dialog and may then turn lab
 * translation off and reload the lab data through the activity's view model.
 */
package app.laboratory;

import android.content.DialogInterface;

import com.tellania.app.ui.laboratory.LaboratoryActivity;
import com.tellania.app.ui.laboratory.LaboratoryViewModel;

import app.translate.WebViewTranslator;

public final class LaboratoryResetListener implements DialogInterface.OnClickListener {
    public final LaboratoryActivity activity;
    public LaboratoryResetListener(LaboratoryActivity activity) { this.activity = activity; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
        // The reset runs only when no translation language is selected; with a language set, the
        // click just closes the dialog.
        if (WebViewTranslator.INSTANCE.getSelectedLanguage().length() == 0) {
            WebViewTranslator.INSTANCE.setLabTranslateEnabled(false);
            ((LaboratoryViewModel) this.activity.getViewModel()).loadLabData();
        }
    }
}
