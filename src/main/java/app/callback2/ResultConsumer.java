/*
 * One holder object with a mode and a target serves three callback interfaces. accept() dispatches
 * on mode to one of three callback types. apply() and invoke() ignore the mode and always cast the
 * target to a fixed type, passing the argument through to b_2.B and m60_2.n.
 */
package app.callback2;

import com.tellania.app.ui.search.ActCodeSearchPopup;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.m60_2;

import app.compose.lambdas.ValueCallback;

import org.json.JSONArray;

import app.common.ErrorLogCallback;

public final class ResultConsumer implements reactive.ResultCallback, s.ValueFunction, hu_2.a_2 {
    public final int mode;
    public final Object target;

    public ResultConsumer(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public void accept(Object value) {
        int currentMode = this.mode;
        Object currentTarget = this.target;
        // Modes 0 and 2 have their own target types. Every other mode casts target to
        // ErrorLogCallback.
        switch (currentMode) {
            case 0:
                // Mode 0 forwards the value unchanged to a LoginResponseLambda.
                LoginResponseLambda loginResponse = (LoginResponseLambda) currentTarget;
                Object loginValue = value;
                loginResponse.invoke(loginValue);
                return;
            case 2:
                ValueCallback valueCallback = (ValueCallback) currentTarget;
                Object callbackValue = value;
                valueCallback.invoke(callbackValue);
                return;
            default:
                // The value must be a Throwable here, or the cast throws.
                ErrorLogCallback options = (ErrorLogCallback) currentTarget;
                Object optionsValue = value;
                int defaultType = ActCodeSearchPopup.DEFAULT_TYPE;
                options.invoke((Throwable) optionsValue);
        }
    }

    @Override
    public Object apply(Object value) {
        Object currentTarget = this.target;
        Object input = value;
        // Returns whatever b_2.B produces for the target and the incoming value, which must be a
        // JSONArray.
        return com.applovin.impl.sdk.ad.b_2.B((com.applovin.impl.sdk.ad.b_2)currentTarget, (JSONArray)input);
    }

    @Override
    public void invoke(Object value) {
        Object currentTarget = this.target;
        Object event = value;
        // Forwards the target and the event to m60_2.n; nothing is returned.
        m60_2.n((m60_2.g_2)currentTarget, (g20_2.g_2)event);
    }
}
