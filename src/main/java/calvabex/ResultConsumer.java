/*
 * Rx consumer that forwards each value to the stored function, cast to a type chosen by kind.
 */
package calvabex;

import app.ui.screen.SwitchCallback2;

import kotlin.jvm.functions.Function1;

public final class ResultConsumer implements g00.RxConsumer {
    public final int kind;
    public final Function1 function;

    public ResultConsumer(int kind, Function1 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final void accept(Object data) {
        // Kind 0 expects a MsaGeneralService, and every other kind expects a SwitchCallback2. A
        // function of the other type throws ClassCastException on accept.
        switch (this.kind) {
            case 0:
                ((MsaGeneralService) this.function).invoke(data);
                return;
            default:
                ((SwitchCallback2) this.function).invoke(data);
                return;
        }
    }
}
