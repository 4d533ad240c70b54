package app.bridge3;

import com.naver.ads.internal.video.lf0;

/** Passes a captured index and position to a {@link lf0.a_2} listener. */
public final class OffsetNotifyTask implements Runnable {

  public final lf0.a_2 listener;
  public final int trackIndex;
  public final long playbackPositionUs;

  /**
   * Index and position are fixed at construction; the listener receives those values, not ones
   * current when the task runs.
   */
  public OffsetNotifyTask(int trackIndex, long playbackPositionUs, lf0.a_2 listener) {
    this.listener = listener;
    this.trackIndex = trackIndex;
    this.playbackPositionUs = playbackPositionUs;
  }

  @Override
  public void run() {
    this.listener.b(trackIndex, playbackPositionUs);
  }
}
