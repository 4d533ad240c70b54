/*
 * Implements wj_2 by returning the sj_2 array produced by static ey_2.g().
 */
package app.bridge3;

import com.naver.ads.internal.video.ey_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class AudioExtractorsFactory implements wj_2 {
  @Override
  public sj_2[] a() {
    return ey_2.g();
  }
}
