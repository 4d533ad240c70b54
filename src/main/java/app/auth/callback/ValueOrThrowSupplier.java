/*
 * Returns a value chosen by the index given at construction. Index 0 runs the splash screen's
 * duration check and returns Unit, and 1 returns a library call's result on a web view client. Any
 * other index reads a ListItem from a state holder and requires it to be present.
 */
package app.auth.callback;

import com.braze.ui.BrazeWebViewClient;

import core.NullRequiredException;
import errors.ErrorLogger;
import layout.ListItem;
import androidx.compose.runtime.State;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import com.tellania.app.ui.splash.ActSplash;

public final class ValueOrThrowSupplier implements Function0 {
    public final int caseIndex;
    public final Object payload;

    public ValueOrThrowSupplier(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                return BrazeWebViewClient.f((BrazeWebViewClient) payload);
            default:
                ListItem value = (ListItem) ((State) payload).getValue();
                // A null item is logged first and then raised as NullRequiredException, so callers
                // never receive null from this branch.
                if (value == null) {
                    ErrorLogger.logError("Required value was null.");
                    throw new NullRequiredException(0);
                }
                return value;
        }
    }
}
