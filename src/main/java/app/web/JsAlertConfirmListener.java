/*
 * Confirm-button handler for a JavaScript alert: it closes the dialog if non-null, clears it on
 * AppWebChromeClient, and confirms the JsResult, which releases the waiting page script.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsAlertConfirmListener implements DialogInterface.OnClickListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsAlertConfirmListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.confirm();
    }
}
