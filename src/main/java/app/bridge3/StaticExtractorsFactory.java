/*
 * Implements wj_2 by delegating to the interface's own static b().
 */
package app.bridge3;

import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class StaticExtractorsFactory implements wj_2 {
  @Override
  public sj_2[] a() {
    return wj_2.b();
  }
}
