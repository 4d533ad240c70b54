/*
 * A one-argument predicate that casts its argument to ScrollMetrics and then returns true.
 */
package app.compose.lambdas;

import kotlin.jvm.functions.Function1;

public final class TruthyLambda implements Function1 {
    @Override
    public final Object invoke(Object snackbar) {
        ScrollMetrics value = (ScrollMetrics) snackbar;
        float resolved = ResolvedAd2.value;
        return true;
    }
}
