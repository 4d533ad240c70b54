/*
 * A Compose restart lambda that calls PhoneVerificationContent again with thirteen captured
 * values, the supplied Composer and two recomputed flag words. The second invoke argument is
 * unboxed, so it must be a non-null Integer, but its value is not used.
 */
package app.ui.screen;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;

import t40.v0_2;

public final class ComposeUpdateLambda2 implements kotlin.jvm.functions.Function2 {
    public final int index;
    public final int count;
    public final String text;
    public final Function1 onChange;
    public final String label;
    public final Function1 onFirst;
    public final kotlin.jvm.functions.Function0 onSecond;
    public final kotlin.jvm.functions.Function0 onThird;
    public final Function1 onFourth;
    public final Function1 onFifth;
    /**
     * stateA and stateB are passed through untouched, in this order, as the eleventh and twelfth
     * arguments.
     */
    public final v0_2 stateA;
    public final v0_2 stateB;
    public final kotlin.jvm.functions.Function0 onSixth;
    /**
     * flags and flagsMask stay as constructed, and each invoke derives new words from them, so
     * repeated calls send the same numbers.
     */
    public final int flags;
    public final int flagsMask;

    public ComposeUpdateLambda2(int index, int count, String text, Function1 onChange, String label, Function1 onFirst, kotlin.jvm.functions.Function0 onSecond, kotlin.jvm.functions.Function0 onThird, Function1 onFourth, Function1 onFifth, v0_2 stateA, v0_2 stateB, kotlin.jvm.functions.Function0 onSixth, int flags, int flagsMask) {
        this.index = index;
        this.count = count;
        this.text = text;
        this.onChange = onChange;
        this.label = label;
        this.onFirst = onFirst;
        this.onSecond = onSecond;
        this.onThird = onThird;
        this.onFourth = onFourth;
        this.onFifth = onFifth;
        this.stateA = stateA;
        this.stateB = stateB;
        this.onSixth = onSixth;
        this.flags = flags;
        this.flagsMask = flagsMask;
    }

    @Override
    public final Object invoke(Object composer, Object skip) {
        ((Integer) skip).intValue();
        // Only flags gets bit 0 set before RecomposeScopeImplKt.updateChangedFlags: flags 4 becomes 5, while a flagsMask of 4 goes
        // in as 4. Both results are passed on.
        int newFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        int newFlagsMask = RecomposeScopeImplKt.updateChangedFlags(this.flagsMask);
        // The Composer is cast only while the arguments are built, so a wrong type throws
        // ClassCastException before PhoneVerificationContent runs.
        PhoneVerificationScreen.PhoneVerificationContent(this.index, this.count, this.text, this.onChange, this.label, this.onFirst, this.onSecond, this.onThird, this.onFourth, this.onFifth, this.stateA, this.stateB, this.onSixth, (Composer) composer, newFlags, newFlagsMask);
        return kotlin.Unit.INSTANCE;
    }
}
