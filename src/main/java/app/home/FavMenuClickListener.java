/*
 * Closes the dialog and, when the activity's left menu and its favourite-menu view both exist,
 * ends favourite-menu editing.
 */
package app.home;

import android.content.DialogInterface;

import com.tellania.app.ui.main.ActMain;
import com.tellania.app.ui.main.LeftMenuFragment;
import com.tellania.app.ui.main.custom_view.FavMenuView;

public final class FavMenuClickListener implements DialogInterface.OnClickListener {
    public final ActMain activity;

    public FavMenuClickListener(ActMain activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dia, int which) {
        ActMain activity = this.activity;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        dia.dismiss();
        // The field is read at click time; if either the fragment or its view is null, the press
        // only closes the dialog.
        LeftMenuFragment leftMenuFragment = activity.leftMenuFragment;
        if (leftMenuFragment != null) {
            FavMenuView favMenuView = leftMenuFragment.getFavMenuView();
            if (favMenuView != null) {
                favMenuView.cancelEdit();
            }
        }

    }
}
