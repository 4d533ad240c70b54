/*
 * A Function0 that switches on mode to decide what type its single stored target has and what is
 * done with it.
 */
package app.callback2;

import androidx.core.app.NotificationManagerCompat;

import app.dismiss.FavMenuAdapter;

import com.braze.push.BrazePushReceiver;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.navigation2.Navigator;

public final class PushAction implements Function0 {
    public final int mode;
    public final Object target;

    public PushAction(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            // Mode 0 hands a fresh InAppAction in mode 0 to the target function, so the receiver
            // decides when the idInputClose event is tracked.
            case 0:
                Function1 next = (Function1) this.target;
                InAppAction closeAction = new InAppAction(0);
                next.invoke(closeAction);
                return Unit.INSTANCE;
            // Modes 1 and 2 return the result of a Braze call on the target cast to the type that
            // call takes.
            case 1:
                return BrazePushReceiver.Companion.d((NotificationManagerCompat)this.target);
            case 2:
                return com.braze.storage.e0_2.b((com.braze.models.response.m_2)this.target);
            default:
                Object value = this.target;
                // Only the adapter's context is read here.
                FavMenuAdapter adapter = (FavMenuAdapter)value;
                // Any mode above 2 starts navigation from the adapter's context.
                // Navigator.start with every optional argument defaulted: the login screen.
                Navigator.openLogin(adapter.getMContext(), false, 0, false, null, "", false);
                return Unit.INSTANCE;
        }
    }
}
