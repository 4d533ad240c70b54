/*
 * Implements wj_2 by returning the sj_2 array built by static ol_2.f().
 */
package app.bridge3;

import com.naver.ads.internal.video.ol_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;

public final class ListExtractorsFactory implements wj_2 {
  @Override
  public sj_2[] a() {
    return ol_2.f();
  }
}
