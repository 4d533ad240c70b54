/*
 * Lets code reach a pending job's FutureTask, check whether it was cancelled, and record a failure
 * on it.
 */
package tasks;

import java.util.concurrent.FutureTask;

import org.jetbrains.annotations.NotNull;

public interface FutureHolder {
    boolean isCancelled();

    void setException(@NotNull Exception exception);

    @NotNull
    FutureTask getFutureTask();
}
