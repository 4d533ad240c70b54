package app.tracking;

import com.braze.managers.k_2;

import kotlin.jvm.functions.Function0;

/**
 * Calls k_2.b() on every invoke; nothing is cached here.
 */
public final class BrazeSdkLambda implements Function0 {
    @Override
    public final Object invoke() {
        return k_2.b();
    }
}
