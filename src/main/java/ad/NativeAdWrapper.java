/*
 * Bridges a GfpNativeAdAdapter to a BaseBannerMediator. load records the mediator as listener,
 * hands the mediation event to the adapter and requests an ad with this object as the adapter's
 * callback; each adapter callback is then relayed to the mediator only while a listener is set. On
 * success the loaded API is installed in the shared NativeAdImpl before the mediator is told, so
 * the mediator receives an already populated ad. After the base destroy clears the listener,
 * further callbacks are dropped.
 */
package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpNativeAdAdapter;
import com.naver.gfpsdk.mediation.NativeAdapterListener;
import com.naver.gfpsdk.mediation.NativeNormalApi;

import ad.mediation.MediationReport;
import ad.mediation.NativeRequest;

/**
 * Wraps a {@link GfpNativeAdAdapter} and hands its loaded ad to a {@link NativeAdImpl}.
 */
public final class NativeAdWrapper extends AdAdapterHolder<GfpNativeAdAdapter> implements NativeAdapterListener {
    @NonNull
    public final NativeRequest request;
    @NonNull
    public final NativeAdImpl nativeAdHolder;

    public NativeAdWrapper(
            @NonNull GfpNativeAdAdapter adAdapter,
            @NonNull NativeRequest request,
            @NonNull NativeAdImpl nativeAdHolder) {
        super(adAdapter);
        this.request = request;
        this.nativeAdHolder = nativeAdHolder;

    }

    @Override
    public void load(@NonNull BaseBannerMediator listener, MediationReport mediationEvent) {
        this.listener = listener;
        this.adapter.setEvent(mediationEvent);
        this.adapter.requestAd(request, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeNormalApi) {
        // Both assignments precede the listener call, so getters used inside the mediator's
        // onAdLoaded already return loaded values.
        nativeNormalApi.setInspectorEventId(nativeAdHolder.adContext.adInfo.inspectorEventId);
        nativeAdHolder.nativeApi = nativeNormalApi;

        if (listener != null) {
            listener.onAdLoaded(nativeAdHolder);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeAdAdapter adapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onAdSlotClicked(@NonNull GfpNativeAdAdapter adapter, int slotId) {
        if (listener != null) {
            listener.onAdSlotClicked(slotId);
        }
    }

    @Override
    public void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.cancelTimeout();
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull GfpError error) {
        if (listener != null) {
            listener.onAdError(error);
        }
    }




}
