/*
 * Defers a single BrazePushReceiver.Companion.i call until invoke and returns its result
 * unchanged.
 */
package app.deferred;

import com.braze.push.BrazePushReceiver;

import kotlin.jvm.functions.Function0;

public final class PushReceiverIdThunk implements Function0 {
    @Override
    public final Object invoke() {
        return BrazePushReceiver.Companion.i();
    }
}
