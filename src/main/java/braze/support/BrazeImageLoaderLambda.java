/*
 * Deferred call that returns d_2.d() and captures no state.
 */
package braze.support;

import com.braze.images.d_2;

import kotlin.jvm.functions.Function0;

public final class BrazeImageLoaderLambda implements Function0 {
    @Override
    public final Object invoke() {
        return d_2.d();
    }
}
