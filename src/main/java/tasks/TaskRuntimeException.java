/*
 * Unchecked exception that carries another throwable as its cause.
 */
package tasks;

public final class TaskRuntimeException extends RuntimeException {
    public TaskRuntimeException(Throwable cause){
        super(cause);
    }
}
