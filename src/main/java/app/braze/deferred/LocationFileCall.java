/*
 * Stores one object whose expected type depends on kind, so a later invoke() can pass it to a
 * static call: an IBrazeLocation for kind 0 and a File for any other kind.
 */
package app.braze.deferred;

import com.braze.models.IBrazeLocation;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class LocationFileCall implements Function0 {
    public final int kind;
    public final Object value;

    public LocationFileCall(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b((IBrazeLocation) value);
            default:
                return com.braze.triggers.managers.a_2.b((File) value);
        }
    }
}
