/*
 * A one-argument callback. Kind 0 ignores its argument and ends the login execution with true, 1
 * and 28, while any other kind writes the argument, cast to Boolean, into a MutableState.
 */
package app.ui.callbacks2;

import com.tellania.app.ui.login.ActLoginExecution;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class LoginErrorOrValueAction implements Function1 {
    public final int kind;
    public final Object target;

    public LoginErrorOrValueAction(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 0:
                ActLoginExecution.finishExecution((ActLoginExecution) target, true, 1, null, 28);
                return Unit.INSTANCE;
            default:
                ((MutableState) target).setValue((Boolean) value);
                return Unit.INSTANCE;
        }
    }
}
