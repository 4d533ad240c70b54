/*
 * Click listener whose kind chooses the action. Kind 0 forwards the view to a MediaAdView helper.
 * Any other value treats the target as the login screen and closes its captcha popup if one
 * exists.
 */
package ads.widget;

import android.view.KeyEvent;
import android.view.View;

import com.tellania.app.ui.login.ActLogin;
import com.kakao.adfit.ads.media.MediaAdView;

public final class DismissClickListener implements View.OnClickListener {
    public final int kind;

    public final KeyEvent.Callback target;

    public DismissClickListener(KeyEvent.Callback target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0:// kakao
                MediaAdView.j((MediaAdView) target, v);
                break;
            default:// 로그인 화면
                // For every kind but 0 the target must be an ActLogin, otherwise this cast throws
                // ClassCastException.
                final ActLogin act = (ActLogin) target;
                // popup을 종료한다.
                if (act.captchaPopup != null) {
                    act.captchaPopup.dismiss();
                }
                break;
        }
    }
}
