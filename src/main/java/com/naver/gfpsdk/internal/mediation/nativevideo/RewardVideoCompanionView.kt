/*
 * A rewarded video companion view that drives a reward-aware close button. When the companion
 * appears, it reads reward and close-button flags from the request extras and enables the button.
 * It then shows a reward, completed or waiting state based on the last status received. Later
 * status changes are stored and, once the companion is shown, passed to the button together with
 * the remembered visibility flag.
 */
package com.naver.gfpsdk.internal.mediation.nativevideo

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.VisibleForTesting
import com.naver.ads.video.vast.ResolvedCompanion
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.BaseCompanionAdView
import com.naver.gfpsdk.internal.mediation.nda.fullscreen.RewardVideoCloseButton
import com.naver.gfpsdk.mediation.nda.R
import rewarded.RewardStatus
import ads.video.CompanionAdSlot
import kotlin.math.abs

@SuppressLint("ViewConstructor")
class RewardVideoCompanionView @JvmOverloads constructor(
    context: Context,
    companionAdSlot: CompanionAdSlot,
    preSelectedCompanion: ResolvedCompanion? = null,
    companionCreatives: List<ResolvedCompanion> = emptyList(),
) : BaseCompanionAdView<RewardVideoCloseButton>(context, companionAdSlot, preSelectedCompanion, companionCreatives),
    RewardStatusListener {

    /**
     * Set from the request extras in onCompanionShown; it is 0 when the key or the extras are
     * absent.
     */
    @VisibleForTesting
    var rewardGrant: Long = 0L

    /**
     * Set in onCompanionShown and reused for every later status update.
     */
    private var closeButtonVisible = false

    @VisibleForTesting
    var rewardStatus: RewardStatus = RewardStatus.IDLE

    override fun onCompanionShown() {
        val hasRewardCallback = videoAdsRequest?.k0?.getBoolean("exist_reward_callback") == true
        val grant = videoAdsRequest?.k0?.getLong("reward_grant") ?: 0L
        rewardGrant = grant
        // The reward is treated as granted at the end when its grant time is within 50 ms of it
        val rewardAtEnd = grant > 0L && abs(grant - durationMillis) < 50L
        // Only an explicit false hides the button; a missing key or null extras leave it visible.
        val closeButtonHidden = videoAdsRequest?.k0?.getBoolean("show_close_button") == false
        closeButtonVisible = !closeButtonHidden
        if (!closeButtonHidden) {
            closeButton.setCloseEnabled(true, 1L)
        }
        // Each branch passes !rewardAtEnd. For example, a grant of 30000 with a duration of 30030
        // differs by 30 ms, so false is passed. A grant of 0 always passes true.
        when (rewardStatus) {
            RewardStatus.EARNED -> closeButton.showReward(!rewardAtEnd, hasRewardCallback)
            RewardStatus.COMPLETED -> closeButton.showRewardCompleted(!rewardAtEnd)
            else -> if (!hasRewardCallback) {
                closeButton.showReward(!rewardAtEnd, false)
            } else {
                closeButton.showRewardWaiting(!rewardAtEnd, closeButtonVisible)
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration?) {
        super.onConfigurationChanged(newConfig)
        // Failures, such as the close button's params not being FrameLayout params, are swallowed
        // and skip the relayout.
        runCatching {
            val params = closeButton.layoutParams as FrameLayout.LayoutParams
            val horizontalMargin = context.resources
                .getDimensionPixelSize(R.dimen.gfp__ad__fullscreen_video_button_horizontal_margin)
            // Only the right margin is replaced, using the dimension for the new configuration;
            // the other margins are kept.
            params.setMargins(params.leftMargin, params.topMargin, horizontalMargin, params.bottomMargin)
        }.onSuccess {
            requestLayout()
        }
    }

    override fun createCloseButton(): RewardVideoCloseButton {
        // Inflates the companion layout into this view and returns its close button; the id must
        // exist in that layout.
        LayoutInflater.from(context).inflate(R.layout.gfp__ad__reward_video_companion, this)
        return findViewById(R.id.gfp__ad__reward_video_close_button)
    }

    override fun setOnCloseClickListener(listener: () -> Unit) {
        closeButton.setCloseClickListener { listener() }
    }

    override fun buildContentDescription(): String? {
        // Joins the companion description and the button's current label with a single space.
        return StringBuilder()
            .append(resources?.getString(R.string.gfp__ad__fullscreen_companion_ad_desc))
            .append(' ')
            .append(closeButton.labelText)
            .toString()
    }

    override fun onRewardStatusChanged(rewardStatus: RewardStatus, hasRewardCallback: Boolean) {
        this.rewardStatus = rewardStatus
        // Before the companion is shown the status is only stored, and onCompanionShown applies it
        // later.
        if (isCompanionShown()) {
            closeButton.updateRewardStatus(rewardStatus, hasRewardCallback, closeButtonVisible)
        }
    }
}
