/*
 * Defers one of two calls on a stored target. Kind 0 treats the target as a CardKey and passes it
 * with Boolean.TRUE to p_2.a, while any other kind treats it as an AdListViewImpl.
 */
package garnovio;

import com.braze.enums.CardKey;
import com.braze.storage.p_2;
import com.tnkfactory.ad.AdListViewImpl;

import kotlin.jvm.functions.Function0;

public final class PendingCardKeyCall implements Function0 {
    public final int kind;
    public final Object target;
    public PendingCardKeyCall(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return p_2.a(Boolean.TRUE, (CardKey)target);
            default: return AdListViewImpl.d((AdListViewImpl)target);
        }
    }
}
