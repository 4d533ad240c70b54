package app.interest;

import android.content.DialogInterface;

import app.util.Logger2;

// Simple dialog click listener that logs the clicked item index
public final class LogClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int id) {
        int _level = Logger2.DEFAULT_LEVEL;
        // Only logs the item index; the dialog is left open.
        Logger2.printDebug("onClick :: " + id);
    }
}
