/*
 * Ignores its argument, logs a fixed debug message marking a successful push-receive request, and
 * returns Unit.
 */
package app.deeplink;

import app.util.Logger2;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class PushReceiveLogger implements Function1 {
    @Override
    public final Object invoke(Object it) {
        Logger2.printDebug("requestPushReceive_success");
        return Unit.INSTANCE;
    }
}
