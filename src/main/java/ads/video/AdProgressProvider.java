/*
 * Supplies the current ad playback progress as a non-null VideoProgressUpdate.
 */
package ads.video;

import org.jetbrains.annotations.NotNull;

import video.ads.VideoProgressUpdate;

public interface AdProgressProvider {
    @NotNull
    VideoProgressUpdate getProgress();
}
