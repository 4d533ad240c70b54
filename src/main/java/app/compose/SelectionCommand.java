/*
 * Zero-argument command whose behavior is fixed by which constructor ran. The coroutine
 * constructor makes a menu action that launches its suspend block in the scope when invoked and
 * returns at once. The data-holder constructor makes a supplier that asks the holder for the
 * bounds of the item returned by the wrapped function and rounds them to a packed integer size.
 */
package app.compose;

import continuations.SuspendLambda;

import coordinates.ListItem;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;
import coroutines.LaunchStart;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import lang.FunctionDelegate;

import menustate.ContextMenuDataHolder;

import units.IntSize;
import units.SizeConverter;

public final class SelectionCommand implements Function0 {
    public final int kind;
    public final Object scope;
    public final FunctionDelegate block;

    public SelectionCommand(CoroutineScope coroutineScope, Function1 function1) {
        this.kind = 0;
        this.scope = coroutineScope;
        // The Function1 must be a SuspendLambda, or construction throws ClassCastException.
        this.block = (SuspendLambda) function1;
    }

    public SelectionCommand(ContextMenuDataHolder dataHolder, Function0 function0) {
        this.kind = 1;
        this.scope = dataHolder;
        this.block = (FunctionDelegate) function0;
    }

    @Override
    public final Object invoke() {
        int currentKind = this.kind;
        FunctionDelegate functionDelegate = this.block;
        Object target = this.scope;
        switch (currentKind) {
            case 0:
                CoroutineScope coroutineScope = (CoroutineScope) target;
                SuspendLambda suspendLambda = (SuspendLambda) functionDelegate;
                LaunchStart start = LaunchStart.DEFAULT;
                // invoke does not wait for the launched block, so cut, copy or paste completes
                // after it returns Unit.
                CoroutineLauncher.launch(coroutineScope, null, new SuspendBlockRunner((Function1) suspendLambda, null), 1);
                return Unit.INSTANCE;
            default:
                // The wrapped function is called on each invoke, so the bounds reflect whatever
                // item it returns at that moment.
                long packed = SizeConverter.roundToPacked(((ContextMenuDataHolder) target).boundsOf((ListItem) ((Function0) functionDelegate).invoke()));
                return new IntSize(packed);
        }
    }
}
