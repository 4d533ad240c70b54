/*
 * One-argument function that either hands the incoming value, together with boundArg, to a static
 * TnkEmbedAdList call, or pushes it into a ValueSink held in boundArg.
 */
package app.dispatch;

import app.runtime.ValueSink;

import com.tnkfactory.ad.basic.TnkEmbedAdList;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class BooleanConsumer implements Function1 {

    /**
     * 0 takes the static call. Any other value feeds the sink.
     */
    public final int switchCase;

    public final Object boundArg;

    public BooleanConsumer(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke(Object value) {
        switch (switchCase) {
            case 0: return TnkEmbedAdList.a((TnkEmbedAdList) boundArg, (Boolean) value);
            case 1:
            // The sink branch passes the raw value without casting, so any type reaches it, and it
            // returns Unit. Case 0, by contrast, casts value to Boolean and throws
            // ClassCastException for other types.
            default: {
                ((ValueSink) boundArg).accept(value);
                return Unit.INSTANCE;
            }
        }
    }
}
