/*
 * Routes each accepted value to a delegate picked at construction by kind, letting one RxJava
 * Consumer class feed two kinds of sink.
 */
package app.net.stomp;

import io.reactivex.rxjava3.core.Emitter;
import kotlin.jvm.functions.Function1;
import io.reactivex.rxjava3.functions.Consumer;
import app.frames.ParsedMessage;

public final class EventForwarder implements Consumer {
    public final int kind;
    public final Object delegate;

    public EventForwarder(Object delegate, int kind) {
        this.kind = kind;
        this.delegate = delegate;
    }

    @Override
    public final void accept(Object t) {
        switch (kind) {
            case 0:
                ((Emitter) delegate).onNext((ParsedMessage) t);
                break;
            // Any kind other than 0 ends here, so the delegate must then be a Function1.
            case 1:
            default:
                ((Function1) delegate).invoke(t);
                break;
        }
    }
}
