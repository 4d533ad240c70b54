/*
 * Wraps one argument and a branch number for deferred use as a no-argument function. The branch
 * fixed at construction decides how arg is cast and which call receives it. One branch runs the
 * wrapped function and returns Unit, and the others return the callee's result.
 */
package app.braze.delegates;

import com.braze.enums.CardKey;
import com.braze.models.inappmessage.IInAppMessage;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import org.json.JSONObject;

/**
 * Runs one of several calls on {@code arg}, picked by {@code selector}.
 */
public final class MessageCallbackFunction implements Function0 {
    /**
     * 0, 1 and 2 pick their cases, and any other value casts arg to JSONObject in the default.
     */
    public final int selector;
    /**
     * It must have the type the chosen branch casts to, or invoke throws ClassCastException.
     */
    public final Object arg;

    public MessageCallbackFunction(Object arg, int selector) {
        this.selector = selector;
        this.arg = arg;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: return BrazeInAppMessageManager.l((IInAppMessage) arg);
            // Runs the wrapped callback and discards its return value, answering Unit instead.
            case 1:Function0 callback = (Function0) arg;
                callback.invoke();
                return Unit.INSTANCE;
            case 2: return com.braze.communication.dust.h_2.a((com.braze.communication.dust.h_2) arg);
            default: return CardKey.Provider.a((JSONObject) arg);
        }
    }
}
