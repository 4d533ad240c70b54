/*
 * A zero-argument supplier choosing among eight branches by variant. Most branches return a static
 * call's result, but variant 3 never produces a value.
 */
package app.braze.suppliers;


import com.braze.Braze;
import com.braze.models.inappmessage.InAppMessageBase;
import com.braze.push.BrazeNotificationUtils;
import com.braze.support.IntentUtils;

import kotlin.jvm.functions.Function0;

public final class BrazeFallbackSupplier implements Function0 {
    /**
     * Values 0 to 6 are matched. Any other value, such as 9 or -1, runs y_2.d().
     */
    public final int variant;

    public BrazeFallbackSupplier(int variant) {
        this.variant = variant;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageBase.i();
            case 1:
                return BrazeNotificationUtils.R();
            case 2:
                return com.braze.requests.e_2.l();
            case 3:
                // Raises a Compose runtime error, and the throw after it ends the branch if that
                // call ever returns, so this case never yields a value.
                androidx.compose.runtime.ComposerKt.composeRuntimeError("Unexpected call to default provider");
                throw new kotlin.KotlinNothingValueException();
            case 4:
                return Braze.Companion.i();
            case 5:
                return IntentUtils.a();
            case 6:
                return com.braze.managers.a0_2.d();
            default:
                return com.braze.managers.y_2.d();
        }
    }
}
