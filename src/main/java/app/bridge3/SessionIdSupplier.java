/*
 * ka0 supplier whose get() returns whatever static kd_2.a() yields.
 */
package app.bridge3;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.kd_2;

public final class SessionIdSupplier implements ka0 {
  @Override
  public Object get() {
    return kd_2.a();
  }
}
