/*
 * Sends the passwordInputBack analytics event, dismisses the JoinViewModel's alert dialog, then
 * runs next, returning Unit.
 */
package app.callback2;


import analytics.GaClickEvent;
import analytics.SignUpStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class SignOutAction implements Function0 {
    public final JoinViewModel session;
    public final Function0 next;

    public SignOutAction(JoinViewModel session, Function0 next) {
        this.session = session;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        SignUpStates it = GaClickEvent.FOOTER_SOURCE;
        SignUpStates.passwordInputBack.send();
        session.dismissAlertDialog();
        // Next runs only after the dismissal call has returned.
        next.invoke();
        return Unit.INSTANCE;
    }
}
