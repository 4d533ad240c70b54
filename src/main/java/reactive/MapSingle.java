package reactive;

import b00.c_2;
import b00.h_2;
import b00.i_2;

/**
 * Observes through a fresh MapSingleObserver and reports only completion or error downstream; a
 * success value never reaches the downstream.
 */
public final class MapSingle<T> extends b00.b_2 {

    public static final class MapSingleObserver<T> implements i_2<T>, d00.b_2 {

        public d00.b_2 upstream;

        public final c_2 downstream;

        public MapSingleObserver(c_2 actual) {
            this.downstream = actual;
        }

        @Override
        public final void dispose() {
            // Upstream is disposed before the DISPOSED marker replaces it.
            upstream.dispose();
            upstream = h00.c_2.DISPOSED;
        }

        @Override
        public final void onComplete() {
            upstream = h00.c_2.DISPOSED;
            downstream.onComplete();
        }

        @Override
        public final void onError(Throwable t) {
            upstream = h00.c_2.DISPOSED;
            downstream.onError(t);
        }

        @Override
        public final void onSubscribe(d00.b_2 d) {
            if (h00.c_2.h(upstream, d)) {
                upstream = d;

                downstream.onSubscribe(this);
            }
        }

        /**
         * The success value is discarded, so downstream sees the same onComplete as a plain
         * completion.
         */
        @Override
        public final void onSuccess(T t) {
            upstream = h00.c_2.DISPOSED;
            downstream.onComplete();
        }

    }

    public final h_2 mapper;

    public MapSingle(h_2 mapper) {

        this.mapper = mapper;
    }

    @Override
    public final void c(c_2 observer) {
        // A new wrapper per subscriber, so no upstream state is shared between subscriptions.
        MapSingleObserver wrapper = new MapSingleObserver(observer);
        mapper.b(wrapper);
    }

}
