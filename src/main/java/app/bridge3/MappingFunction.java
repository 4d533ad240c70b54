/*
 * rn_2 function that casts its input to xb0 and returns static ey_2.a of it.
 */
package app.bridge3;

import com.naver.ads.internal.video.ey_2;
import com.naver.ads.internal.video.rn_2;
import com.naver.ads.internal.video.xb0;

public final class MappingFunction implements rn_2 {
  @Override
  public Object apply(Object in) {
    return ey_2.a((xb0) in);
  }
}
