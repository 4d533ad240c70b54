/*
 * Callbacks a video adapter uses to report loading, load and start errors, and playback events
 * (start, click, completion, skip, pause and resume), each naming the reporting adapter.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdError;

public interface VideoAdapterListener {
    void onAdLoaded(@NonNull GfpVideoAdAdapter adapter);

    void onLoadError(@NonNull GfpVideoAdAdapter adapter, @NonNull AdError adError);

    void onStartError(@NonNull GfpVideoAdAdapter adapter, @NonNull AdError adError);

    void onAdStarted(@NonNull GfpVideoAdAdapter adapter);

    void onAdClicked(@NonNull GfpVideoAdAdapter adapter);

    void onAdCompleted(@NonNull GfpVideoAdAdapter adapter);

    void onAdSkipped(@NonNull GfpVideoAdAdapter adapter);

    void onAdPaused(@NonNull GfpVideoAdAdapter adapter);

    void onAdResumed(@NonNull GfpVideoAdAdapter adapter);
}
