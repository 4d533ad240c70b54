/*
 * Receives a player state, its progress update and an active flag together.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

import video.ads.PlayerState;
import video.ads.VideoProgressUpdate;

public interface StateUpdater {
    void update(@NotNull PlayerState playerState, @NotNull VideoProgressUpdate videoProgressUpdate, boolean active);
}
