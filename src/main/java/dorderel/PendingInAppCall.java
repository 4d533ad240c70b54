/*
 * Defers a two-argument call. Kind 0 passes target as a Braze instance and extra as an
 * InAppMessageEvent, while any other kind passes target and extra to v_2.a and returns its result.
 */
package dorderel;

import com.braze.Braze;
import com.braze.events.InAppMessageEvent;
import com.braze.storage.v_2;

import kotlin.jvm.functions.Function0;

public final class PendingInAppCall implements Function0 {
    public final int kind;
    public final Object target;
    public final Object extra;
    public PendingInAppCall(int kind, Object target, Object extra) {
        this.kind = kind;
        this.target = target;
        this.extra = extra;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return Braze.A0((Braze)target, (InAppMessageEvent)extra);
            default: return v_2.a((v_2)target, (com.braze.models.i_2)extra);
        }
    }
}
