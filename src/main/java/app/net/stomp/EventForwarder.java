package app.net.stomp;

import emitter.EventBus;
import forward.ForwardFunction;
import functional.ResultCallback;
import app.frames.ParsedMessage;

/**
 * Kind 0 pushes a ParsedMessage to the EventBus. Every other kind goes to ForwardFunction.
 * Delegate must match the kind.
 */
public final class EventForwarder implements ResultCallback {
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
                ((EventBus) delegate).onNext((ParsedMessage) t);
                break;
            case 1:
            default:
                ((ForwardFunction) delegate).invoke(t);
                break;
        }
    }
}
