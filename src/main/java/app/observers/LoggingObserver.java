/*
 * Ignores subscription and completion and only writes an error to Android's error log under tag
 * "v"; kind is stored as given.
 */
package app.observers;

import android.util.Log;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Missing from the first commit, written from its callers (the STOMP client's heart-beat and
 * unsubscribe sends, whose results nobody waits for): observes a Completable and only logs an
 * error.
 */
public final class LoggingObserver implements CompletableObserver {
    public final int kind;

    public LoggingObserver(int kind) {
        this.kind = kind;
    }

    /**
     * The Disposable is not kept, so this observer can never cancel the Completable it watches.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
    }

    @Override
    public void onError(Throwable e) {
        Log.e("v", "send failed", e);
    }
}
