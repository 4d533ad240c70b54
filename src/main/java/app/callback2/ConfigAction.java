/*
 * A no-argument callback that sends one analytics event and returns Unit.
 */
package app.callback2;


import analytics.GaClickEvent;
import analytics.SignUpStates;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ConfigAction implements Function0 {

    public final boolean enabled;

    public ConfigAction(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final Object invoke() {
        SignUpStates it = GaClickEvent.FOOTER_SOURCE;
        // The flag picks the event: true sends SignUpStates.nameInputClose, false sends
        // SignUpStates.nameSocialClose.
        GaClickEvent eventState = enabled ? SignUpStates.nameInputClose : SignUpStates.nameSocialClose;
        eventState.send();
        return Unit.INSTANCE;
    }
}
