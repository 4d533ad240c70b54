/*
 * Comparator over gg0 values that defers ordering to static lg0.a; other types throw
 * ClassCastException.
 */
package app.bridge3;

import com.naver.ads.internal.video.gg0;
import com.naver.ads.internal.video.lg0;

import java.util.Comparator;

public final class FormatComparator implements Comparator {
  @Override
  public int compare(Object a, Object b) {
    return lg0.a((gg0) a, (gg0) b);
  }
}
