/*
 * Launches VelveFenEffect in the captured coroutine scope with the Connection and registers a
 * CompletionHandlerA on the resulting job. When that job ends for any reason and the Connection
 * reports the sheet as not visible, $onPrimary runs and then $onSecondary.
 */
package app.velvefen;

import app.compose.lambdas.Connection;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Same shape as LaunchPrimaryAction, but starts VelveFenEffect and finishes with
 * onSecondary.
 */
public final class LaunchSecondaryAction implements Function0 {
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final Connection $scope;
    public final CoroutineScope $state;

    public LaunchSecondaryAction(CoroutineScope coroutineScope, Connection connection, Function0 function0, Function0 function02) {
        this.$state = coroutineScope;
        this.$scope = connection;
        this.$onPrimary = function0;
        this.$onSecondary = function02;
    }

    @Override
    public final Object invoke() {
        // $state holds the coroutine scope and $scope the Connection. The visibility check reads
        // the same object the effect received.
        CoroutineScope connection = this.$state;
        Connection connection2 = this.$scope;
        Function0 function0 = this.$onPrimary;
        CoroutineLauncher.launch(connection, null, new VelveFenEffect(connection2, null), 3).invokeOnCompletion(new CompletionHandlerA(connection2, function0, this.$onSecondary));
        return Unit.INSTANCE;
    }
}
