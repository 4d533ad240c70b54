/*
 * Ad error listener that passes each received error on to static g0_2.b.
 */
package app.bridge3;

import com.naver.ads.internal.video.g0_2;

import video.ads.AdError2;
import video.ads.AdErrorListener;

public final class AdErrorReporter implements AdErrorListener {
  @Override
  public void onAdError(AdError2 error) {
    g0_2.b(error);
  }
}
