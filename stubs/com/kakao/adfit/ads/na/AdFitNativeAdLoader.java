package com.kakao.adfit.ads.na;

import android.content.Context;
import com.kakao.adfit.ads.AdError;

/**
 * Stand-in for Kakao AdFit's native ad loader (the SDK is not served): no ad server is reachable
 * here, so every load reports NO_AD to its listener.
 */
public final class AdFitNativeAdLoader {
    private final String adUnitId;

    private AdFitNativeAdLoader(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public static AdFitNativeAdLoader create(Context context, String adUnitId) {
        return new AdFitNativeAdLoader(adUnitId);
    }

    public String getAdUnitId() {
        return adUnitId;
    }

    /**
     * Calls onAdLoadError(202) before returning, on the caller's thread, and never calls
     * onAdLoaded.
     */
    public boolean loadAd(AdFitNativeAdRequest request, AdLoadListener listener) {
        listener.onAdLoadError(AdError.NO_AD.getErrorCode());
        return false;
    }

    public interface AdLoadListener {
        void onAdLoaded(AdFitNativeAdBinder binder);

        void onAdLoadError(int errorCode);
    }
}
