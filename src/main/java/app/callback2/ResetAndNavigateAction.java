package app.callback2;

import analytics.FooterSources;
import analytics.GaClickEvent;
import analytics.SignUpStates;

import app.ui.callback.LoadingViewModel;

import defaults.KeywordNamesDefault;
import defaults.MatchedKeywordsDefault;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.belrinex.WorkPreferenceViewModel;

/**
 * Owner is cast according to mode. Mode 0 needs a JoinViewModel; any other mode needs a
 * WorkPreferenceViewModel.
 */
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
            case 0:
                JoinViewModel session = (JoinViewModel) owner;
                FooterSources it = GaClickEvent.FOOTER_SOURCE;
                // Tracks the email-step back event, then resets the overlay, then continues.
                SignUpStates.emailInputBack.track();
                session.InitOverlayView();
                this.next.invoke();
                return Unit.INSTANCE;
            default:
                Object current = this.owner;
                WorkPreferenceViewModel viewModel = (WorkPreferenceViewModel)current;
                // Both keyword lists are reset to their defaults before next runs.
                viewModel.mutableKeywordNames.setValue(KeywordNamesDefault.INSTANCE);
                viewModel.mutableMatchedKeywords.setValue(MatchedKeywordsDefault.INSTANCE);
                this.next.invoke();
                return Unit.INSTANCE;
        }
    }
}
