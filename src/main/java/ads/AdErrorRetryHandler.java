/*
 * Wraps an ad list, listener and handler as a callback whose argument must be a TnkError. The
 * three are forwarded to k_2.a in the order list, listener, handler, error, which differs from the
 * constructor's parameter order.
 */
package ads;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.jvm.functions.Function1;

public final class AdErrorRetryHandler implements Function1 {

    public final AdListVo adList;
    public final AdEventListener eventListener;
    public final AdEventHandler eventHandler;

    public AdErrorRetryHandler(AdEventHandler eventHandler, AdListVo adList, AdEventListener eventListener) {

        this.adList = adList;
        this.eventListener = eventListener;
        this.eventHandler = eventHandler;
    }

    @Override
    public final Object invoke(Object object) {
        AdEventHandler eventHandler = this.eventHandler;
        TnkError error = (TnkError)object;

        return com.tnkfactory.ad.off.k_2.a(adList, eventListener, eventHandler, error);
    }
}
