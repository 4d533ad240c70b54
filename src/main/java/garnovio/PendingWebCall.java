/*
 * Keeps a string and forwards it on invoke to x_2.a for kind 0 or to BrazeWebViewClient.e for any
 * other kind, returning that call's result.
 */
package garnovio;

import com.braze.storage.x_2;
import com.braze.ui.BrazeWebViewClient;

import kotlin.jvm.functions.Function0;

public final class PendingWebCall implements Function0 {
    public final int kind;
    public final String target;
    public PendingWebCall(String target, int kind) {
        this.kind = kind;
        this.target = target;
    }
    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: return x_2.a(target);
            default: return BrazeWebViewClient.e(target);
        }
    }
}
