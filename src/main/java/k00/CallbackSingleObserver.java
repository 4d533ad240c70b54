/*
 * Subscribes to an RxJava Single with two callbacks. Each constructor turns its arguments,
 * Consumers as they are and Kotlin functions through method references, into one
 * ConsumerSingleObserver. Every observer and Disposable call is passed on to that observer, so
 * subscription, the single result or error, and disposal all follow its rules.
 */
package k00;

import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.internal.observers.ConsumerSingleObserver;
import kotlin.jvm.functions.Function1;

/** Stand-in for RxJava 3's ConsumerSingleObserver: success and error consumers. */
public final class CallbackSingleObserver<T> implements SingleObserver<T>, Disposable {
    /**
     * The only state; each of this class's calls is handled by this observer.
     */
    final ConsumerSingleObserver<T> observer;

    public CallbackSingleObserver(Consumer<? super T> onSuccess, Consumer<? super Throwable> onError) {
        this.observer = new ConsumerSingleObserver<>(onSuccess, onError);
    }

    // The app's handlers are Kotlin functions as often as Consumers; each form is taken.
    public CallbackSingleObserver(Function1<? super T, ?> onSuccess, Function1<? super Throwable, ?> onError) {
        // onSuccess::invoke drops the function's return value, so a function with any return type
        // can stand as a Consumer.
        this.observer = new ConsumerSingleObserver<T>(onSuccess::invoke, onError::invoke);
    }

    public CallbackSingleObserver(Consumer<? super T> onSuccess, Function1<? super Throwable, ?> onError) {
        this.observer = new ConsumerSingleObserver<T>(onSuccess, onError::invoke);
    }

    public CallbackSingleObserver(Function1<? super T, ?> onSuccess, Consumer<? super Throwable> onError) {
        this.observer = new ConsumerSingleObserver<T>(onSuccess::invoke, onError);
    }

    @Override
    public void onSubscribe(Disposable d) {
        observer.onSubscribe(d);
    }

    @Override
    public void onSuccess(T t) {
        observer.onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }

    @Override
    public void dispose() {
        // Disposing before the result arrives means neither callback runs.
        observer.dispose();
    }

    @Override
    public boolean isDisposed() {
        return observer.isDisposed();
    }
}
