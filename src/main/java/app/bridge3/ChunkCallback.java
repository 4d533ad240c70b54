/*
 * Keeps two g20_2.k_2 values and an int, all final after construction, and on each event calls
 * static m60_2.a with them plus the event cast to g20_2.g_2. The constructor takes variant last,
 * but m60_2.a receives it first.
 */
package app.bridge3;

import com.naver.ads.internal.video.g20_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.m60_2;

/** Forwards its captured values and the event to {@code m60_2.a}. */
public final class ChunkCallback implements hu_2.a_2 {

  public final int variant;
  public final g20_2.k_2 chunk;
  public final g20_2.k_2 window;

  public ChunkCallback(g20_2.k_2 chunk, g20_2.k_2 window, int variant) {
    this.variant = variant;
    this.chunk = chunk;
    this.window = window;
  }

  @Override
  public void invoke(Object event) {
    m60_2.a(variant, chunk, window, (g20_2.g_2) event);
  }
}
