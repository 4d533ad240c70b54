/*
 * Completion callback that LaunchSecondaryAction attaches to the job running VelveFenEffect; the
 * sheet state it holds is the same Connection that effect was given.
 */
package app.velvefen;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompletionHandlerA implements Function1 {
    public final Function0 $onPrimary;
    public final Function0 $onSecondary;
    public final SheetState $scope;

    public CompletionHandlerA(SheetState connection, Function0 onPrimary, Function0 onSecondary) {
        this.$scope = connection;
        this.$onPrimary = onPrimary;
        this.$onSecondary = onSecondary;
    }

    @Override
    public final Object invoke(Object obj) {
        // While the sheet is still visible, neither callback runs; otherwise onPrimary always precedes onSecondary.
        if (!this.$scope.isVisible()) {
            this.$onPrimary.invoke();
            this.$onSecondary.invoke();
        }
        return Unit.INSTANCE;
    }
}
