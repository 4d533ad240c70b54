package tasks;

import task.impl.DeferredTask;

import org.jetbrains.annotations.NotNull;

/**
 * Maps a finished task to a new value and may throw any checked exception.
 */
public interface Continuation2<TResult, TContinuationResult> {
    Object then(@NotNull DeferredTask<TResult> task) throws Exception;
}
