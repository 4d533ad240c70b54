/*
 * Launches VelveFenSheetEffect in the captured coroutine scope, handing it the Connection, and
 * registers a CompletionHandlerB on the resulting job. When that job ends for any reason and the
 * Connection reports the sheet as not visible, $onPrimary runs and then $onDismiss.
 */
package app.velvefen;

import app.compose.lambdas.Connection;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Starts VelveFenSheetEffect on the given scope and attaches a completion check to the job
 * it returns.
 */
public final class LaunchPrimaryAction implements Function0 {
    public final Function0 $onDismiss;
    public final Function0 $onPrimary;
    public final Connection $scope;
    public final CoroutineScope $state;

    public LaunchPrimaryAction(CoroutineScope coroutineScope, Connection connection, Function0 function0, Function0 function02) {
        this.$state = coroutineScope;
        this.$scope = connection;
        this.$onPrimary = function0;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke() {
        // $state holds the coroutine scope and $scope holds the Connection. The same Connection
        // goes to both the effect and the handler.
        CoroutineScope connection = this.$state;
        Connection connection2 = this.$scope;
        Function0 function0 = this.$onPrimary;
        CoroutineLauncher.launch(connection, null, new VelveFenSheetEffect(connection2, null), 3).invokeOnCompletion(new CompletionHandlerB(connection2, function0, this.$onDismiss));
        return Unit.INSTANCE;
    }
}
