package ads.video;

import org.jetbrains.annotations.NotNull;

import video.ads.VideoProgressUpdate;

/** An interface representing something that can provide ad progress. */
public interface HasAdProgress {

  /** Returns the {@link VideoProgressUpdate} representing the current ad progress. */
  @NotNull
  public VideoProgressUpdate getAdProgress();
}
