/*
 * Callbacks a banner adapter sends to report its state. A load ends in either onAdLoaded, with the
 * banner view and its size, or onLoadError. Rendering, impressions, clicks, mute, size changes,
 * meta changes and start errors are reported separately.
 */
package com.naver.gfpsdk.mediation;

import android.view.View;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.AdSize;

import java.util.Map;

public interface BannerAdapterListener {
    /**
     * bannerSize has no non-null annotation, unlike the adapter and the view.
     */
    void onAdLoaded(@NonNull GfpBannerAdAdapter adapter, @NonNull View bannerView, AdSize bannerSize);

    void onAdMuted(@NonNull GfpBannerAdAdapter adapter);

    void onAdSizeChanged(@NonNull GfpBannerAdAdapter adapter, AdSize changedAdSize);

    void onLoadError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError adError);

    /**
     * meta maps string keys to string values describing the ad.
     */
    void onAdMetaChanged(@NonNull GfpBannerAdAdapter adapter, @NonNull Map<String, String> meta);

    void onStartError(@NonNull GfpBannerAdAdapter adapter, @NonNull GfpError adError);

    void onAdRendered(@NonNull GfpBannerAdAdapter adapter);

    void onAdImpression(@NonNull GfpBannerAdAdapter adapter);

    void onAdClicked(@NonNull GfpBannerAdAdapter adapter);
}
