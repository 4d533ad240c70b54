/*
 * Callbacks a combined adapter sends. Loading succeeds through one of two onAdLoaded overloads,
 * either as a banner-style view with a size or as a NativeNormalApi. Errors, rendering,
 * impressions and clicks are reported afterwards.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.AdSize;

public interface CombinedAdapterListener {
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View combinedView, AdSize loadedBannerSize);

    /**
     * Overload for when the loaded ad is delivered as a native API object instead of a view.
     */
    void onAdLoaded(@NonNull GfpCombinedAdAdapter gfpCombinedAdAdapter, @NonNull NativeNormalApi nativeNormalAd);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError adError);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull GfpError adError);

    void onAdRendered(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);
}
