/*
 * Callbacks for an adapter that can deliver either a native ad or a banner view; the two
 * onAdLoaded overloads tell the listener which form was loaded, and the rest report errors, clicks
 * and impressions.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import ads.AdError;
import ads.BannerAdSize;

public interface CombinedAdapterListener {
    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull NativeNormalApi nativeAdApi);

    void onAdLoaded(@NonNull GfpCombinedAdAdapter adapter, @NonNull View adView, BannerAdSize adSize);

    void onLoadError(@NonNull GfpCombinedAdAdapter adapter, @NonNull AdError adError);

    void onStartError(@NonNull GfpCombinedAdAdapter adapter, @NonNull AdError adError);

    void onAdClicked(@NonNull GfpCombinedAdAdapter adapter);

    void onAdImpression(@NonNull GfpCombinedAdAdapter adapter);
}
