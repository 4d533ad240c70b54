/*
 * Starts a send step. It sets the loading flag, calls onStart with an empty string, then gives
 * onComplete a VerificationSendHandler that holds the source tag and the six MutableState objects,
 * so the same state objects are shared with that handler.
 */
package app.ui.screen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LoadingStateAction implements Function0 {
    public final Function1 onStart;
    public final Function1 onComplete;
    public final MutableState loadingState;
    public final String sourceTag;
    public final MutableState pendingState;
    public final MutableState errorState;
    public final MutableState resultState;
    public final MutableState selectionState;
    public final MutableState visibilityState;

    public LoadingStateAction(
            Function1 onStart,
            Function1 onComplete,
            MutableState loadingState,
            String sourceTag,
            MutableState pendingState,
            MutableState errorState,
            MutableState resultState,
            MutableState selectionState,
            MutableState visibilityState) {
        this.onStart = onStart;
        this.onComplete = onComplete;
        this.loadingState = loadingState;
        this.sourceTag = sourceTag;
        this.pendingState = pendingState;
        this.errorState = errorState;
        this.resultState = resultState;
        this.selectionState = selectionState;
        this.visibilityState = visibilityState;
    }

    @Override
    public final Object invoke() {
        // Loading is set to true before either callback runs, so both already see it on.
        this.loadingState.setValue(true);
        // onStart always receives the empty string, never sourceTag or any stored text.
        this.onStart.invoke("");
        // The handler gets the same loading state plus the five other states and the tag.
        // loadingState and onStart are not passed to it.
        VerificationSendHandler sendHandler = new VerificationSendHandler(
                this.sourceTag,
                this.loadingState,
                this.pendingState,
                this.errorState,
                this.resultState,
                this.selectionState,
                this.visibilityState);
        this.onComplete.invoke(sendHandler);
        return Unit.INSTANCE;
    }
}
