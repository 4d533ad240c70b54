/*
 * Holds one banner adapter for a mediator. load hands the adapter the report and requests an ad
 * with the stored parameters, and the adapter then calls back into this object. Each ad callback
 * first updates the banner view where needed, then notifies the view's own adListener and then the
 * mediator listener, skipping either one when it is null. Load errors only cancel the mediator's
 * timeout, while start errors are logged and forwarded to both listeners.
 */
package ad;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.BannerAdapterListener;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpBannerAdAdapter;

import ad.mediation.BannerAdMutableParam;
import ad.mediation.MediationReport;

import app.toolkit.ViewUtils2;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

public final class BannerAdapterDelegate extends AdAdapterHolder<GfpBannerAdAdapter> implements BannerAdapterListener {

    /**
     * Parameters passed unchanged to the adapter's requestAd.
     */
    @NonNull
    public final BannerAdMutableParam adRequest;

    /**
     * Container that receives the loaded ad view; its adListener is told of the forwarded events.
     */
    @NonNull
    public final BannerAdViewBase bannerView;

    public BannerAdapterDelegate(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull BannerAdMutableParam bannerAdMutableParam, @NonNull BannerAdViewBase bannerAdViewBase) {
        super(gfpBannerAdAdapter);
        this.adRequest = bannerAdMutableParam;
        this.bannerView = bannerAdViewBase;
    }

    @Override
    public final void destroy() {
        // After the base cleanup, the container's children, including any loaded ad view, are
        // removed so nothing of this banner stays on screen once the holder is replaced.
        super.destroy();
        this.bannerView.removeAllViews();
    }

    @Override
    public final void load(@NonNull BaseBannerMediator baseBannerMediator, MediationReport mediationReport) {
        // The listener is stored before requestAd so that callbacks raised during the request
        // already reach the mediator.
        this.listener = baseBannerMediator;
        GfpAdAdapter gfpAdAdapter = this.adapter;
        gfpAdAdapter.setEvent(mediationReport);
        ((GfpBannerAdAdapter) gfpAdAdapter).requestAd(this.adRequest, this);
    }

    @Override
    public final void onAdClicked(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdClicked(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdImpression(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull View view, AdSize adSize) {
        // An Android view can have only one parent, so the ad view is detached from any earlier
        // container before addView, which would otherwise throw.
        ViewUtils2.removeFromParent(view);
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        bannerAdViewBase.setGravity(17);
        bannerAdViewBase.addView(view);
        // The size is stored before either listener runs, so both can read the new size from the
        // view.
        bannerAdViewBase.bannerAdSize = adSize;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdLoaded(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded(bannerAdViewBase);
        }
    }

    /**
     * The metadata map is passed through unchanged; only the view's listener also receives the
     * view.
     */
    @Override
    public final void onAdMetaChanged(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull Map<String, String> map) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdMetaChanged(bannerAdViewBase, map);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdMetaChanged(map);
        }
    }

    @Override
    public final void onAdMuted(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdMuted(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdMuted();
        }
    }

    @Override
    public final void onAdRendered(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdRendered(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdRendered();
        }
    }

    @Override
    public final void onAdSizeChanged(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, AdSize adSize) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        // As in onAdLoaded, the size is updated before the listeners are notified.
        bannerAdViewBase.bannerAdSize = adSize;
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onAdSizeChanged(bannerAdViewBase);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdSizeChanged(adSize);
        }
    }

    @Override
    public final void onLoadError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError) {
        // The cast holds when listener was set by load, which stores a BaseBannerMediator; neither
        // listener is told of the error here.
        BaseBannerMediator baseBannerMediator = (BaseBannerMediator) this.listener;
        if (baseBannerMediator != null) {
            baseBannerMediator.cancelTimeout();
        }
    }

    @Override
    public final void onStartError(@NonNull GfpBannerAdAdapter gfpBannerAdAdapter, @NonNull GfpError gfpError) {
        BannerAdViewBase bannerAdViewBase = this.bannerView;
        bannerAdViewBase.getClass();
        AtomicInteger atomicInteger = com.naver.ads.NasLogger.a;
        // The error is logged under the view's tag before it is forwarded.
        com.naver.ads.NasLogger.a_3.f("GfpBannerAdViewBase", "adError: code[%d] subCode[%s] message[%s]", Integer.valueOf(gfpError.d0), gfpError.a0, gfpError.b0);
        AdEventAdapter adEventAdapter = bannerAdViewBase.adListener;
        if (adEventAdapter != null) {
            adEventAdapter.onError(bannerAdViewBase, gfpError);
        }
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdError(gfpError);
        }
    }
}
