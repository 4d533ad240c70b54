/*
 * Callback that casts its argument to AdJoinInfoVo and forwards it, with the captured ad list,
 * handler and listener, to the AdEventHandler.a overload that takes join info rather than a
 * TnkError.
 */
package ads;

import com.tnkfactory.ad.off.AdEventHandler;
import com.tnkfactory.ad.off.AdEventListener;
import com.tnkfactory.ad.off.data.AdJoinInfoVo;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.jvm.functions.Function1;

public final class AdJoinInfoHandler implements Function1 {

    public final AdEventListener eventListener;
    public final AdListVo adList;
    public final AdEventHandler eventHandler;

    public AdJoinInfoHandler(AdEventHandler eventHandler, AdListVo adList, AdEventListener eventListener) {
        this.adList = adList;
        this.eventHandler = eventHandler;
        this.eventListener = eventListener;
    }

    @Override
    public final Object invoke(Object object) {
        AdEventListener eventListener = this.eventListener;
        AdJoinInfoVo joinInfo = (AdJoinInfoVo) object;
        // Arguments go as list, handler, listener, join info, while the constructor takes the
        // handler first.
        return AdEventHandler.a(this.adList, this.eventHandler, eventListener, joinInfo);
    }
}
