/*
 * Dialog button handler that closes the dialog. Then, only when the host activity is ActMain, it
 * asks that activity through requestLogoutMsa to run an OpenAlbaToolsAction built from the stored
 * position and the item's url and title.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.ui.base.BaseWebActivity;
import com.tellania.app.ui.footer.data.AlbaToolsItem;
import com.tellania.app.ui.main.ActMain;

public final class AlbaToolsApplyListener implements DialogInterface.OnClickListener {
   public final FragmentActivity activity;
   public final int position;
   public final AlbaToolsItem item;

   public AlbaToolsApplyListener(AlbaToolsFragment fragment, FragmentActivity activity, int position, AlbaToolsItem item) {

      this.activity = activity;
      this.position = position;
      this.item = item;
   }

   public final void onClick(DialogInterface dialog, int which) {
      dialog.dismiss();

      String url = this.item.getUrl();
      String title = this.item.getTitle();
      FragmentActivity current = this.activity;
      // For any other activity, the click only dismisses the dialog.
      if (current instanceof ActMain) {
         ((BaseWebActivity) current).requestLogoutMsa(new OpenAlbaToolsAction(current, position, url, title), true, true);
      }
   }
}
