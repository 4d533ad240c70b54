/*
 * Wraps one target behind two interfaces. Timeline callbacks cast it to lg_2 and results cast it
 * to ResultCallback, so the target must be of whichever type matches the path the caller uses, or
 * a ClassCastException follows.
 */
package app.bridge3;

import com.naver.ads.internal.video.lg_2;
import com.naver.ads.internal.video.u40_2;

import app.callbacks.ValueConsumer;
import app.ui.screen.ResultCallback;

// Forwards either callback to the wrapped target.
public final class ListenerAdapter implements u40_2.c_2, ValueConsumer {
  public final Object target;

  public ListenerAdapter(Object target) {
    this.target = target;
  }

  @Override
  public void a(u40_2 timeline, int reason) {
    ((lg_2) target).a(timeline, reason);
  }

  @Override
  public void accept(Object result) {
    ((ResultCallback) target).invoke(result);
  }
}
