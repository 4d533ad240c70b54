/*
 * Receives the exception that a task failed with, marked non-null.
 */
package tasks;

import org.jetbrains.annotations.NotNull;

public interface OnFailureListener2 {
    void onFailure(@NotNull Exception exception);
}
