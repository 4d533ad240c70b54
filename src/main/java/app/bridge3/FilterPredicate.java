/*
 * Predicate that casts each group to oa_2.a_2 and returns its h().
 */
package app.bridge3;

import com.naver.ads.internal.video.o20_2;
import com.naver.ads.internal.video.oa_2;

public final class FilterPredicate implements o20_2 {
  @Override
  public boolean apply(Object group) {
    return ((oa_2.a_2) group).h();
  }
}
