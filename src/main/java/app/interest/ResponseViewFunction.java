/*
 * Callback that ignores its argument and reports agreement by calling the dialog fragment's
 * onAgreeResult with the captured view and true.
 */
package app.interest;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ResponseViewFunction implements Function1 {
    public final MapAgreeDialogFragment owner;
    public final View view;

    public ResponseViewFunction(MapAgreeDialogFragment owner, View view) {
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final Object invoke(Object p) {
        owner.onAgreeResult(view, true);
        return Unit.INSTANCE;
    }
}
