/*
 * Holds a fixed int that picks one of five static Braze calls whenever invoke runs. The result is
 * returned unchanged and not stored.
 */
package app.braze.delegates;

import com.braze.Braze;
import com.braze.ui.contentcards.ContentCardsFragment;
import com.braze.ui.inappmessage.BrazeInAppMessageManager;

import kotlin.jvm.functions.Function0;

/**
 * Supplies a Braze value chosen by {@code kind}.
 */
public final class BrazeEventSupplier implements Function0 {
    public final int kind;

    public BrazeEventSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                return BrazeInAppMessageManager.u();
            case 1:
                return Braze.Q0();
            case 2:
                return com.braze.events.a_2.K();
            case 3:
                return com.braze.managers.m_2.l();
            // Kind 4 and every other unmatched value, including negatives, land on this branch.
            default:
                return ContentCardsFragment.O();
        }
    }
}
