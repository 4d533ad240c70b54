/*
 * Whatever response arrives, passes the code and message captured at construction to the
 * activity's requestAlarmSave.
 */
package app.home;

import com.tellania.app.ui.main.ActMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import retrofit2.Response;

public final class ReloadResponseHandler implements Function1 {
    public final ActMain activity;
    public final int code;
    public final String message;

    public ReloadResponseHandler(ActMain activity, int code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        // Neither the response's status nor its body changes what follows, so success and failure
        // codes act alike.
        Response<Object> resp = (Response<Object>) value;
        ActMain activity = this.activity;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        activity.requestAlarmSave(code, message);
        return Unit.INSTANCE;
    }

}
