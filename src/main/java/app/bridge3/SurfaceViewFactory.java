/*
 * td_2 implementation that builds the SurfaceView via static td_2.a with the same width and
 * height.
 */
package app.bridge3;

import android.view.SurfaceView;

import com.naver.ads.internal.video.td_2;

public final class SurfaceViewFactory implements td_2 {
  @Override
  public SurfaceView b(int width, int height) {
    return td_2.a(width, height);
  }
}
