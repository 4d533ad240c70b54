package app.deeplink;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

/**
 * Callback that ignores the response it receives.
 */
public final class DiscardResponseHandler implements Function1 {
    @Override
    public final Object invoke(Object it) {
        // The cast throws unless the argument is a Retrofit Response. Its content is otherwise
        // unused.
        Response it2 = (Response) it;
        return Unit.INSTANCE;
    }
}
