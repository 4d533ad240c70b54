/*
 * Callbacks an interstitial adapter uses to report loading, load or show failures, start, clicks
 * and closing; failures carry an AdError, and every callback names the reporting adapter.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdError;

public interface InterstitialAdapterListener {
    void onAdLoaded(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpInterstitialAdAdapter adapter, @NonNull AdError error);

    void onAdFailedToShow(@NonNull GfpInterstitialAdAdapter adapter, @NonNull AdError error);

    void onAdStarted(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdClicked(@NonNull GfpInterstitialAdAdapter adapter);

    void onAdClosed(@NonNull GfpInterstitialAdAdapter adapter);
}
