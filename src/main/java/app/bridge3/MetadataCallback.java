/*
 * Captures an l4_2.b_2 owner, an index and a flag, and on each invoke calls static de_2.a with
 * them plus the event cast to l4_2. The call passes flag before index, the reverse of the
 * constructor's order.
 */
package app.bridge3;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.hu_2;

/** Forwards its captured values and the event to {@code de_2.a}. */
public final class MetadataCallback implements hu_2.a_2 {

  public final com.naver.ads.internal.video.l4_2.b_2 owner;
  public final boolean flag;
  public final int index;

  public MetadataCallback(
      com.naver.ads.internal.video.l4_2.b_2 owner, int index, boolean flag) {
    this.owner = owner;
    this.flag = flag;
    this.index = index;
  }

  @Override
  public void invoke(Object event) {
    de_2.a(owner, flag, index, (com.naver.ads.internal.video.l4_2) event);
  }
}
