/*
 * Mediates one banner request. When an adapter is ready, it wraps the adapter, the request
 * parameters and the target view in a BannerAdapterDelegate, swaps that into the shared session
 * and starts the load. Success and failure results become events on the tracker, and request
 * failures are logged and passed to the view's listener. bannerAdView must be set before
 * onAdapterReady runs, and cancelRequest clears it.
 */
package ad;

import android.content.Context;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import ad.mediation.AdAdapterType;
import ad.mediation.BannerAdMutableParam;
import ad.mediation.EventReporterProvider;
import ad.mediation.EventTracker;
import ad.mediation.MetaEvent;

import app.toolkit.Preconditions2;

import java.util.Collections;
import java.util.Set;
import java.util.concurrent.atomic.AtomicInteger;

public final class BannerAdMediator extends BaseBannerMediator {
    /**
     * Also supplies the timeout; while it is null, getTimeoutMillis uses the fallback.
     */
    public MediatedBannerView bannerAdView;

    public BannerAdMediator(Context context, AdParam adParam) {
        super(context, adParam);
    }

    @Override
    public final void onAdapterReady(@NonNull GfpAdAdapter gfpAdAdapter) {
        // extra must hold a BannerAdMutableParam; any other type fails the cast before the null
        // check is reached.
        BannerAdMutableParam bannerAdMutableParam = (BannerAdMutableParam) this.extra;
        Preconditions2.checkNotNull(bannerAdMutableParam);
        MediatedBannerView mediatedBannerView = this.bannerAdView;
        Preconditions2.checkNotNull(mediatedBannerView);
        AdAdapterHolder<GfpBannerAdAdapter> holder = new BannerAdapterDelegate((GfpBannerAdAdapter) gfpAdAdapter, bannerAdMutableParam, mediatedBannerView);
        AdapterSession session = this.session;
        // Release the adapter of a previous request before starting the new one
        AdAdapterHolder previousHolder = session.holder;
        if (previousHolder != null) {
            previousHolder.destroy();
        }
        // The new holder is stored before loading so that the next request finds it and destroys
        // it above.
        session.holder = holder;
        holder.load(session.mediator, session.report);
    }

    @Override
    public final void onSuccess(String str) {
        EventTracker eventTracker = this.event;
        eventTracker.getClass();
        eventTracker.dispatch(new EventReporterProvider(str), true);
    }

    @Override
    public final void onFailure(String str, String str2) {
        EventTracker eventTracker = this.event;
        eventTracker.getClass();
        // MetaEvent receives the arguments in reverse order, the second parameter first.
        eventTracker.dispatch(new MetaEvent(str2, str), true);
    }

    @Override
    public final void cancelRequest() {
        super.cancelRequest();
        this.bannerAdView = null;
    }

    @Override
    public final Set<AdAdapterType> getAdTypes() {
        return Collections.singleton(AdAdapterType.BANNER);
    }

    @Override
    public final long getTimeoutMillis() {
        MediatedBannerView mediatedBannerView = this.bannerAdView;
        // Example: a view timeout of 5000 returns 5000; a timeout of 0, a negative timeout or no
        // view falls through to the call on the next line.
        long timeoutMillis = mediatedBannerView != null ? mediatedBannerView.timeoutMillis : -1L;
        return timeoutMillis > 0 ? timeoutMillis : com.naver.gfpsdk.internal.b_2.a.g().i();
    }

    @Override
    public final void onRequestFailed(@NonNull GfpError gfpError) {
        int i = gfpError.d0;
        String str2 = gfpError.a0;
        String str3 = gfpError.b0;
        AtomicInteger atomicInteger = com.naver.ads.NasLogger.a;
        com.naver.ads.NasLogger.a_3.f("BannerAdMediator", "onFailed: code[%d] subCode[%s] message[%s]", Integer.valueOf(i), str2, str3);
        MediatedBannerView mediatedBannerView = this.bannerAdView;
        // The failure is always logged under the mediator tag, and logged again under the view tag
        // only while a view is attached; the view's listener is then told through onError.
        if (mediatedBannerView != null) {
            com.naver.ads.NasLogger.a_3.f("GfpBannerAdViewBase", "failedToLoad: code[%d] subCode[%s] message[%s]", Integer.valueOf(i), str2, str3);
            AdEventAdapter adEventAdapter = mediatedBannerView.adListener;
            if (adEventAdapter != null) {
                adEventAdapter.onError(mediatedBannerView, gfpError);
            }
        }
    }
}
