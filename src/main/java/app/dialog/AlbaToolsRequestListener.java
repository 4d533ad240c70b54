/*
 * Dialog button handler that closes the dialog and opens the login screen with a
 * LoginAfterMoveMenu built from the item's url and title and the stored position. It builds the
 * same menu and openLogin call as OpenAlbaToolsAction, but runs them directly rather than through
 * requestLogoutMsa.
 */
package app.dialog;

import android.content.DialogInterface;

import androidx.fragment.app.FragmentActivity;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;
import app.navigation2.Navigator;
import app.ui.binding.MainBaseBinding;
import com.tellania.app.ui.footer.data.AlbaToolsItem;
import com.tellania.app.ui.main.ActMain;
import home.HomeViewModel;

public final class AlbaToolsRequestListener implements DialogInterface.OnClickListener {
   public final FragmentActivity activity;
   public final int position;
   public final AlbaToolsItem item;

   public AlbaToolsRequestListener(AlbaToolsFragment fragment, FragmentActivity activity, int position, AlbaToolsItem item) {
      this.activity = activity;
      this.position = position;
      this.item = item;
   }

   public final void onClick(DialogInterface dialogInterface, int which) {
      dialogInterface.dismiss();

      FragmentActivity current = this.activity;
      // The footer view model's item count is set to 5 only for ActMain hosts whose view model is
      // non-null. The login call below runs for any activity.
      if (current instanceof ActMain) {
         HomeViewModel viewModel = ((MainBaseBinding)((ActMain)current).getBinding()).footerView.getViewModel();
         if (viewModel != null) {
            viewModel.getItemCount().set(5);
         }
      }

      Integer defaultIndex = -1;
      String url = this.item.getUrl();
      String title = this.item.getTitle();
      int position = this.position;
      LoginAfterMoveMenu menu = new LoginAfterMoveMenu(position, defaultIndex, false, "", url, null, title, null);
      Navigator.openLogin(
         current, true, position, false, new LoginMoveData(menu, null), "", false
      );
   }
}
