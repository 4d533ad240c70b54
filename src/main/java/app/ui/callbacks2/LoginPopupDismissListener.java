/*
 * Each dismissal fetches the view model again from the ActLogin instance, so it acts on whichever
 * view model the screen holds at that moment, not one captured at construction.
 */
package app.ui.callbacks2;

import android.widget.PopupWindow;

import app.login2.LoginViewModel;
import com.tellania.app.ui.login.ActLogin;

// 팝업이 닫히면 표시 상태를 false로 돌리고 뷰모델에 알린다
public final class LoginPopupDismissListener implements PopupWindow.OnDismissListener {
    public final ActLogin login;

    public LoginPopupDismissListener(ActLogin login) {
        this.login = login;
    }

    @Override
    public final void onDismiss() {
        LoginViewModel viewModel = login.getLoginViewModel();
        viewModel.isDropdownOpen().setValue(Boolean.FALSE);
        viewModel.updateArrowStyle();
    }
}
