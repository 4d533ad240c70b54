/*
 * Adapts a one-argument callback that receives a TnkError into a call to the static
 * AdEventHandler.a. The call gets the ad list, handler and listener captured at construction, and
 * whatever it returns becomes the callback's result.
 */
package ads;

import com.tnkfactory.ad.TnkError;
import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.jvm.functions.Function1;

public final class AdErrorReporter implements Function1 {

    public final AdListVo adList;
    public final AdEventHandler eventHandler;
    public final AdEventListener eventListener;

    public AdErrorReporter(AdEventHandler eventHandler, AdListVo adList, AdEventListener eventListener) {

        this.adList = adList;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public final Object invoke(Object object) {
        AdEventListener eventListener = this.eventListener;
        // A non-null argument of any other type throws ClassCastException here, before the handler
        // is reached.
        TnkError error = (TnkError)object;
        return AdEventHandler.a(this.adList, this.eventHandler, eventListener, error);
    }
}
