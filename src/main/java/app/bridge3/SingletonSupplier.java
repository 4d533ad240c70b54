/*
 * ka0 supplier that returns static kw_2.e_2.a() on every get().
 */
package app.bridge3;

import com.naver.ads.internal.video.ka0;
import com.naver.ads.internal.video.kw_2;

public final class SingletonSupplier implements ka0 {
  @Override
  public Object get() {
    return kw_2.e_2.a();
  }
}
