/*
 * Negative-button handler: after dismissing a non-null dialog and clearing the dialog held by
 * AppWebChromeClient, it cancels the JsResult, so the page's script continues with a refusal.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogNegativeListener implements DialogInterface.OnClickListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsDialogNegativeListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.cancel();
    }
}
