/*
 * Implements wj_2; every call to a() returns the sj_2 array from static xf0.e().
 */
package app.bridge3;

import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;
import com.naver.ads.internal.video.xf0;

public final class EmptyExtractorsProvider implements wj_2 {
  @Override
  public sj_2[] a() {
    return xf0.e();
  }
}
