/*
 * Wraps an ObservableSource as an l_2 through the static a; subscribing to the wrapper subscribes
 * the observer straight to the source, with no extra operator between them.
 */
package b00;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableSource;
import io.reactivex.rxjava3.core.Observer;

/**
 * The app's short name for RxJava 3's Observable: an Observable that hands every subscriber on to
 * the source it wraps. Everything else is RxJava's own Observable API.
 */
public abstract class l_2<T> extends Observable<T> {

    /** Wraps any observable source (a Retrofit call, an operator chain) under this name. */
    public static <T> l_2<T> a(ObservableSource<T> source) {
        // An l_2 is returned as is, so repeated wrapping never nests Wrapper layers.
        if (source instanceof l_2) {
            return (l_2<T>) source;
        }
        return new Wrapper<>(source);
    }

    static final class Wrapper<T> extends l_2<T> {
        final ObservableSource<T> source;

        Wrapper(ObservableSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(Observer<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
