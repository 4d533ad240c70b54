/*
 * Bridges a GfpNativeSimpleAdAdapter to a BaseBannerMediator: load records the mediator, gives the
 * adapter its mediation event and requests an ad with this object as callback, and each adapter
 * callback is relayed only while a listener is set. A successful load writes the inspector event
 * id into the NativeSimpleApi and stores that API in the NativeAdImpl2 holder before the mediator
 * is notified. destroy in the base class clears the listener, silencing later callbacks.
 */
package ad;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;
import com.naver.gfpsdk.mediation.GfpNativeSimpleAdAdapter;
import com.naver.gfpsdk.mediation.NativeSimpleAdapterListener;
import com.naver.gfpsdk.mediation.NativeSimpleApi;

import ad.mediation.MediationReport;
import ad.mediation.NativeSimpleAdMutableParam;

public final class NativeSimpleAdWrapper extends AdAdapterHolder<GfpNativeSimpleAdAdapter> implements NativeSimpleAdapterListener {
    @NonNull
    public final NativeSimpleAdMutableParam request;
    @NonNull
    public final NativeAdImpl2 nativeSimpleAdHolder;

    public NativeSimpleAdWrapper(
            @NonNull GfpNativeSimpleAdAdapter adAdapter,
            @NonNull NativeSimpleAdMutableParam request,
            @NonNull NativeAdImpl2 nativeSimpleAdHolder) {
        super(adAdapter);
        this.request = request;
        this.nativeSimpleAdHolder = nativeSimpleAdHolder;
    }

    @Override
    public void load(@NonNull BaseBannerMediator listener, MediationReport mediationEvent) {
        // Assigning the listener before requestAd lets callbacks raised during the request itself
        // reach the mediator.
        this.listener = listener;
        this.adapter.setEvent(mediationEvent);
        this.adapter.requestAd(request, this);
    }

    @Override
    public void onAdClicked(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter) {
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter) {
        if (listener != null) {
            listener.onAdImpression();
        }
    }

    @Override
    public void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter, @NonNull NativeSimpleApi nativeSimpleApi) {
        // The id comes from the holder's config.adInfo; both writes happen before the listener is
        // called, so the mediator sees a populated holder.
        nativeSimpleApi.inspectorEventId = nativeSimpleAdHolder.config.adInfo.inspectorEventId;
        nativeSimpleAdHolder.simpleApi = nativeSimpleApi;

        if (listener != null) {
            listener.onAdLoaded(nativeSimpleAdHolder);
        }
    }

    @Override
    public void onAdMuted(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter) {
        if (listener != null) {
            listener.onAdMuted();
        }
    }

    @Override
    public void onAdRendered(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter) {
        if (listener != null) {
            listener.onAdRendered();
        }
    }

    @Override
    public void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter, @NonNull ExpandableAdEvent expandableAdEvent) {
        if (listener != null) {
            listener.onExpandableAdEvent();
        }
    }

    /**
     * Load errors cancel the timeout and are forwarded to the mediator as an ad error.
     */
    @Override
    public void onLoadError(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter, @NonNull GfpError gfpError) {
        if (listener != null) {
            listener.cancelTimeout();
            listener.onAdError(gfpError);
        }
    }

    @Override
    public void onStartError(@NonNull GfpNativeSimpleAdAdapter gfpNativeSimpleAdAdapter, @NonNull GfpError gfpError) {
        if (listener != null) {
            listener.onAdError(gfpError);
        }
    }




}
