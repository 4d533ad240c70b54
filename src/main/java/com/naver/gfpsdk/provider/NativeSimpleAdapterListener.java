/*
 * Callbacks a simple native adapter uses to report a load that hands over its NativeSimpleApi,
 * load and start errors, impressions, clicks and muting, matching the full native listener's set.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdError;

public interface NativeSimpleAdapterListener {
    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeSimpleAdApi);

    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull AdError adError);

    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull AdError adError);

    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter);
}
