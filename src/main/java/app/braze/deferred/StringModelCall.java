/*
 * Defers a two-argument static call until invoke(). Kind 0 casts both fields to String, while any
 * other kind expects a com.braze.requests.d_2 and an m_2. The result is returned as is.
 */
package app.braze.deferred;

import com.braze.models.response.m_2;

import kotlin.jvm.functions.Function0;

public final class StringModelCall implements Function0 {
    public final int kind;
    public final Object first;
    public final Object second;

    public StringModelCall(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b((String) first, (String) second);
            default:
                return com.braze.requests.d_2.a((com.braze.requests.d_2) first, (m_2) second);
        }
    }
}
