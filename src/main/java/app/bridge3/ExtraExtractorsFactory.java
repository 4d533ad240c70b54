/*
 * Implements wj_2; each call to a() returns what static xv_2.j() returns.
 */
package app.bridge3;

import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;
import com.naver.ads.internal.video.xv_2;

public final class ExtraExtractorsFactory implements wj_2 {
  @Override
  public sj_2[] a() {
    return xv_2.j();
  }
}
