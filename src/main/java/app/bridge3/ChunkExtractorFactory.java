/*
 * Implements ga_2.a_2 by passing all six arguments unchanged and in the same order to static
 * tw_2.a, returning the ga_2 it creates; the manifest formats arrive as a raw List.
 */
package app.bridge3;

import com.naver.ads.internal.video.cc0;
import com.naver.ads.internal.video.ga_2;
import com.naver.ads.internal.video.h20_2;
import com.naver.ads.internal.video.pl_2;
import com.naver.ads.internal.video.tw_2;

import java.util.List;

public final class ChunkExtractorFactory implements ga_2.a_2 {
  @Override
  public ga_2 a(
      int type,
      pl_2 format,
      boolean isIFrame,
      List manifestFormats,
      cc0 trackOutput,
      h20_2 playerId) {
    return tw_2.a(type, format, isIFrame, manifestFormats, trackOutput, playerId);
  }
}
