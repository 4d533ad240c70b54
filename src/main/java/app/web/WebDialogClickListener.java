/*
 * Button handler chosen by kind: 0 dismisses the dialog and finishes the context if it is a
 * BaseWebActivity, while any other kind hands the dialog to ActCommonWebView.onCloseConfirmed.
 */
package app.web;

import android.content.Context;
import android.content.DialogInterface;

import com.tellania.app.ui.common.ActCommonWebView;

import app.ui.base.BaseWebActivity;

public final class WebDialogClickListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Context context;
    public WebDialogClickListener(Context context, int kind) { this.kind = kind; this.context = context; }
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        switch (kind) {
            case 0:
                dialogInterface.dismiss();
                Context context = this.context;
                if (context instanceof BaseWebActivity) {
                    ((BaseWebActivity) context).finish();
                }
                break;
            // This path does not dismiss here; it casts context to ActCommonWebView, which throws
            // if the context is any other type.
            default: ActCommonWebView.onCloseConfirmed((ActCommonWebView) this.context, dialogInterface); break;
        }
    }
}
