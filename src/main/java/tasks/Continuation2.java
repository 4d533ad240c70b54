/*
 * Maps a finished task to a new value for Task2.continueWith, and may throw.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface Continuation2<TResult, TContinuationResult> {
    TContinuationResult then(@NotNull task.impl.DeferredTask<TResult> task) throws Exception;
}
