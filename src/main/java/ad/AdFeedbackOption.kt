/*
 * Models the feedback choices an ad can offer as a closed set of three options, each fixing its
 * own icon and text sizes; the opt-out and mute options also carry mute reasons through
 * AdSlotSource.
 */
package ad

sealed interface AdFeedbackOption {
    val iconSize: Float
    val textSize: Float

    data class Privacy(val privacyUrl: String) : AdFeedbackOption {
        override val iconSize: Float get() = 16f
        override val textSize: Float get() = 16f
    }

    data class OptOut(val privacyUrl: String, override val adMuteFeedbacks: List<AdMuteReason>) :
        AdFeedbackOption,
        AdSlotSource {
        override val iconSize: Float get() = 16f
        override val textSize: Float get() = 16f
    }

    data class AdMute(override val adMuteFeedbacks: List<AdMuteReason>) : AdFeedbackOption, AdSlotSource {
        override val iconSize: Float get() = 14f
        override val textSize: Float get() = 21f
    }
}
