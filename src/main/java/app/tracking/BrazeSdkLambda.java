package app.tracking;

import com.braze.managers.BrazeLocationManager;

import kotlin.jvm.functions.Function0;

/**
 * Calls BrazeLocationManager.b() on every invoke; nothing is cached here.
 */
public final class BrazeSdkLambda implements Function0 {
    @Override
    public final Object invoke() {
        return BrazeLocationManager.b();
    }
}
