/*
 * Callbacks a rewarded adapter uses to report loading, load or show failures, start, clicks,
 * completion with the earned Reward, and closing.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdError;
import ads.Reward;

public interface RewardedAdapterListener {
    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull AdError error);

    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull AdError error);

    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * Completion carries the non-null Reward to grant, separately from onAdClosed.
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull Reward reward);

    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);
}
