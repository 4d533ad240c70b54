/*
 * Clears eleven MutableState holders of a filter form in one call. Five set states get EmptySet,
 * two states get null, two counters get 0 and two flags get false. Each write is a separate
 * setValue.
 */
package app.raltadex.filter;

import kotlin.collections.EmptySet;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ResetStatesAction implements Function0 {
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState countA;
    public final MutableState countB;
    public final MutableState flagA;
    public final MutableState flagB;

    public ResetStatesAction(MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState countA, MutableState countB, MutableState flagA, MutableState flagB) {
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.countA = countA;
        this.countB = countB;
        this.flagA = flagA;
        this.flagB = flagB;
    }

    @Override
    public final Object invoke() {
        // A single EmptySet instance goes into all five set states; Kotlin's EmptySet is
        // immutable, so later selections have to build new sets.
        EmptySet emptySet = EmptySet.INSTANCE;
        stateA.setValue(emptySet);
        stateB.setValue(emptySet);
        stateC.setValue(emptySet);
        stateD.setValue(emptySet);
        stateE.setValue(emptySet);
        // stateF and stateG are reset to null, not an empty string, so readers such as
        // SearchStateAction's String casts get null.
        stateF.setValue(null);
        stateG.setValue(null);
        // The literal 0 is boxed to an Integer before it is stored.
        countA.setValue(0);
        countB.setValue(0);
        flagA.setValue(Boolean.FALSE);
        flagB.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
