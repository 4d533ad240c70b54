/*
 * A callback for a changed reward status, paired with whether a reward callback exists.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import rewarded.RewardStatus

interface RewardStatusListener {
    fun onRewardStatusChanged(rewardStatus: RewardStatus, hasRewardCallback: Boolean)
}
