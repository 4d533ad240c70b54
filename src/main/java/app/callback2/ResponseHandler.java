/*
 * Routes one argument to one of three handlers chosen by mode. The member-id path turns a Retrofit
 * Response into a two-argument callback call: (true, null) when the id is available, otherwise
 * false with a fixed message, the server's error text, or the HTTP status code as text.
 */
package app.callback2;

import androidx.fragment.app.DialogFragment;

import com.tellania.app.ui.calvabex.CalvabexChatLeaveDialog;
import com.google.gson.Gson;

import api.model.ErrorBody;
import api.model.ErrorBodyTypeToken;

import java.lang.reflect.Type;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.compose3.AssetItem;

import app.util.Logger2;

import app.api.ResponseIdCheck;

import okhttp3.ResponseBody;

import retrofit2.Response;

/**
 * Mode 0 handles a member-id check response. Mode 1 forwards a dismiss value to an AssetItem. Any
 * other mode dismisses a CalvabexChatLeaveDialog on error.
 */
public final class ResponseHandler implements Function1 {
    public final int mode;
    public final Object target;

    public ResponseHandler(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke(Object object) {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        switch (currentMode) {
            case 0:
                Function2 callback = (Function2)currentTarget;
                Response response = (Response)object;
                // A successful response with a null body counts as unavailable, so the caller gets
                // false with the fixed message.
                if (response.isSuccessful()) {
                    ResponseIdCheck body = (ResponseIdCheck)response.body();
                    boolean available = body != null ? body.getAvailable() : false;
                    int level = Logger2.DEFAULT_LEVEL;
                    String debugMessage = "requestCheckMemberId successful, available: " + available;
                    Logger2.printDebug(debugMessage);
                    if (available) {
                        callback.invoke(true, null);
                    } else {
                        String duplicateIdMessage = "이미 사용중인 아이디예요. 다른 아이디를 입력해 주세요.";
                        callback.invoke(false, duplicateIdMessage);
                    }
                } else {
                    // The outer try catches any Throwable raised while building or reporting the
                    // error, including from the callback call; for a 409 response that path sends
                    // (false, "409"). The inner try only guards reading and parsing the error
                    // body.
                    try {
                        ErrorBody errorBody = null;
                        try {
                            ResponseBody errorBodyRaw = response.errorBody();
                            if (errorBodyRaw != null) {
                                // ResponseBody.string() reads the whole body and closes it, so it
                                // cannot be read a second time.
                                String json = errorBodyRaw.string();
                                if (json != null) {
                                    Gson gson = new Gson();
                                    Type type = new ErrorBodyTypeToken().getType();
                                    // Gson maps the JSON into ErrorBody using the generic type
                                    // from ErrorBodyTypeToken; malformed JSON throws, is logged,
                                    // and leaves errorBody null.
                                    errorBody = gson.fromJson(json, type);
                                }
                            }
                        } catch (Exception e) {
                            Logger2.logErrorWithTag("ErrorBody parse error", e);
                        }
                        // A missing or unparseable body gives a null message, and the callback
                        // still receives (false, null).
                        String errorMessage = errorBody != null ? errorBody.getMessageText() : null;
                        int level = Logger2.DEFAULT_LEVEL;
                        Logger2.printError("errorBody.getErrorMessage() :: " + errorMessage);
                        Logger2.printError("requestCheckMemberId failed: " + errorMessage);
                        callback.invoke(false, errorMessage);
                    } catch (Throwable t) {
                        // Any failure while reporting the error falls back to the HTTP status code
                        callback.invoke(false, Integer.valueOf(response.code()).toString());
                    }
                }
                return Unit.INSTANCE;
            // Mode 1 takes a DismissEvent and updates the AssetItem with its offsetValue, marking
            // the update source as Default.
            case 1:
                ((AssetItem) currentTarget).update(((events.DismissEvent)object).offsetValue, ui.UpdateSource.Default.INSTANCE);
                return Unit.INSTANCE;
            default:
                // Other modes ignore the Throwable and dismiss with dismissAllowingStateLoss,
                // which does not throw when the fragment's state is already saved.
                DialogFragment dialog = (CalvabexChatLeaveDialog)currentTarget;
                Throwable error = (Throwable)object;
                dialog.dismissAllowingStateLoss();
                return Unit.INSTANCE;
        }
    }
}
