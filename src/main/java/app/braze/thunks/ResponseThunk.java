/*
 * On invoke, kind 0 casts the stored value to n_2 and passes it to h_2.a, while any other kind
 * casts it to i_2 for z_2.b. A value of the wrong type fails with ClassCastException.
 */
package app.braze.thunks;

import com.braze.managers.z_2;
import com.braze.requests.n_2;

import kotlin.jvm.functions.Function0;

public final class ResponseThunk implements Function0 {
    public final int kind;
    public final Object value;

    public ResponseThunk(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.requests.h_2.a((n_2) value);
            default:
                return z_2.b((com.braze.models.i_2) value);
        }
    }
}
