package tasks;

import task.impl.DeferredTask;

import org.jetbrains.annotations.NotNull;

/**
 * Callback that receives the finished task itself rather than only its result.
 */
public interface OnCompleteListener2<TResult> {
    void onComplete(@NotNull DeferredTask<TResult> task);
}
