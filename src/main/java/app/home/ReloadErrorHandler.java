/*
 * Whatever error arrives, passes the code and message captured at construction to the activity's
 * requestAlarmSave.
 */
package app.home;

import com.tellania.app.ui.main.ActMain;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ReloadErrorHandler implements Function1 {
    public final ActMain activity;
    public final int code;
    public final String message;

    public ReloadErrorHandler(ActMain activity, int code, String message) {
        this.activity = activity;
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object invoke(Object value) {
        // The throwable is only cast; its content does not change which call follows.
        Throwable err = (Throwable) value;
        ActMain activity = this.activity;
        int defaultIntz = ActMain.DEFAULT_INDEX;
        activity.requestAlarmSave(code, message);
        return Unit.INSTANCE;
    }

}
