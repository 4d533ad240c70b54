/*
 * Comparator that casts both arguments to gg_2 and orders them with static lg_2.c_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.gg_2;
import com.naver.ads.internal.video.lg_2;

import java.util.Comparator;

public final class MediaFormatComparator implements Comparator {
  @Override
  public int compare(Object a, Object b) {
    return lg_2.c_2.a((gg_2) a, (gg_2) b);
  }
}
