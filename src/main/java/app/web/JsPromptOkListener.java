/*
 * Button handler that closes the dialog if present, clears AppWebChromeClient's stored dialog, and
 * confirms the JsResult so the page's pending call resolves as accepted.
 */
package app.web;

import android.content.DialogInterface;
import android.webkit.JsResult;

public final class JsPromptOkListener implements DialogInterface.OnClickListener {
    public final AppWebChromeClient handler;
    public final JsResult result;
    public JsPromptOkListener(AppWebChromeClient handler, JsResult result) { this.handler = handler; this.result = result; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (dialogInterface != null) {
            dialogInterface.dismiss();
        }
        this.handler.setAlertDialog(null);
        this.result.confirm();
    }
}
