/*
 * Runnable with two actions chosen by kind: kind 0 passes an of0 argument to a vb_2.b_2 target,
 * and every other kind makes a View clickable again for the chat room activity.
 */
package app.bridge3;

import android.view.View;

import com.tellania.app.ui.calvabex.ActCalvabexChatRoom;
import com.naver.ads.internal.video.of0;
import com.naver.ads.internal.video.vb_2;

import app.ui.base.BaseWebActivity;

public final class ListenerDispatchRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object argument;

    public ListenerDispatchRunnable(int i, Object obj, Object obj2) {
        this.kind = i;
        this.target = obj;
        this.argument = obj2;
    }

    @Override
    public final void run() {


        switch (this.kind) {
            case 0:
                ((vb_2.b_2) target).a((of0) argument);
                break;
            default:
                // The target must be the chat room activity and the argument a View, or the casts
                // throw ClassCastException.
                BaseWebActivity activity = (ActCalvabexChatRoom) target;
                View view = (View) argument;

                // The view is skipped when the activity is no longer alive, so the views of a
                // screen that has been taken down are not touched.
                if (activity.isActivityAlive()) {
                    view.setClickable(true);
                    break;
                }

                break;
        }

    }
}
