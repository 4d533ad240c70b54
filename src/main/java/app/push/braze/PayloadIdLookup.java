/*
 * Keeps a key and a Bundle for a deferred Braze payload lookup. Each invoke repeats the lookup,
 * passing the extras before the key.
 */
package app.push.braze;

import android.os.Bundle;

import com.braze.models.push.BrazeNotificationPayload;

import kotlin.jvm.functions.Function0;

public final class PayloadIdLookup implements Function0 {
    public final String key;
    public final Bundle extras;

    public PayloadIdLookup(String key, Bundle extras) {
        this.key = key;
        this.extras = extras;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        // Passes the companion call's result back unchanged.
        return BrazeNotificationPayload.Companion.i(extras, key);
    }
}
