/*
 * Closes the dialog first, then cancels editing in the owner fragment's favourite-menu view.
 */
package app.home;

import android.content.DialogInterface;

import com.tellania.app.ui.main.LeftMenuFragment;

public final class FavMenuCloseListener implements DialogInterface.OnClickListener {
    public final LeftMenuFragment owner;

    public FavMenuCloseListener(LeftMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LeftMenuFragment owner = this.owner;
        dialog.dismiss();
        // The favourite-menu view is used without a null check, so it must exist when the button
        // is pressed.
        owner.getFavMenuView().cancelEdit();
    }
}
