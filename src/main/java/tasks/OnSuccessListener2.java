/*
 * Receives a task's result value and is registered through Task2.addOnSuccessListener.
 */
package tasks;

public interface OnSuccessListener2<TResult> {
    void onSuccess(TResult tResult);
}
