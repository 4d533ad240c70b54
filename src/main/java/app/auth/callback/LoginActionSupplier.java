/*
 * Runs one of six actions on a stored payload, chosen by the index given at construction, and
 * returns a value. Unit comes back from the splash-duration check (0), from finishing the login
 * screen with a failure result (1) and from invoking a wrapped Function0 (any index outside 0 to
 * 4). Indexes 2 to 4 return library or lookup results.
 */
package app.auth.callback;

import com.tellania.app.ui.login.ActLoginExecution;
import com.tellania.app.ui.splash.ActSplash;

import kotlin.Lazy;
import navigation.DeepLinkPattern;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoginActionSupplier implements Function0 {
    /**
     * The payload's runtime type must match the cast in the branch this index selects.
     */
    public final int caseIndex;
    public final Object payload;

    public LoginActionSupplier(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public final Object invoke() {
        int index = caseIndex;
        String fallback = null;
        Object payload = this.payload;
        switch (index) {
            case 0:
                ActSplash splash = (ActSplash) payload;
                int noResult = ActSplash.NO_RESULT;
                splash.checkSplashDuration(Boolean.TRUE);
                return Unit.INSTANCE;
            case 1:
                ActLoginExecution.finishWithResult((ActLoginExecution) payload, false, -1, null, 20);
                return Unit.INSTANCE;
            case 2:
                return com.braze.storage.t_2.b((com.braze.models.i_2) payload);
            case 3:
                // getValue computes the lazy selection on first access; the DeepLinkPattern's
                // selection field must hold a Lazy.
                Pair value = (Pair) ((Lazy) ((DeepLinkPattern) payload).selection).getValue();
                // When the lazy selection holds no Pair the result is null. Otherwise its second
                // half (the fragment's pattern) is returned, cast to String.
                return value != null ? (String) value.getSecond() : fallback;
            case 4:
                return com.braze.dispatch.f_2.a((com.braze.dispatch.f_2) payload);
            default:
                ((Function0) payload).invoke();
                return Unit.INSTANCE;
        }
    }
}
