/*
 * Adapts a Function1 to ResultCallback: accept passes each result to the function. The function
 * must be an ActionDispatcher, or the cast throws ClassCastException.
 */
package app.interest;

import kotlin.jvm.functions.Function1;

import app.match.ActionDispatcher;
import app.callback.ResultCallback;

public final class ResultCallbackAdapter implements ResultCallback {
    public final int type;
    public final Function1 function;

    public ResultCallbackAdapter(int type, Function1 function) {
        this.type = type;
        this.function = function;
    }

    @Override
    public final void accept(Object result) {
        // Every type value leads to the same invoke call.
        switch (type) {
            case 0:
                ((ActionDispatcher) function).invoke(result);
                break;
            default:
                ((ActionDispatcher) function).invoke(result);
        }
    }
}
