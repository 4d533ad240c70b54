/*
 * Adapts a SingleSource to t_2 through a, and every t_2 that e derives is again a Wrapper, so
 * calls can be chained; b subscribes like Single.subscribe, and subscription passes each observer
 * straight to the wrapped source.
 */
package b00;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Single;
import io.reactivex.rxjava3.core.SingleObserver;
import io.reactivex.rxjava3.core.SingleSource;

/**
 * The app's short name for RxJava 3's Single: a Single that hands every subscriber on to the source
 * it wraps, plus the short member names the code calls (e = subscribeOn, b = subscribe).
 */
public abstract class t_2<T> extends Single<T> {

    /** Wraps any single source (a Retrofit call, an operator chain) under this name. */
    public static <T> t_2<T> a(SingleSource<T> source) {
        // Returns an existing t_2 unchanged rather than nesting another Wrapper.
        if (source instanceof t_2) {
            return (t_2<T>) source;
        }
        return new Wrapper<>(source);
    }

    /** subscribeOn */
    public final t_2<T> e(Scheduler scheduler) {
        // subscribeOn returns a plain Single, so it is wrapped again to keep the chain typed as
        // t_2.
        return new Wrapper<>(subscribeOn(scheduler));
    }

    /** subscribe */
    public final void b(SingleObserver<? super T> observer) {
        subscribe(observer);
    }

    static final class Wrapper<T> extends t_2<T> {
        final SingleSource<T> source;

        Wrapper(SingleSource<T> source) {
            this.source = source;
        }

        @Override
        protected void subscribeActual(SingleObserver<? super T> observer) {
            source.subscribe(observer);
        }
    }
}
