package app.push.braze;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

/**
 * Waits until invoked to read key from extras through BrazeNotificationPayload.Companion.b, and
 * reads again on every call.
 */
public final class PayloadTextLookup implements Function0 {
    public final String key;
    public final Bundle extras;

    public PayloadTextLookup(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        return BrazeNotificationPayload.Companion.b(extras, key);
    }
}
