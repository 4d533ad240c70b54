/*
 * Callbacks a native adapter uses to report a load that hands over the NativeNormalApi for the ad,
 * load and start errors, impressions, clicks and muting.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdError;

public interface NativeAdapterListener {
    void onAdLoaded(@NonNull GfpNativeAdAdapter adapter, @NonNull NativeNormalApi nativeAdApi);

    void onLoadError(@NonNull GfpNativeAdAdapter adapter, @NonNull AdError adError);

    void onStartError(@NonNull GfpNativeAdAdapter adapter, @NonNull AdError adError);

    void onAdImpression(@NonNull GfpNativeAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeAdAdapter adapter);
}
