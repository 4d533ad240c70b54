/*
 * On invoke, opens a web popup over the execution's host activity showing the stored message, then
 * finishes the execution with false, -1 and 28, and returns Unit.
 */
package app.ui.callbacks2;

import app.navigation2.Navigator;
import com.tellania.app.ui.login.ActLoginExecution;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginExecutionRequestThunk implements Function0 {
    public final ActLoginExecution execution;
    public final String message;

    public LoginExecutionRequestThunk(ActLoginExecution execution, String message) {
        this.execution = execution;
        this.message = message;
    }

    @Override
    public final Object invoke() {
        ActLoginExecution execution = this.execution;
        // The host activity is fetched before finishExecution runs, and the message is the only
        // argument to the popup that is not a constant.
        Navigator.openWebPopup(execution.getHostActivity(), "", message, null, false, 2, true, false, "", 4005, null, null, null);
        ActLoginExecution.finishExecution(execution, false, -1, null, 28);
        return Unit.INSTANCE;
    }
}
