/*
 * Reads the current values of seven filter states and two flag states when invoked, and hands them
 * to the owner's onApply in a single call. Because the reads happen at invocation, not at
 * construction, onApply always gets the latest values. onResult is not run here; it is wrapped in
 * an InvokeAction and passed along, so the owner decides whether and when it runs.
 */
package app.raltadex.filter;

import java.util.Set;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.functions.FilterApplyCallback;

public final class SearchStateAction implements Function0 {
    public final FilterApplyCallback owner;
    public final MutableState stateA;
    public final MutableState stateB;
    public final MutableState stateC;
    public final MutableState stateD;
    public final MutableState stateE;
    public final MutableState stateF;
    public final MutableState stateG;
    public final MutableState flagA;
    public final MutableState flagB;
    public final Function0 onResult;

    public SearchStateAction(FilterApplyCallback owner, MutableState stateA, MutableState stateB, MutableState stateC, MutableState stateD, MutableState stateE, MutableState stateF, MutableState stateG, MutableState flagA, MutableState flagB, Function0 onResult) {
        this.owner = owner;
        this.stateA = stateA;
        this.stateB = stateB;
        this.stateC = stateC;
        this.stateD = stateD;
        this.stateE = stateE;
        this.stateF = stateF;
        this.stateG = stateG;
        this.flagA = flagA;
        this.flagB = flagB;
        this.onResult = onResult;
    }

    @Override
    public final Object invoke() {
        // A state holding another type throws ClassCastException here, before onApply is reached;
        // null values pass the casts.
        Set nationalSet = (Set) stateA.getValue();
        Set regionSet = (Set) stateB.getValue();
        Set privilegeSet = (Set) stateC.getValue();
        Set applyMethodSet = (Set) stateD.getValue();
        Set extra = (Set) stateE.getValue();
        String keyword1 = (String) stateF.getValue();
        String keyword2 = (String) stateG.getValue();
        // The two flag states are not cast directly but converted through FilterScreens helpers,
        // which give the Boolean objects onApply receives.
        Boolean flagA = FilterScreens.isTrue(this.flagA);
        Boolean flagB = FilterScreens.isEnabled(this.flagB);
        // A new wrapper is made on each invocation, and onResult itself runs only if the owner
        // invokes it.
        InvokeAction callback = new InvokeAction(onResult);
        owner.onApply(nationalSet, regionSet, privilegeSet, applyMethodSet, extra, keyword1, keyword2, flagA, flagB, callback);
        return Unit.INSTANCE;
    }
}
