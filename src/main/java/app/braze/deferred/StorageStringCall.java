/*
 * Keeps a String for a deferred call: invoke() passes it to a_2.h for kind 0 or to z_2.a for any
 * other kind, returning that result.
 */
package app.braze.deferred;

import com.braze.storage.z_2;

import kotlin.jvm.functions.Function0;

public final class StorageStringCall implements Function0 {
    public final int kind;
    public final String value;

    public StorageStringCall(String value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.h(value);
            default:
                return z_2.a(value);
        }
    }
}
