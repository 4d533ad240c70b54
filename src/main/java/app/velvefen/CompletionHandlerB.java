package app.velvefen;

import app.compose.lambdas.Connection;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Completion check for LaunchPrimaryAction. The completion argument is ignored.
 */
public final class CompletionHandlerB implements Function1 {
    public final Function0 $onDismiss;
    public final Function0 $onPrimary;
    public final Connection $scope;

    public CompletionHandlerB(Connection connection, Function0 function0, Function0 function02) {
        this.$scope = connection;
        this.$onPrimary = function0;
        this.$onDismiss = function02;
    }

    @Override
    public final Object invoke(Object obj) {
        // While connected, nothing runs; otherwise onPrimary is called before onDismiss.
        if (!this.$scope.isConnected()) {
            this.$onPrimary.invoke();
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
