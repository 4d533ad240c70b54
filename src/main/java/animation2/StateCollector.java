/*
 * When invoked, launches BooleanState.Action for the captured state in the captured coroutine
 * scope and returns a new BooleanState.Outcome.
 */
package animation2;

import coroutines.CoroutineLauncher;
import coroutines.CoroutineScope;
import coroutines.CoroutineStart;

import kotlin.jvm.functions.Function1;

import runtime.DialogResult;

public final class StateCollector implements Function1 {
    public final BooleanState state;
    public final CoroutineScope scope;

    public StateCollector(CoroutineScope coroutineScope, BooleanState booleanState) {
        this.state = booleanState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        DialogResult result = (DialogResult) obj;
        BooleanState booleanState = this.state;
        CoroutineStart start = CoroutineStart.DEFAULT;
        // The result of the launch is not kept, and the Outcome is returned right after launching,
        // without waiting for the Action.
        CoroutineLauncher.launch(this.scope, null, new BooleanState.Action(booleanState, null), 1);
        return new BooleanState.Outcome();
    }
}
