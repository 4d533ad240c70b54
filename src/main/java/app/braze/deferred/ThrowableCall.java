/*
 * Defers one of two three-argument calls. Kind is not passed in but fixed by which constructor is
 * used, so the casts in invoke() always match the stored types.
 */
package app.braze.deferred;

import java.io.Serializable;

import kotlin.jvm.functions.Function0;

public final class ThrowableCall implements Function0 {
    public final int kind;
    /**
     * Declared Serializable so it can hold either the Throwable or a String, both of which
     * implement it.
     */
    public final Serializable first;
    public final Object second;
    public final boolean flag;

    public ThrowableCall(Throwable first, com.braze.models.o_2 second, boolean flag) {
        kind = 0;
        this.first = first;
        this.second = second;
        this.flag = flag;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return com.braze.models.outgoing.event.a_2.b((Throwable) this.first, (com.braze.models.o_2) this.second, flag);
            default:
                {
                    String first = (String) this.first;
                    String second = (String) this.second;
                    // The argument order differs from kind 0: flag comes first here but last in
                    // the other call.
                    return com.braze.managers.y_2.a(flag, first, second);
                }
        }
    }

    public ThrowableCall(boolean flag, String first, String second) {
        kind = 1;
        this.flag = flag;
        this.first = first;
        this.second = second;
    }
}
