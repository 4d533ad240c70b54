/*
 * Holds one of two deferred calls as a Runnable, chosen by the constructor used. The first form
 * forwards a pl_2 and an ae_2 to an lf0.a_2 listener. The second form writes a throwable as a
 * non-fatal event for the controller's current session. It is stamped when run() executes, not
 * when queued, and is skipped while the options' busy flag is set. When no session id exists, only
 * a warning is logged.
 */
package app.bridge3;

import android.util.Log;

import com.naver.ads.internal.video.ae_2;
import com.naver.ads.internal.video.lf0;
import com.naver.ads.internal.video.pl_2;

import java.util.Collections;
import java.util.Map;

import app.firebase.AdEventHandler2;
import app.firebase.AdRequestOptions;
import app.firebase.CrashReportController;
import app.firebase.CrashReportSession;

import app.events.AdEvent;

/**
 * Runs one of two captured calls.
 * Kind 0: passes a {@code pl_2} and an {@code ae_2} to a {@link lf0.a_2} listener.
 * Kind 1: records a non-fatal throwable for the current crash report session.
 */
public final class NonFatalReportTask implements Runnable {

  public final int kind;
  public final Object target;
  public final Object arg;
  public final Object extra;

  public NonFatalReportTask(lf0.a_2 listener, pl_2 url, ae_2 error) {
    this.kind = 0;
    this.target = listener;
    this.arg = url;
    this.extra = error;
  }

  public NonFatalReportTask(CrashReportSession session, Throwable throwable) {
    this.kind = 1;
    // This form always carries an empty attribute map, so the event it writes gets no extra
    // attributes from here.
    Map<String, Object> attrs = Collections.emptyMap();
    this.target = session;
    this.arg = throwable;
    this.extra = attrs;
  }

  @Override
  public void run() {
    // kind is 0 only from the listener constructor and 1 from the session constructor, so default
    // handles the session form.
    switch (kind) {
      case 0:
        ((lf0.a_2) target).b((pl_2) arg, (ae_2) extra);
        break;
      default:
        CrashReportSession session = (CrashReportSession) target;
        Throwable throwable = (Throwable) arg;
        Map<String, Object> attrs = (Map<String, Object>) extra;
        CrashReportController core = session.controller;
        // The thread recorded is whichever thread runs this task, which need not be the thread
        // that threw.
        Thread thread = Thread.currentThread();
        core.getClass();
        long timestamp = System.currentTimeMillis();
        // Nothing is written while the options' busy flag is set.
        AdRequestOptions opts = core.options;
        if (opts != null && opts.busy.get()) {
          break;
        }
        // Integer division truncates to whole seconds, e.g. 12345 ms becomes 12 s.
        long timestampSec = timestamp / 1000L;
        String sessionId = core.getSessionId();
        if (sessionId == null) {
          Log.w("FirebaseCrashlytics",
              "Tried to write a non-fatal exception while no session was open.", null);
        } else {
          AdEvent event = new AdEvent(sessionId, timestampSec, attrs);
          AdEventHandler2 handler = core.eventHandler;
          handler.getClass();
          String debugMsg = "Persisting non-fatal event for session ".concat(sessionId);
          if (Log.isLoggable("FirebaseCrashlytics", Log.VERBOSE)) {
            Log.v("FirebaseCrashlytics", debugMsg, null);
          }
          handler.writeEvent(throwable, thread, "error", event, false);
        }
        break;
    }
  }
}
