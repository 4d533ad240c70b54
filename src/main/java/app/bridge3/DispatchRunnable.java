/*
 * Runnable whose action is chosen by kind: kind 0 passes target and argument to a static helper,
 * kind 1 hands an hf0 argument to a vb_2.b_2 target, and any other kind makes a view clickable
 * again.
 */
package app.bridge3;

import android.view.View;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;
import com.naver.ads.internal.video.fe_2;
import com.naver.ads.internal.video.hf0;
import com.naver.ads.internal.video.vb_2;
import com.naver.ads.internal.video.z5_2;

import app.ui.base.BaseWebActivity;

public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public DispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override // java.lang.Runnable
    public final void run() {

        switch (this.kind) {
            case 0:
                fe_2.a((z5_2.d_2) target, (z5_2.a_2) argument);
                break;
            case 1:
                ((vb_2.b_2) target).b((hf0) argument);
                break;
            default:
                // In this branch the target must be the chat room activity and the argument a
                // View; clicks are restored only while the activity is still alive, so a screen
                // that is already gone is left untouched.
                BaseWebActivity activity = (ActCalvabexChatRoom) target;
                View view = (View) argument;

                if (activity.isActivityAlive()) {
                    view.setClickable(true);
                    break;
                }

                break;
        }

    }
}
