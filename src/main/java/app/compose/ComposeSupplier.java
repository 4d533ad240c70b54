/*
 * Zero-argument factory whose stored kind picks one of four results. Kind 0 yields the IO
 * scheduler instance after touching the dispatcher registry, kinds 1 and 2 call Braze SDK static
 * accessors, and any other kind calls the content-cards fragment accessor.
 */
package app.compose;

import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

public final class ComposeSupplier implements Function0 {


    public final int kind;

    public ComposeSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke()
    {
        switch (kind) {
            case 0:
                // Reading the registry field initializes the dispatchers
                scheduling.SharedScheduler defaultDispatcher = dispatch.DispatcherRegistry.defaultDispatcher;
                return scheduling.IoScheduler.instance;
            case 1:
                return BrazeInAppMessageManager.y();
            case 2:
                return com.braze.events.a_2.T();
            default:
                return ContentCardsFragment.T();
        }
    }
}
