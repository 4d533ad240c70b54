/*
 * Wraps RxJava's SingleObserveOn so it can be used as a t_2. The operator is built once from
 * source and scheduler, and each subscription is handed to it.
 */
package q00;

import b00.t_2;
import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;
import io.reactivex.rxjava3.internal.operators.single.SingleObserveOn;

/** Stand-in for RxJava 3's SingleObserveOn: the source's result delivered on scheduler. */
public final class ObserveOnSingle<T> extends t_2<T> {
    final SingleObserveOn<T> observeOn;

    public ObserveOnSingle(SingleSource<T> source, Scheduler scheduler) {
        this.observeOn = new SingleObserveOn<>(source, scheduler);
    }

    @Override
    protected void subscribeActual(SingleObserver<? super T> observer) {
        // Each subscriber gets its own subscription to source, with the success or error delivered
        // on scheduler.
        observeOn.subscribe(observer);
    }
}
