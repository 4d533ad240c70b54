/*
 * A no-argument function that may start work in the given scope and keeps the result in a shared
 * MutableState. It wraps block and timeoutMillis in a DebouncedClickHandler and passes it with
 * scope to CoroutineLauncher.b. The returned object is stored in state, but only when state holds
 * null or its current value's f() returns true.
 */
package app.state;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import q40.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import q40.s1_2;

public final class DeferredStarter implements Function0 {
    public final CoroutineScope scope;
    public final MutableState state;
    public final Function0 block;
    public final long timeoutMillis;

    public DeferredStarter(CoroutineScope scope, MutableState state, Function0 block, long timeoutMillis) {
        this.scope = scope;
        this.state = state;
        this.block = block;
        this.timeoutMillis = timeoutMillis;
    }

    @Override
    public final Object invoke() {
        // state가 null이거나 이전 Job이 끝났으면 새로 시작
        s1_2 existingJob = (s1_2) state.getValue();
        // The state value is cast to s1_2, so state must hold null or an s1_2; any other value
        // throws ClassCastException.
        if (existingJob == null || existingJob.f()) {
            DebouncedClickHandler debouncedStarter = new DebouncedClickHandler(block, timeoutMillis, null);
            Object launchedJob = CoroutineLauncher.b(
                    scope,
                    null,
                    debouncedStarter,
                    3
            );
            state.setValue(launchedJob);
        }

        // Unit is returned in every case, so a caller cannot tell whether a new launch took place.
        return Unit.INSTANCE;
    }
}
