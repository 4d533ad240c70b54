/*
 * Wraps one source so that its observer only ever sees completion.
 */
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/**
 * RxJava 3's Completable.onErrorComplete under the name the STOMP client uses: a failed send of a
 * heart-beat ends as a completion.
 */
public final class Subscriber extends Completable {
    public final CompletableSource source;

    public Subscriber(CompletableSource source) {
        this.source = source;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // wrap adapts a plain CompletableSource, and onErrorComplete then swallows any error, so
        // downstream a failure looks the same as success.
        Completable.wrap(source).onErrorComplete().subscribe(observer);
    }
}
