/*
 * Wraps a downstream observer with k_2's state word, keeps the upstream Disposable, and forwards
 * at most one terminal event.
 */
package reactive;

import b00.i_2;
import b00.r_2;
import h00.c_2;
import k00.k_2;

public final class SingleObserverWrapper<T> extends k_2<T> implements i_2<T> {
    public Object upstream;

    public SingleObserverWrapper(r_2 actual) {
        super(actual);
    }

    @Override
    public final void dispose() {
        super.dispose();
        ((d00.b_2) upstream).dispose();
    }

    @Override
    public final void onError(Throwable e) {
        // A state sharing any bit with 54 blocks forwarding; since 2 & 54 is 2, a second terminal
        // event after lazySet(2) goes to y00.a_2.b instead of downstream.
        if ((get() & 54) != 0) {
            y00.a_2.b(e);
        } else {
            lazySet(2);
            Z.onError(e);
        }
    }

    @Override
    public final void onSubscribe(d00.b_2 s) {
        if (c_2.h((d00.b_2) upstream, s)) {
            upstream = s;

            Z.onSubscribe(this);
        }
    }

    @Override
    public final void onComplete() {
        if ((get() & 54) != 0) {
            return;
        }
        lazySet(2);
        Z.onComplete();
    }

}
