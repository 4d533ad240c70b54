package app.bridge3;

import com.naver.ads.internal.video.de_2;
import com.naver.ads.internal.video.hu_2;
import com.naver.ads.internal.video.i70;
import com.naver.ads.internal.video.ta_2;

import java.util.Deque;

/** Holds a time value and a target; serves both as a deque check and as an event callback. */
public final class SampleQueueListener implements hu_2.a_2, i70.b_2 {
  /**
   * Each constructor fixes which method works: the ta_2 form supports only a(Deque), the l4_2.b_2
   * form only invoke; the other throws ClassCastException.
   */
  public final long timeUs;
  public final Object queue;

  public SampleQueueListener(long timeUs, ta_2 queue) {
    this.timeUs = timeUs;
    this.queue = queue;
  }

  public SampleQueueListener(com.naver.ads.internal.video.l4_2.b_2 queue, long timeUs) {
    this.queue = queue;
    this.timeUs = timeUs;
  }

  @Override
  public void invoke(Object event) {
    de_2.d((com.naver.ads.internal.video.l4_2.b_2) queue, timeUs, (com.naver.ads.internal.video.l4_2) event);
  }

  @Override
  public boolean a(Deque deque) {
    return i70.a(timeUs, (ta_2) queue, deque);
  }
}
