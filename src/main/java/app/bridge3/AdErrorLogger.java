/*
 * Ad error listener that hands each received error straight to static g0_2.a.
 */
package app.bridge3;

import com.naver.ads.internal.video.g0_2;

import video.ads.AdError2;
import video.ads.AdErrorListener;

public final class AdErrorLogger implements AdErrorListener {
  @Override
  public void onAdError(AdError2 error) {
    g0_2.a(error);
  }
}
