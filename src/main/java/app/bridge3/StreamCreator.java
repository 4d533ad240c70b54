/*
 * Implements xa_2.c_2 by passing the ow_2 backend to static xa_2.c_2.b.
 */
package app.bridge3;

import com.naver.ads.internal.video.ow_2;
import com.naver.ads.internal.video.xa_2;

public final class StreamCreator implements xa_2.c_2 {
  @Override
  public xa_2 a(ow_2 backend) {
    return xa_2.c_2.b(backend);
  }
}
