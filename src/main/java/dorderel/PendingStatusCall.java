/*
 * A stateless Function0 whose invoke always returns the result of one Braze static call.
 */
package dorderel;

import com.braze.Braze;

import kotlin.jvm.functions.Function0;

public final class PendingStatusCall implements Function0 {
    @Override
    public final Object invoke() {
        return Braze.H();
    }
}
