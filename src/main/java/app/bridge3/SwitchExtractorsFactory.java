package app.bridge3;

import com.naver.ads.internal.video.ln_2;
import com.naver.ads.internal.video.sj_2;
import com.naver.ads.internal.video.wj_2;
import com.naver.ads.internal.video.x3_2;

/**
 * Picks the extractors by kind: 0 uses {@code ln_2.f()}, any other value {@code x3_2.d()}.
 */
public final class SwitchExtractorsFactory implements wj_2 {

  public final int kind;

  public SwitchExtractorsFactory(int kind) {
    this.kind = kind;
  }

  @Override
  public sj_2[] a() {
    // Only 0 is singled out; every other value, negatives included, falls through to x3_2.d().
    switch (kind) {
      case 0:
        return ln_2.f();
      default:
        return x3_2.d();
    }
  }
}
