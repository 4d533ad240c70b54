/*
 * jc0.a_2 callback whose b() only runs static jg_2.d().
 */
package app.bridge3;

import com.naver.ads.internal.video.jc0;
import com.naver.ads.internal.video.jg_2;

public final class CleanupAction implements jc0.a_2 {
  @Override
  public void b() {
    jg_2.d();
  }
}
