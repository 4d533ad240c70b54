/*
 * Runnable holding four objects whose types depend on kind: kind 0 passes owner, context and data
 * to a cx_2.a_2 callback, and any other kind calls the offerwall's static n with the offerwall, an
 * Android Context, a Kotlin Function2 and an AdListVo.
 */
package app.bridge3;

import android.content.Context;

import com.naver.ads.internal.video.cx_2;
import com.naver.ads.internal.video.qw_2;
import com.naver.ads.internal.video.ru_2;
import com.tnkfactory.ad.TnkOfferwall;
import com.tnkfactory.ad.off.data.AdListVo;

import kotlin.jvm.functions.Function2;

public final class OfferwallRunnable implements Runnable {

    public final Object callback;
    public final Object owner;
    public final Object context;
    public final Object data;
    public final int kind;

    /**
     * The four objects are stored by position as callback, owner, context and data, with kind
     * last; the parameter names do not describe these roles.
     */
    public OfferwallRunnable(Object offer, Object activity, Object key, Object index, int kind) {
        this.kind = kind;
        this.callback = offer;
        this.owner = activity;
        this.context = key;
        this.data = index;
    }

    @Override
    public final void run() {

        switch (this.kind) {
            case 0:
                ((cx_2.a_2) callback).c((cx_2) owner, (ru_2) context, (qw_2) data);
                break;
            default:
                // Here the fields must hold the Function2, the offerwall, a Context and the
                // AdListVo, or a cast throws ClassCastException.
                Function2 function = (Function2) this.callback;
                TnkOfferwall.n((TnkOfferwall) this.owner, (Context) this.context, function, (AdListVo) this.data);
                break;
        }
    }
}
