/*
 * Dismiss listener that does nothing but write a debug log entry each time the dialog closes.
 */
package app.web;

import android.content.DialogInterface;

import app.util.Logger2;

public final class DismissLogListener implements DialogInterface.OnDismissListener {
    @Override
    public final void onDismiss(DialogInterface dialogInterface) { Logger2.debug("setOnDismissListener"); }
}
