/*
 * Wraps one target so it can act as a ResultCallback, which forwards each value to the target's
 * invoke, or as hu_2.a_2, which passes target and value to a static helper.
 */
package app.bridge3;

import androidx.lifecycle.b1_2;

import com.naver.ads.internal.video.b20_2;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hj_2;
import com.naver.ads.internal.video.hu_2;

import app.callback.ResultCallback;

public final class CallbackAdapter2 implements hu_2.a_2, ResultCallback {

    /**
     * Each method casts this to its own type, so calling through the interface that does not match
     * the target throws ClassCastException.
     */
    public final Object target;

    public CallbackAdapter2(Object obj) {
        this.target = obj;
    }

    @Override
    public void accept(Object value) {
        ((b1_2) target).invoke(value);
    }

    @Override
    public void invoke(Object value) {
        hj_2.c((b20_2) target, (g20_2.g_2) value);
    }
}
