/*
 * Holds a fixed int that selects one of three static Braze calls. Each invoke returns that call's
 * result without storing it.
 */
package app.push.braze;

import com.braze.managers.m_2;
import com.braze.models.push.BrazeNotificationPayload;
import com.braze.storage.e0_2;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class PayloadDefaultSupplier implements Function0 {
    public final int kind;

    public PayloadDefaultSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeNotificationPayload.Companion.e();
            case 1:
                return e0_2.b();
            default:
                // Any kind other than 0 or 1, negative included, takes this branch.
                return m_2.b();
        }
    }
}
