/*
 * Checked exception with constructors for no detail, a message, or a wrapped cause.
 */
package app.error;

/**
 * 앱에서 발생하는 예외들
 */
public final class AppException extends Exception {

    public AppException() {
    }

    public AppException(String message) {
        super(message);
    }

    public AppException(Throwable cause) {
        super(cause);
    }
}
