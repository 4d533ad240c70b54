/*
 * Callbacks through which a banner adapter reports its lifecycle: a load with the rendered view
 * and its size, load or start failures, impressions, clicks, size changes, muting and metadata
 * updates.
 */
package com.naver.gfpsdk.provider;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.Map;

import ads.AdError;
import ads.BannerAdSize;

public interface BannerAdapterListener {
    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View adView, BannerAdSize adSize);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull AdError adError);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull AdError adError);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);

    /**
     * Unlike the adapter, adSize here and in onAdLoaded carries no NonNull marking.
     */
    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, BannerAdSize adSize);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

    /**
     * The meta map holds string keys and values and is marked non-null.
     */
    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta);
}
