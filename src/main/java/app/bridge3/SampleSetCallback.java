/*
 * Captures an l4_2.b_2 owner, an int index and two g20_2.k_2 values. Each invoke passes owner,
 * index, track and ranges to static de_2.a, together with the event cast to l4_2. The constructor
 * takes index last, so callers put it after both k_2 arguments.
 */
package app.bridge3;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;

/** Forwards its captured values and the event to {@code de_2.a}. */
public final class SampleSetCallback implements hu_2.a_2 {

  public final com.naver.ads.internal.video.l4_2.b_2 owner;
  public final int index;
  public final g20_2.k_2 track;
  public final g20_2.k_2 ranges;

  public SampleSetCallback(
      com.naver.ads.internal.video.l4_2.b_2 owner,
      g20_2.k_2 track, g20_2.k_2 ranges, int index) {
    this.owner = owner;
    this.index = index;
    this.track = track;
    this.ranges = ranges;
  }

  @Override
  public void invoke(Object event) {
    de_2.a(owner, index, track, ranges, (com.naver.ads.internal.video.l4_2) event);
  }
}
