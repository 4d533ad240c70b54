/*
 * Holds the main-thread scheduler. The holder class creates a HandlerScheduler on the main Looper,
 * and the static block copies it into mainScheduler, wrapping any failure through ExceptionHelper
 * so that class initialization fails.
 */
package app.scheduler;

import android.os.Handler;
import android.os.Looper;

import io.reactivex.rxjava3.internal.util.ExceptionHelper;

public final class Schedulers {

    public static final HandlerScheduler mainScheduler;

    static {

        HandlerScheduler scheduler;

        try {
            scheduler = MainHolder.instance;
            if (scheduler == null) {
                throw new NullPointerException("Scheduler Callable returned null");
            }
        } catch (Throwable e) {
            throw ExceptionHelper.wrapOrThrow(e);
        }

        mainScheduler = scheduler;
    }

    public static HandlerScheduler mainThread()
    {
        HandlerScheduler scheduler = mainScheduler;
        // mainScheduler is assigned only after the static block has checked it is non-null, so
        // after a successful initialization this check never throws.
        if (scheduler == null) {
            throw new NullPointerException("scheduler == null");
        } else {
            return scheduler;
        }
    }

    public static final class MainHolder {

        public static final HandlerScheduler instance = new HandlerScheduler(new Handler(Looper.getMainLooper()));
    }
}
