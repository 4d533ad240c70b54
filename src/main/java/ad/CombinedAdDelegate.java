/*
 * Holds one combined adapter that can answer with either a banner view or a native ad. load stores
 * the mediator as the listener, gives the adapter the report and requests an ad with the native
 * load config. A banner result is placed into bannerAdView and a native result is bound to
 * nativeAdView; either object is then passed to the mediator listener. Unlike the banner delegate,
 * events go only to the mediator listener and never to a view listener.
 */
package ad;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.CombinedAdapterListener;
import com.naver.gfpsdk.mediation.GfpAdAdapter;
import com.naver.gfpsdk.mediation.GfpCombinedAdAdapter;
import com.naver.gfpsdk.mediation.NativeNormalApi;

import ad.mediation.AdLoadConfig;
import ad.mediation.MediationReport;

import app.toolkit.ViewUtils2;

public final class CombinedAdDelegate extends AdAdapterHolder<GfpCombinedAdAdapter> implements CombinedAdapterListener {

    @NonNull
    public final BannerAdViewBase bannerAdView;

    @NonNull
    public final NativeAdImpl nativeAdView;

    /**
     * Request parameters passed to requestAd on every load, whichever kind of result comes back.
     */
    @NonNull
    public final AdLoadConfig nativeAdRequest;

    public CombinedAdDelegate(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull AdLoadConfig adLoadConfig, @NonNull BannerAdViewBase bannerAdViewBase, @NonNull NativeAdImpl nativeAdImpl) {
        super(gfpCombinedAdAdapter);
        this.nativeAdRequest = adLoadConfig;
        this.bannerAdView = bannerAdViewBase;
        this.nativeAdView = nativeAdImpl;
    }

    @Override
    public final void destroy() {
        super.destroy();
        // Clears views added by the banner-view result; the native result adds no views here.
        this.bannerAdView.removeAllViews();
    }

    @Override
    public final void load(@NonNull BaseBannerMediator baseBannerMediator, MediationReport mediationReport) {
        this.listener = baseBannerMediator;
        GfpAdAdapter gfpAdAdapter = this.adapter;
        gfpAdAdapter.setEvent(mediationReport);
        ((GfpCombinedAdAdapter) gfpAdAdapter).requestAd(this.nativeAdRequest, this);
    }

    @Override
    public final void onAdClicked(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter) {
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdClicked();
        }
    }

    @Override
    public final void onAdImpression(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter) {
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdImpression();
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull View view, AdSize adSize) {
        // The view is detached first because a view can have only one parent; unlike the banner
        // delegate, no ad size is recorded on the container.
        ViewUtils2.removeFromParent(view);
        BannerAdViewBase bannerAdViewBase = this.bannerAdView;
        bannerAdViewBase.setGravity(17);
        bannerAdViewBase.addView(view);
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded(bannerAdViewBase);
        }
    }

    @Override
    public final void onAdRendered(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter) {
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdRendered();
        }
    }

    @Override
    public final void onLoadError(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull GfpError gfpError) {
        // Only the mediator's timeout is cancelled; the cast relies on load having stored a
        // BaseBannerMediator.
        BaseBannerMediator baseBannerMediator = (BaseBannerMediator) this.listener;
        if (baseBannerMediator != null) {
            baseBannerMediator.cancelTimeout();
        }
    }

    @Override
    public final void onStartError(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull GfpError gfpError) {
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdError(gfpError);
        }
    }

    @Override
    public final void onAdLoaded(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull NativeNormalApi nativeNormalApi) {
        NativeAdImpl nativeAdImpl = this.nativeAdView;
        // The native API receives the event id of this ad's context before it is stored, so the id
        // is already set when the listener gets the ad.
        nativeNormalApi.setInspectorEventId(nativeAdImpl.adContext.event.eventId);
        nativeAdImpl.nativeApi = nativeNormalApi;
        AdEventListener2 adEventListener2 = this.listener;
        if (adEventListener2 != null) {
            adEventListener2.onAdLoaded(nativeAdImpl);
        }
    }
}
