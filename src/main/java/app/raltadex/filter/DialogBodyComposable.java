/*
 * Compose lambda that calls FilterScreens.FilterRulesContent again with thirty-one values captured
 * at construction plus the composer. Each time it is invoked it rebuilds the first three change
 * words through ComposeRuntimeUtils.updateFlags and passes the fourth stored integer on unchanged.
 * The integer Compose passes in is unboxed and then dropped, so the change words depend only on
 * the stored intA to intD. The argument order follows FilterRulesContent's parameters exactly.
 * Many neighbouring parameters share a type (Sets, Function1 callbacks, booleans), so two of them
 * could be swapped without a compile error.
 */
package app.raltadex.filter;

import androidx.compose.runtime.Composer;

import runtime.ComposeRuntimeUtils;

import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DialogBodyComposable implements Function2 {
    public final Set keys;
    public final Function1 onDismiss;
    public final Set items;
    public final Function1 onSelect;
    public final Function0 onOpen;
    public final Set selectedA;
    public final Function1 onSelectA;
    public final Set selectedB;
    public final Function1 onSelectB;
    /**
     * Passed to FilterRulesContent unchanged; this class does not check the sets against it.
     */
    public final int limit;
    public final Function1 onLimit;
    public final Function0 onClear;
    public final Set selectedC;
    public final Function1 onSelectC;
    public final String labelA;
    public final Function1 onLabelA;
    public final String labelB;
    public final Function1 onLabelB;
    public final Function0 onConfirm;
    public final int count;
    public final Function1 onCount;
    public final boolean flagA;
    public final Function1 onFlagA;
    public final boolean flagB;
    public final Function1 onFlagB;
    public final Function0 onAction;
    public final Function0 onActionB;
    public final Function0 onActionC;
    public final boolean flagC;
    public final Function0 onActionD;
    public final String titleText;
    /**
     * intA through intC go through updateFlags before every call, and intA also has its lowest bit
     * forced on.
     */
    public final int intA;
    public final int intB;
    public final int intC;
    public final int intD;

    /**
     * Each argument is stored in the field of the same name without checks, so a null Set or
     * callback reaches FilterRulesContent unchanged.
     */
    public DialogBodyComposable(Set keys, Function1 onDismiss, Set items, Function1 onSelect, Function0 onOpen, Set selectedA, Function1 onSelectA, Set selectedB, Function1 onSelectB, int limit, Function1 onLimit, Function0 onClear, Set selectedC, Function1 onSelectC, String labelA, Function1 onLabelA, String labelB, Function1 onLabelB, Function0 onConfirm, int count, Function1 onCount, boolean flagA, Function1 onFlagA, boolean flagB, Function1 onFlagB, Function0 onAction, Function0 onActionB, Function0 onActionC, boolean flagC, Function0 onActionD, String titleText, int intA, int intB, int intC, int intD) {
        this.keys = keys;
        this.onDismiss = onDismiss;
        this.items = items;
        this.onSelect = onSelect;
        this.onOpen = onOpen;
        this.selectedA = selectedA;
        this.onSelectA = onSelectA;
        this.selectedB = selectedB;
        this.onSelectB = onSelectB;
        this.limit = limit;
        this.onLimit = onLimit;
        this.onClear = onClear;
        this.selectedC = selectedC;
        this.onSelectC = onSelectC;
        this.labelA = labelA;
        this.onLabelA = onLabelA;
        this.labelB = labelB;
        this.onLabelB = onLabelB;
        this.onConfirm = onConfirm;
        this.count = count;
        this.onCount = onCount;
        this.flagA = flagA;
        this.onFlagA = onFlagA;
        this.flagB = flagB;
        this.onFlagB = onFlagB;
        this.onAction = onAction;
        this.onActionB = onActionB;
        this.onActionC = onActionC;
        this.flagC = flagC;
        this.onActionD = onActionD;
        this.titleText = titleText;
        this.intA = intA;
        this.intB = intB;
        this.intC = intC;
        this.intD = intD;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The composer cast and the Integer unboxing throw ClassCastException if Compose passes
        // other types.
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // OR-ing 1 sets the lowest bit before the update, so an intA of 6 becomes 7 and an intA of
        // 7 stays 7; intB and intC get no such change.
        int flagsA = ComposeRuntimeUtils.updateFlags(this.intA | 1);
        int flagsB = ComposeRuntimeUtils.updateFlags(this.intB);
        int flagsC = ComposeRuntimeUtils.updateFlags(this.intC);
        // intD goes through untouched, and the composer sits between titleText and the three
        // updated flag words; the thirty-first argument (titleText) has a fourth change word, 0.
        FilterScreens.FilterRulesContent(keys, onDismiss, items, onSelect, onOpen, selectedA, onSelectA, selectedB, onSelectB, limit, onLimit, onClear, selectedC, onSelectC, labelA, onLabelA, labelB, onLabelB, onConfirm, count, onCount, flagA, onFlagA, flagB, onFlagB, onAction, onActionB, onActionC, flagC, onActionD, titleText, composer, flagsA, flagsB, flagsC, 0, this.intD);
        return Unit.INSTANCE;
    }
}
