/*
 * Holds a fixed int selecting one of six static Braze calls. Each invoke makes the selected call
 * and passes its result back without storing it.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeManagerSupplier implements Function0 {
    public final int kind;

    public BrazeManagerSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.c();
            case 1:
                return Braze.o1();
            case 2:
                return com.braze.communication.e_2.b();
            case 3:
                return com.braze.events.a_2.J();
            case 4:
                return com.braze.managers.m_2.k();
            // Kind 5 and every unmatched value, including negatives, fall through to this call.
            default:
                return ContentCardsFragment.R();
        }
    }
}
