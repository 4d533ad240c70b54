/*
 * Captures an OnboardingViewModel, one Function1 search callback and six Function0 callbacks so
 * ListScreenContent can be composed again on a new composer. invoke forwards them in constructor
 * order, casts the composer from its first argument and passes the constant updateChangedFlags(1)
 * as flags.
 */
package app.compose2;

import runtime.ComposeRuntimeUtils;

import androidx.compose.runtime.Composer;
import app.belrinex.OnboardingViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda that repeats ListScreen.ListScreenContent with the stored state and callbacks.
 */
public final class ToolbarContent implements Function2 {

    public final Function0 onClose;

    /**
     * This is the only callback that takes an argument. invoke passes it third, between onBack and
     * onOpen.
     */
    public final Function1 onSearch;

    public final Function0 onReset;

    public final Function0 onOpen;

    public final Function0 onSave;

    public final Function0 onShow;

    public final Function0 onBack;

    /**
     * The view model is passed first to ListScreenContent on each replay, and the same instance is
     * reused every time.
     */
    public final OnboardingViewModel state;

    public ToolbarContent(OnboardingViewModel state, Function0 onBack, Function1 onSearch, Function0 onOpen, Function0 onClose, Function0 onSave, Function0 onReset, Function0 onShow, int changed) {

        this.state = state;
        this.onBack = onBack;
        this.onSearch = onSearch;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.onSave = onSave;
        this.onReset = onReset;
        this.onShow = onShow;
    }

    public final Object invoke(Object composer, Object changed) {
        // The order must match ListScreen.ListScreenContent's parameters. Six callbacks are
        // Function0, so swapping two of them would still compile.
        ListScreen.ListScreenContent(
                state,
                onBack,
                onSearch,
                onOpen,
                onClose,
                onSave,
                onReset,
                onShow,
                (Composer)composer,
                ComposeRuntimeUtils.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
