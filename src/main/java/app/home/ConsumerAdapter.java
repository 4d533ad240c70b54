/*
 * Forwards each Rx value to a stored function whose expected type is fixed by kind: kind 0 treats
 * it as u3_2, any other kind as ExecutionTagCallback.
 */
package app.home;

import animation2.u3_2;
import app.ui.callbacks2.ExecutionTagCallback;

import kotlin.jvm.functions.Function1;

public final class ConsumerAdapter implements g00.RxConsumer {
    public final int kind;
    public final Function1 action;

    public ConsumerAdapter(int kind, Function1 action) {
        this.kind = kind;
        this.action = action;
    }

    @Override
    public final void accept(Object value) {
        switch(kind){
            case 0:
                // A function of the other type here fails with ClassCastException on the first
                // value.
                u3_2 fn = (u3_2) action;
                fn.invoke(value);
                return;
            default:
                ExecutionTagCallback etc = (ExecutionTagCallback) action;
                etc.invoke(value);
                return;
        }


    }

}
