/*
 * Groups three small callbacks: a predicate that passes only Boolean true, a transition listener
 * that applies the given state to the transition and ignores the flag, and a dispatch handler that
 * only casts and null-checks its StompConnection.
 */
package app.net.stomp;

import stomp.StompConnection;
import dispatch.Dispatch;
import app.functions.Predicate;
import app.view.compat.Transition;

public final class TransitionNotifier
        implements Predicate, Dispatch.Handler2, Transition.TransitionListener {
    @Override public boolean test(Object obj) { return ((Boolean) obj).booleanValue(); }

    @Override
    public void onTransition(Transition.TransitionState transitionState, Transition transition, boolean flag) {
        transitionState.apply(transition);
    }

    @Override public void invoke(Object p) { ((StompConnection) p).getClass(); }
}
