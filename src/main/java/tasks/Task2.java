/*
 * Read-and-listen contract for an asynchronous task. It offers state queries, result and exception
 * getters, listener registration and continuation, and each registration returns a DeferredTask so
 * calls can be chained.
 */
package tasks;

import java.util.concurrent.Executor;

import org.jetbrains.annotations.NotNull;

public interface Task2<TResult> {
    boolean isComplete();

    Exception getException();

    @NotNull
    task.impl.DeferredTask<TResult> addOnCompleteListener(@NotNull OnCompleteListener2<TResult> onCompleteListener2, @NotNull Executor executor);

    @NotNull
    task.impl.DeferredTask<TResult> addOnSuccessListener(@NotNull OnSuccessListener2<? super TResult> onSuccessListener2, @NotNull Executor executor);

    @NotNull
    task.impl.DeferredTask<TResult> addOnSuccessListener(@NotNull OnSuccessListener2<? super TResult> onSuccessListener2);

    @NotNull
    <TContinuationResult> task.impl.DeferredTask<TContinuationResult> continueWith(@NotNull Continuation2<TResult, TContinuationResult> continuation2, @NotNull Executor executor);

    /**
     * Static helper for callers without an executor: it registers the listener on the main
     * executor, obtained through TaskExecutors.mainExecutor.getValue().
     */
    static Task2 addOnCompleteListener(Task2 task2, OnCompleteListener2 onCompleteListener2) {
        return task2.addOnCompleteListener(onCompleteListener2, (Executor) TaskExecutors.mainExecutor.getValue());
    }

    TResult getResult();

    boolean isCanceled();

    boolean isSuccessful();
}
