package app.bridge3;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.naver.ads.internal.video.bx_2;
import com.naver.ads.internal.video.w3_2;

import app.firebase.CrashReportController;
import app.firebase.CrashReportSession;

import java.io.IOException;
import java.io.Serializable;

/**
 * Runs one of two captured calls.
 * Kind 0: passes an {@link IOException} to a {@code w3_2.c_2} listener.
 * Any other kind: sets a custom attribute on the crash report controller; an invalid key is
 * ignored unless the app is debuggable.
 */
public final class CallbackDispatchTask implements Runnable {

  /**
   * Selects the call in run(): 0 goes to the listener, and every other value takes the crash
   * report path.
   */
  public final int kind;
  public final Object target;
  public final Object arg;
  public final Serializable cause;

  public CallbackDispatchTask(
      int kind, Serializable cause, Object target, Object arg) {
    this.kind = kind;
    this.target = target;
    this.arg = arg;
    this.cause = cause;
  }

  @Override
  public void run() {
    switch (kind) {
      case 0:
        ((w3_2.c_2) target).b((bx_2.b_2) arg, (IOException) cause);
        break;
      default:
        CrashReportSession session = (CrashReportSession) target;
        String key = (String) arg;
        String value = (String) cause;
        CrashReportController core = session.controller;
        // Throws NullPointerException here if the session has no controller, before any attribute
        // is written.
        core.getClass();
        try {
          core.metadata.customAttributes.set(key, value);
        } catch (IllegalArgumentException e) {
          Context ctx = core.context;
          // A null context counts as not debuggable, so the error is logged and swallowed.
          if (ctx != null
              && (ctx.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            throw e;
          }
          Log.e("FirebaseCrashlytics", "Attempting to set custom attribute with null key, ignoring.", null);
        }
        break;
    }
  }
}
