/*
 * Holds two values whose types depend on variant. Variant 0 treats them as two Strings for
 * InAppMessageHtmlBase.m. Any other variant treats them as a Function1 and a MutableState, passing
 * the state's current HomeOptionType to the function and returning Unit. Wrong types throw
 * ClassCastException at invoke time.
 */
package app.braze.suppliers;

import alarmsetting.ui.HomeOptionType;

import com.braze.models.inappmessage.InAppMessageHtmlBase;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class HtmlMessageOrFlowSupplier implements Function0 {
    public final Object first;
    public final Object second;
    public final int variant;

    public HtmlMessageOrFlowSupplier(int variant, Object first, Object second) {
        this.variant = variant;
        this.first = first;
        this.second = second;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return InAppMessageHtmlBase.m((String) this.first, (String) this.second);
            // The state is read when invoke runs, not at construction, so the callback gets
            // whatever option is current then.
            default:
                ((Function1) this.first).invoke((HomeOptionType) ((MutableState) this.second).getValue());
                return Unit.INSTANCE;
        }
    }
}
