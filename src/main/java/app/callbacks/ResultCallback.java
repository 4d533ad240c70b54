/*
 * Holds only the action, which runs on completion.
 */
package app.callbacks;

import io.reactivex.rxjava3.core.CompletableObserver;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.functions.Action;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

/**
 * RxJava 3's Completable.subscribe(Action) observer under the name the STOMP client uses: runs
 * action when the Completable completes; an error goes to RxJava's error handler.
 */
public final class ResultCallback implements CompletableObserver {
    public final Action action;

    public ResultCallback(Action action) {
        this.action = action;
    }

    /**
     * The Disposable is not kept, so this observer cannot cancel what it subscribed to.
     */
    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onComplete() {
        // An observer's callbacks must not throw, so an exception from the action goes to RxJava's
        // global handler instead.
        try {
            action.run();
        } catch (Throwable t) {
            RxJavaPlugins.onError(t);
        }
    }

    @Override
    public void onError(Throwable e) {
        // The wrapper marks the error as one that reached a subscriber with no error handling.
        RxJavaPlugins.onError(new OnErrorNotImplementedException(e));
    }
}
