/*
 * Callbacks a simple native adapter sends. A load ends in onAdLoaded, carrying the NativeSimpleApi
 * to render, or onLoadError. Rendering, impressions, clicks, mute, start errors and expandable-ad
 * events follow separately.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.ExpandableAdEvent;

public interface NativeSimpleAdapterListener {
    void onAdLoaded(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull NativeSimpleApi nativeSimpleApi);

    void onStartError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError adError);

    void onLoadError(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull GfpError adError);

    void onAdImpression(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdClicked(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdRendered(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onAdMuted(@NonNull GfpNativeSimpleAdAdapter adapter);

    void onExpandableAdEvent(@NonNull GfpNativeSimpleAdAdapter adapter, @NonNull ExpandableAdEvent event);
}
