/*
 * Positive-button handler: it dismisses a non-null dialog, forgets it on AppWebChromeClient, and
 * confirms the JsResult so the page's script continues with an acceptance.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsDialogOkListener implements DialogInterface.OnClickListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsDialogOkListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.confirm();
    }
}
