/*
 * A Function0 that runs a reset or back step on the view model held in owner and then runs next.
 * Owner is declared as LoadingViewModel, but each mode casts it to its own concrete type, so mode
 * and owner must match.
 */
package app.callback2;

import analytics.GaClickEvent;
import analytics.SignUpStates;

import app.ui.callback.LoadingViewModel;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belrinex.WorkPreferenceViewModel;

public final class ResetAndNavigateAction implements Function0 {
    public final int mode;
    public final LoadingViewModel owner;
    public final Function0 next;

    public ResetAndNavigateAction(LoadingViewModel owner, Function0 next, int mode) {
        this.mode = mode;
        this.owner = owner;
        this.next = next;
    }

    @Override
    public final Object invoke() {
        switch (this.mode){
            // Mode 0 tracks emailInputBack, moves the JoinViewModel to its previous step, then
            // runs next.
            case 0:
                JoinViewModel session = (JoinViewModel) owner;
                SignUpStates it = GaClickEvent.FOOTER_SOURCE;
                SignUpStates.emailInputBack.track();
                session.previousStep();
                this.next.invoke();
                return Unit.INSTANCE;
            // Other modes clear the keyword names to an empty set and the matched keywords to an
            // empty list before next runs.
            default:
                Object current = this.owner;
                WorkPreferenceViewModel viewModel = (WorkPreferenceViewModel)current;
                viewModel.mutableKeywordNames.setValue(kotlin.collections.SetsKt.emptySet());
                viewModel.mutableMatchedKeywords.setValue(kotlin.collections.CollectionsKt.emptyList());
                this.next.invoke();
                return Unit.INSTANCE;
        }
    }
}
