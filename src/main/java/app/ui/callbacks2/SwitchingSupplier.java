/*
 * Chooses among five deferred actions by kind: ending a login execution, compiling a filter's
 * regex, two static forwards, or running another Function0. Kind 0 and the default return Unit.
 */
package app.ui.callbacks2;

import app.navigation.SearchFilter;
import com.tellania.app.ui.login.ActLoginExecution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.text.Regex;
import kotlin.text.RegexOption;

public final class SwitchingSupplier implements Function0 {
    public final int kind;
    public final Object target;

    public SwitchingSupplier(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ActLoginExecution.finishExecution((ActLoginExecution) target, false, -1, null, 28);
                return Unit.INSTANCE;
            case 1:
                {
                    String pattern = ((SearchFilter) target).regexPattern;
                    // A null pattern yields null, and a fresh Regex is compiled on every invoke
                    // because nothing caches it.
                    return pattern != null ? new Regex(pattern, RegexOption.IGNORE_CASE) : null;
                }
            case 2:
                return com.braze.dispatch.f_2.c((com.braze.dispatch.f_2) target);
            case 3:
                return com.braze.events.EventMessenger.c((Class) target);
            default:
                ((Function0) target).invoke();
                return Unit.INSTANCE;
        }
    }
}
