/*
 * Cancel listener that logs, dismisses the dialog when one is passed, clears AppWebChromeClient's
 * dialog reference and cancels the JsResult, so cancelling never leaves the page blocked waiting
 * for an answer.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

import app.util.Logger2;

public final class JsDismissCancelListener implements DialogInterface.OnCancelListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsDismissCancelListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onCancel(DialogInterface dialogInterface) {
        Logger2.debug("dialog_cancel");
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.cancel();
    }
}
