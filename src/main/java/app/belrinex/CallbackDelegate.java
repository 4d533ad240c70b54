/*
 * Adapts one stored object to two callback interfaces. accept casts it to ActionHandler and
 * invokes it with the response, while invoke passes it and the result, each cast, to m60_2.u.
 */
package app.belrinex;

import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.m60_2;

import app.compose.lambdas.ActionHandler;
import callback.ResultCallback;

public final class CallbackDelegate implements ResultCallback, hu_2.a_2 {
    public final Object delegate;

    public CallbackDelegate(Object delegate) {
        this.delegate = delegate;
    }

    @Override
    public void accept(Object response) {
        ((ActionHandler) this.delegate).invoke(response);
    }

    @Override
    public void invoke(Object result) {
        m60_2.u((m60_2.g_2) this.delegate, (g20_2.g_2) result);
    }
}
