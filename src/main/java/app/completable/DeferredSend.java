/*
 * Nothing runs until the Completable is subscribed.
 */
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.internal.operators.completable.CompletableFromCallable;

import java.util.concurrent.Callable;

/** RxJava 3's Completable.fromCallable under the name the STOMP client uses: runs task on subscribe. */
public final class DeferredSend extends Completable {
    public final Callable<?> task;

    public DeferredSend(Callable<?> task) {
        this.task = task;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets a fresh operator, so the task runs again on every subscription; an
        // exception from the task arrives as onError, and its return value is discarded.
        new CompletableFromCallable(task).subscribe(observer);
    }
}
