/*
 * Callbacks a rewarded adapter sends over one ad's life: loaded or failed to load, started or
 * failed to show, completed with its RewardInfo, clicked and closed.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import com.naver.gfpsdk.GfpError;

import ad.RewardInfo;

public interface RewardedAdapterListener {
    void onAdLoaded(@NonNull GfpRewardedAdAdapter adapter);

    void onAdFailedToLoad(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError);

    void onAdFailedToShow(@NonNull GfpRewardedAdAdapter adapter, @NonNull GfpError adError);

    void onAdStarted(@NonNull GfpRewardedAdAdapter adapter);

    /**
     * Delivers the RewardInfo earned when the ad completes.
     */
    void onAdCompleted(@NonNull GfpRewardedAdAdapter adapter, @NonNull RewardInfo rewardInfo);

    void onAdClosed(@NonNull GfpRewardedAdAdapter adapter);

    void onAdClicked(@NonNull GfpRewardedAdAdapter adapter);
}
