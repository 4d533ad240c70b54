/*
 * Handles the response of a preference fetch. On success, the body, or an empty object, is stored
 * in the repository's belriNex field and then onSuccess is called. On failure, the HTTP code is
 * logged and a Throwable carrying it is passed to onError. Either callback may be null, and a null
 * callback is simply skipped.
 */
package app.belrinex;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import app.util.Logger2;
import model.ResponseWorkPreferencesMe;

public final class PreferenceFetchHandler implements Function1 {
    public final BelriNexRepository repository;
    public final Function0 onSuccess;
    public final Function1 onError;

    /**
     * The constructor takes the callbacks first and the repository last, which differs from the
     * field order.
     */
    public PreferenceFetchHandler(Function0 onSuccess, Function1 onError, BelriNexRepository repository) {
        this.repository = repository;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object arg) {
        Response response = (Response) arg;
        if (response.isSuccessful()) {
            ResponseWorkPreferencesMe responseWorkPreferencesMe = (ResponseWorkPreferencesMe) response.body();
            // A successful response with no body still replaces the stored preference with an
            // empty object, so belriNex is not left null after a successful fetch.
            if (responseWorkPreferencesMe == null) {
                responseWorkPreferencesMe = new ResponseWorkPreferencesMe();
            }
            // The field is set before onSuccess runs, so the callback can read the new value from
            // the repository.
            this.repository.belriNex = responseWorkPreferencesMe;
            Function0 successCallback = this.onSuccess;
            if (successCallback != null) {
                successCallback.invoke();
            }
        } else {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.printError("API 호출 실패: " + response.code());
            Function1 errorCallback = this.onError;
            if (errorCallback != null) {
                errorCallback.invoke(new Throwable("API 호출 실패: " + response.code()));
            }
        }
        return Unit.INSTANCE;
    }
}
