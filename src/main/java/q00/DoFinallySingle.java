/*
 * Wraps RxJava's SingleDoFinally so it can be used as a t_2. The operator is built once from
 * source and action, and each subscription is handed to it.
 */
package q00;

import b00.t_2;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.internal.operators.single.SingleDoFinally;

/** Stand-in for RxJava 3's SingleDoFinally: action runs once the source has ended or was disposed. */
public final class DoFinallySingle<T> extends t_2<T> {
    final SingleDoFinally<T> doFinally;

    public DoFinallySingle(SingleSource<T> source, Action action) {
        this.doFinally = new SingleDoFinally<>(source, action);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber subscribes the shared operator, which subscribes source afresh, so the
        // action runs once per subscription.
        doFinally.subscribe(observer);
    }
}
