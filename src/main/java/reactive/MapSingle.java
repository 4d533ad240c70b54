/*
 * Turns a Maybe source into a Completable: a wrapper observer subscribes to the source, drops any
 * success value and reports completion, while errors pass through unchanged.
 */
package reactive;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.MaybeObserver;
import io.reactivex.rxjava3.core.MaybeSource;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

public final class MapSingle<T> extends Completable {

    /**
     * Sits between the Maybe source and the Completable observer and holds the upstream
     * Disposable, so that disposal can be forwarded to it.
     */
    public static final class MapSingleObserver<T> implements MaybeObserver<T>, Disposable {

        public Disposable upstream;

        public final CompletableObserver downstream;

        public MapSingleObserver(CompletableObserver actual) {
            this.downstream = actual;
        }

        @Override
        public final void dispose() {
            upstream.dispose();
            // Storing DISPOSED after disposing makes isDisposed report true from then on.
            upstream = DisposableHelper.DISPOSED;
        }

        @Override
        public final boolean isDisposed() {
            return upstream.isDisposed();
        }

        @Override
        public final void onComplete() {
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            upstream = DisposableHelper.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public final void onSubscribe(Disposable d) {
            // Only the first Disposable is accepted; a second one is disposed and reported as a
            // duplicate subscription instead of replacing the first.
            if (DisposableHelper.validate(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        @Override
        public final void onSuccess(T t) {
            // Success and empty both become onComplete, so a Maybe holding 5 and an empty Maybe
            // look the same downstream.
            upstream = DisposableHelper.DISPOSED;
            downstream.onComplete();
        }

    }

    public final MaybeSource<T> mapper;

    public MapSingle(MaybeSource<T> mapper) {

        this.mapper = mapper;
    }

    @Override
    protected final void subscribeActual(CompletableObserver observer) {
        // Each subscriber gets its own wrapper, so every subscription subscribes to the source
        // again.
        MapSingleObserver<T> wrapper = new MapSingleObserver<>(observer);
        mapper.subscribe(wrapper);
    }

}
