package vast;

import org.jetbrains.annotations.NotNull;

/**
 * {@code TrackingEvent} enum represents <strong>Event</strong>
 * attribute which tracks events occur on user's interaction or condition.
 */
public enum TrackingEvent {

    /**
     * This value indicates tracking of muted event.
     */
    MUTE("mute", false),

    /**
     * This value indicates tracking of unmuted event.
     */
    UNMUTE("unmute", false),

    /**
     * This value indicates tracking of pause event.
     */
    PAUSE("pause", false),

    /**
     * This value indicates tracking of resume event.
     */
    RESUME("resume", false),

    /**
     * This value indicates tracking of rewind event.
     */
    REWIND("rewind", false),

    /**
     * This value indicates tracking of skip event.
     */
    SKIP("skip", true),

    /**
     * This value indicates tracking of player expanding event.
     */
    PLAYER_EXPAND("playerExpand", false),

    /**
     * This value indicates tracking of expanding event.
     */
    EXPAND("expand", false),

    /**
     * This value indicates tracking of player collapsing event.
     */
    PLAYER_COLLAPSE("playerCollapse", false),

    /**
     * This value indicates tracking of collapsing event.
     */
    COLLAPSE("collapse", false),

    /**
     * This value indicates tracking of fullscreen event.
     */
    FULLSCREEN("fullscreen", false),

    /**
     * This value indicates tracking of fullscreen exiting event.
     */
    EXIT_FULLSCREEN("exitFullscreen", false),

    /**
     * This value indicates tracking of not used event.
     */
    NOT_USED("notUsed", false),

    /**
     * Tracks when the creative has been successfully loaded into memory
     */
    LOADED("loaded", true),

    /**
     * Counts the start of the ad playing
     */
    START("start", true),

    /**
     * Counts when the creative has reached through 1st quarter of total duration
     */
    FIRST_QUARTILE("firstQuartile", true),

    /**
     * Counts when the creative has reached through midpoint of total duration
     */
    MID_POINT("midpoint", true),

    /**
     * Counts when the creative has reached through 3rd quarter of total duration
     */
    THIRD_QUARTILE("thirdQuartile", true),

    /**
     * Counts when the creative has played to completion
     */
    COMPLETE("complete", true),

    /**
     * This value indicates tracking of progress event.
     */
    PROGRESS("progress", true),

    CLOSE_LINEAR("closeLinear", true),

    CREATIVE_VIEW("creativeView", true),

    ACCEPT_INVITATION("acceptInvitation", false),

    AD_EXPAND("adExpand", false),

    AD_COLLAPSE("adCollapse", false),

    MINIMIZE("minimize", false),

    CLOSE("close", true),

    OVERLAY_VIEW_DURATION("overlayViewDuration", true),

    OTHER_AD_INTERACTION("otherAdInteraction", false),

    /**
     * NOT_USED and NOT_SUPPORTED are ordinary constants; this enum has no lookup that maps unknown
     * strings to them.
     */
    NOT_SUPPORTED("notSupported", false);
    /**
     * String literal for each enum entry
     */
    @NotNull
    public final String name;

    /**
     * This flag is true for skip, loaded, start, the quartiles, complete, progress, closeLinear,
     * creativeView, close and overlayViewDuration, and false for the rest.
     */
    public final boolean skippable;

    /**
     * The field name differs from Enum.name(): MID_POINT.name holds "midpoint", while
     * MID_POINT.name() returns "MID_POINT". Use the field when matching raw VAST text.
     */
    TrackingEvent(@NotNull String name, boolean skippable) {
        this.name = name;
        this.skippable = skippable;
    }
}
