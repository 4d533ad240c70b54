/*
 * Supplies the wj_2 extractor array by returning whatever static o3_2.d() builds.
 */
package app.bridge3;

import com.naver.ads.internal.video.o3_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class AltExtractorsFactory implements wj_2 {
  @Override
  public sj_2[] a() {
    return o3_2.d();
  }
}
