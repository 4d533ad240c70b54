package com.naver.gfpsdk.mediation

import ad.AdState
import callback.GfpVideoAdQoeInfo

/**
 * Overlay, skip and click controls default to no-ops. Implementers must supply start, resume,
 * pause, destroy and the info properties.
 */
interface InStreamVideoPlayerController {
  /**
   * Returns the quality-of-experience information of the video ad.
   */
  val gfpVideoAdQoeInfo: GfpVideoAdQoeInfo

  val nonLinearAdInfo: AdState

  /**
   * Starts video playback.
   */
  fun start(soundEnabled: Boolean)

  /**
   * Resumes video playback.
   */
  fun resume()

  /**
   * Pauses video playback.
   */
  fun pause()

  /**
   * Hides the overlay UI.
   */
  fun hideOverlayUi() {}

  /**
   * Shows the overlay UI.
   */
  fun showOverlayUi() {}

  /**
   * May be null when no loudness information is available.
   */
  val loudnessInfo: String?

  /**
   * Skips the currently playing in-stream ad.
   */
  fun skip() {}

  /**
   * Clicks the currently playing in-stream ad through.
   */
  fun clickVideoAd() {}

  /**
   * Destroys the player controller.
   */
  fun destroy()
}
