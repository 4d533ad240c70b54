/*
 * RxJava scheduler that runs tasks on one Android Handler. scheduleDirect posts a wrapped task
 * straight to the handler, while each worker sends messages tagged with itself so that disposing
 * the worker drops all of its pending tasks at once. Every task is wrapped in ScheduledRunnable,
 * which removes its own post on dispose and passes any throwable from the task to
 * RxJavaPlugins.onError.
 */
package app.scheduler;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.internal.disposables.EmptyDisposable;
import io.reactivex.rxjava3.plugins.RxJavaPlugins;

import java.util.concurrent.TimeUnit;

public final class HandlerScheduler extends Scheduler {

    public final Handler handler;

    public HandlerScheduler(Handler handler)
    {
        this.handler = handler;
    }

    @Override
    public final Scheduler.Worker createWorker()
    {
        return new HandlerWorker(this.handler);
    }

    @Override
    public final Disposable scheduleDirect(Runnable r, long delay, TimeUnit unit)
    {
        if (unit == null) {
            throw new NullPointerException("unit == null");
        }
        ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, r);
        // Handler treats a negative delay as zero, so a negative delay runs the task as soon as
        // possible.
        this.handler.postDelayed(scheduled, unit.toMillis(delay));
        return scheduled;
    }

    public static final class ScheduledRunnable implements Runnable, Disposable
    {

        public final Handler handler;

        public final Runnable delegate;

        private volatile boolean disposed;

        public ScheduledRunnable(Handler handler, Runnable delegate)
        {

            this.handler = handler;
            this.delegate = delegate;
        }

        @Override
        public final void dispose()
        {
            // Removing the callback first stops a pending run; a task already running is not
            // interrupted.
            handler.removeCallbacks(this);
            disposed = true;
        }

        @Override
        public final boolean isDisposed()
        {
            return disposed;
        }

        @Override
        public final void run()
        {
            try
            {
                this.delegate.run();
            }
            catch (Throwable t)
            {
                RxJavaPlugins.onError(t);
            }
        }
    }

    public static final class HandlerWorker extends Scheduler.Worker
    {

        public final Handler handler;
        public volatile boolean disposed;

        public HandlerWorker(Handler handler)
        {
            this.handler = handler;
        }

        @SuppressLint("NewApi")
        @Override
        public final Disposable schedule(Runnable r, long delay, TimeUnit unit)
        {
            if (unit == null) {
                throw new NullPointerException("unit == null");
            }

            // A disposed worker accepts no new work and returns the shared empty disposable.
            if (disposed) {
                return EmptyDisposable.INSTANCE;
            }

            ScheduledRunnable scheduled = new ScheduledRunnable(this.handler, r);

            Message msg = Message.obtain(this.handler, scheduled);
            // Setting obj to this worker lets removeCallbacksAndMessages(this) in dispose find and
            // remove this message.
            msg.obj = this;

            this.handler.sendMessageDelayed(msg, unit.toMillis(delay));
            // The flag is checked again after sending because dispose may run on another thread
            // between the first check and the send; in that case the message just queued is
            // removed.
            if (disposed) {
                handler.removeCallbacks(scheduled);
                return EmptyDisposable.INSTANCE;
            }

            return scheduled;
        }

        @Override
        public final void dispose()
        {
            this.disposed = true;
            // Remove all pending posts of this Handler that have this worker as their token
            this.handler.removeCallbacksAndMessages(this);
        }

        @Override
        public final boolean isDisposed()
        {
            return disposed;
        }
    }
}
