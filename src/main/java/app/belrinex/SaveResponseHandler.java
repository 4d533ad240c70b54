/*
 * Handles the save response. On success, it reloads the preference through loadBelriNex, wrapping
 * onSuccess in an ActionRunner of kind 0 (debug log, then onSuccess) and onError in an
 * EventHandler. On failure, it logs the HTTP code and passes a Throwable to onError.
 */
package app.belrinex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import app.auth.callback.EventHandler;
import app.util.Logger2;

public final class SaveResponseHandler implements Function1 {
    public final BelriNexRepository repository;
    public final Function1 onError;
    public final Function0 onSuccess;

    public SaveResponseHandler(Function0 onSuccess, Function1 onError, BelriNexRepository repository) {
        this.repository = repository;
        this.onError = onError;
        this.onSuccess = onSuccess;
    }

    @Override
    public final Object invoke(Object arg) {
        Response response = (Response) arg;
        boolean isSuccessful = response.isSuccessful();
        Function1 errorCallback = this.onError;
        if (isSuccessful) {
            this.repository.loadBelriNex(new ActionRunner(0, this.onSuccess), new EventHandler(errorCallback, 2));
        } else {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.printError("API 호출 실패: " + response.code());
            // onError must be non-null on this path, since it is called without a check.
            errorCallback.invoke(new Throwable("API 호출 실패: " + response.code()));
        }
        return Unit.INSTANCE;
    }
}
