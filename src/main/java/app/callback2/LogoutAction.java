/*
 * Handles a back action: sends an analytics event chosen by the flag, dismisses the
 * JoinViewModel's alert dialog, then runs the next callback, in that order.
 */
package app.callback2;


import analytics.GaClickEvent;
import analytics.SignUpStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LogoutAction implements Function0 {

    public final boolean enabled;
    public final JoinViewModel session;
    public final Function0 next;

    public LogoutAction(boolean enabled, JoinViewModel session, Function0 next) {
        this.enabled = enabled;
        this.session = session;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        SignUpStates it = GaClickEvent.FOOTER_SOURCE;
        // True selects nameInputBack, false selects nameSocialBack.
        GaClickEvent eventState = enabled ? SignUpStates.nameInputBack : SignUpStates.nameSocialBack;
        eventState.send();
        session.dismissAlertDialog();
        // The next callback runs last and its result is discarded; Unit is returned.
        next.invoke();
        return Unit.INSTANCE;
    }
}
