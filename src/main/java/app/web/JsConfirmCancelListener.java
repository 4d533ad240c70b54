/*
 * Button handler that closes the dialog when present, clears AppWebChromeClient's stored dialog,
 * then cancels the JsResult so the page receives a negative answer.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsConfirmCancelListener implements DialogInterface.OnClickListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsConfirmCancelListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.cancel();
    }
}
