/*
 * Completion callback that LaunchPrimaryAction attaches to the job running VelveFenSheetEffect,
 * sharing that job's Connection as its sheet state.
 */
package app.velvefen;

import androidx.compose.material3.SheetState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CompletionHandlerB implements Function1 {
    public final Function0 $onDismiss;
    public final Function0 $onPrimary;
    public final SheetState $scope;

    public CompletionHandlerB(SheetState connection, Function0 onPrimary, Function0 onDismiss) {
        this.$scope = connection;
        this.$onPrimary = onPrimary;
        this.$onDismiss = onDismiss;
    }

    @Override
    public final Object invoke(Object obj) {
        // While the sheet is still visible, nothing runs; otherwise onPrimary is called before onDismiss.
        if (!this.$scope.isVisible()) {
            this.$onPrimary.invoke();
            this.$onDismiss.invoke();
        }
        return Unit.INSTANCE;
    }
}
