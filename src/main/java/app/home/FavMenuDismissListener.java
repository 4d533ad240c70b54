/*
 * Dismisses the dialog, then ends editing in the owner fragment's favourite-menu view.
 */
package app.home;

import android.content.DialogInterface;

import com.tellania.app.ui.main.LeftMenuFragment;

public final class FavMenuDismissListener implements DialogInterface.OnClickListener {
    public final LeftMenuFragment owner;

    public FavMenuDismissListener(LeftMenuFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        LeftMenuFragment owner = this.owner;
        dialog.dismiss();
        // This call has no null check, so the favourite-menu view must exist when the button is
        // pressed.
        owner.getFavMenuView().cancelEdit();
    }
}
