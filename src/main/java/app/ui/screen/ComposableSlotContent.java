/*
 * Wraps TermsAgreementScreenKt.TermsContent as a function of a composer and a boxed int. Five
 * flags, a nested two-argument content function, five callbacks and two bit words are captured at
 * construction. The two words are converted in different ways before the call.
 */
package app.ui.screen;

import runtime.ComposeRuntimeUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableSlotContent implements Function2 {
    public final boolean flagA;
    public final boolean flagB;
    public final boolean flagC;
    public final boolean flagD;
    public final boolean flagE;
    public final Function2 content;
    public final Function0 onOne;
    public final Function0 onTwo;
    public final Function0 onThree;
    public final Function0 onFour;
    public final Function0 onFive;
    public final int changedBits;
    /**
     * This is passed as TermsContent's final argument. Unlike changedBits, it never has its lowest
     * bit forced on.
     */
    public final int defaultBits;

    public ComposableSlotContent(
        boolean flagA,
        boolean flagB,
        boolean flagC,
        boolean flagD,
        boolean flagE,
        Function2 content,
        Function0 onOne,
        Function0 onTwo,
        Function0 onThree,
        Function0 onFour,
        Function0 onFive,
        int changedBits,
        int defaultBits) {
        this.flagA = flagA;
        this.flagB = flagB;
        this.flagC = flagC;
        this.flagD = flagD;
        this.flagE = flagE;
        this.content = content;
        this.onOne = onOne;
        this.onTwo = onTwo;
        this.onThree = onThree;
        this.onFour = onFour;
        this.onFive = onFive;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        androidx.compose.runtime.Composer composer = (androidx.compose.runtime.Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The lowest bit is forced on before conversion, so a stored 0 is converted as 1 and a
        // stored 9 stays 9.
        int changed = ComposeRuntimeUtils.updateChangedFlags(this.changedBits | 1);
        // The default bits are converted as they are, with nothing ORed in, so a stored 0 is
        // converted as 0.
        int defaultArg = ComposeRuntimeUtils.updateChangedFlags(this.defaultBits);
        TermsAgreementScreenKt.TermsContent(this.flagA, this.flagB, this.flagC, this.flagD, this.flagE, this.content, this.onOne, this.onTwo, this.onThree, this.onFour, this.onFive, composer, changed, defaultArg);
        return Unit.INSTANCE;
    }
}
