/*
 * Handles the Retrofit response of a BelriNex request. On success, the body's content goes to the
 * repository's persistBelriNex, together with the keyword and code lists captured at construction
 * and onSuccess. On failure, the HTTP code is logged and a Throwable carrying it is passed to
 * onError.
 */
package app.belrinex;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

import app.util.Logger2;
import model.ResponseArea;

public final class BelriNexResponseHandler implements Function1 {
    public final BelriNexRepository repository;
    public final String keyword;
    public final List selectedCodes;
    public final List extraCodes;
    public final Function0 onSuccess;
    public final Function1 onError;

    public BelriNexResponseHandler(BelriNexRepository repository, String keyword, List selectedCodes, List extraCodes,
                                        Function0 onSuccess, Function1 onError) {
        this.repository = repository;
        this.keyword = keyword;
        this.selectedCodes = selectedCodes;
        this.extraCodes = extraCodes;
        this.onSuccess = onSuccess;
        this.onError = onError;
    }

    @Override
    public final Object invoke(Object arg) {
        Response response = (Response) arg;
        if (response.isSuccessful()) {
            ResponseArea responseArea = (ResponseArea) response.body();
            // A success with no body still persists, with null content. onSuccess is forwarded
            // rather than called here, so persistBelriNex decides when it runs.
            this.repository.persistBelriNex(this.keyword, this.selectedCodes, responseArea != null ? responseArea.getContent() : null, this.extraCodes, this.onSuccess);
        } else {
            int level = Logger2.DEFAULT_LEVEL;
            Logger2.printError("API 호출 실패: " + response.code());
            Throwable error = new Throwable("API 호출 실패: " + response.code());
            this.onError.invoke(error);
        }
        return Unit.INSTANCE;
    }
}
