/*
 * Keeps two g20_2.k_2 values and an int fixed at construction, and on each event calls static
 * hj_2.a with them and the event cast to g20_2.g_2. The constructor takes variant last, while
 * hj_2.a receives it first.
 */
package app.bridge3;

import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hj_2;
import com.naver.ads.internal.video.hu_2;

/** Forwards its captured values and the event to {@code hj_2.a}. */
public final class TrackSelectionCallback implements hu_2.a_2 {

  public final int variant;
  public final g20_2.k_2 track;
  public final g20_2.k_2 window;

  public TrackSelectionCallback(g20_2.k_2 track, g20_2.k_2 window, int variant) {
    this.variant = variant;
    this.track = track;
    this.window = window;
  }

  @Override
  public void invoke(Object event) {
    hj_2.a(variant, track, window, (g20_2.g_2) event);
  }
}
