/*
 * px_2 listener that passes each lx_2 event unchanged to static jg_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.jg_2;
import com.naver.ads.internal.video.lx_2;
import com.naver.ads.internal.video.px_2;

public final class EventForwarder implements px_2 {
  @Override
  public void a(lx_2 event) {
    jg_2.a(event);
  }
}
