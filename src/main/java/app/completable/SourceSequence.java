/*
 * Builds the concatenation anew at each subscription.
 */
package app.completable;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.core.CompletableSource;

/** RxJava 3's Completable.concatArray under the name the STOMP client uses: the sources one after another. */
public final class SourceSequence extends Completable {
    public final CompletableSource[] sources;

    public SourceSequence(CompletableSource[] sources) {
        this.sources = sources;
    }

    @Override
    protected void subscribeActual(CompletableObserver observer) {
        // Each source is subscribed only after the previous one completes; the first error ends
        // the sequence, and the remaining sources never start.
        Completable.concatArray(sources).subscribe(observer);
    }
}
