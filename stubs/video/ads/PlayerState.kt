// Stand-in for the player state of the Naver video ad SDK core (not served by any registry); only
// the states the bundled player views and controls name.
package video.ads

enum class PlayerState {
    STATE_NONE,
    STATE_READY,
    STATE_PLAYING,
    STATE_PAUSED,
    STATE_ENDED,
}
