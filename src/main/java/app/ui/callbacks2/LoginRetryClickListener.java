/*
 * Handles a dialog click without looking at which button was pressed. requestCode, fixed at
 * construction, is the only value that differs between instances.
 */
package app.ui.callbacks2;

import android.content.DialogInterface;

import app.login.LoginAfterMoveMenu;
import app.login.LoginMoveData;
import app.navigation2.Navigator;
import com.tellania.app.ui.login.ActLoginExecution;

// 다이얼로그를 닫은 뒤 요청 코드를 담은 로그인 이동 정보로 화면을 연다
public final class LoginRetryClickListener implements DialogInterface.OnClickListener {
    public final ActLoginExecution execution;
    public final int requestCode;

    public LoginRetryClickListener(ActLoginExecution execution, int requestCode) {
        this.execution = execution;
        this.requestCode = requestCode;
    }

    @Override
    public final void onClick(DialogInterface di, int which) {
        di.dismiss();
        // The request code is wrapped in a LoginAfterMoveMenu, which is wrapped in turn in a
        // LoginMoveData; every other argument is a constant.
        Navigator.openLogin(execution.getHostActivity(), false, 0, false, new LoginMoveData(new LoginAfterMoveMenu(requestCode, null, true, null, null, null, "", null), null), "", false);
    }
}
