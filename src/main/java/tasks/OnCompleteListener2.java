/*
 * Receives the finished task itself and is registered through Task2.addOnCompleteListener.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface OnCompleteListener2<TResult> {
    void onComplete(@NotNull task.impl.DeferredTask<TResult> task);
}
