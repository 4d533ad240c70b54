package com.kakao.util.exception;

/** Stand-in for the old Kakao SDK's error (v1, not served): a message and its kind. */
public class KakaoException extends RuntimeException {

    public enum ErrorType {
        ILLEGAL_ARGUMENT, MISS_CONFIGURATION, CANCELED_OPERATION, AUTHORIZATION_FAILED, UNSPECIFIED_ERROR
    }

    private final ErrorType mErrorType;

    public KakaoException(ErrorType errorType, String message) {
        super(message);
        mErrorType = errorType;
    }

    public ErrorType getErrorType() {
        return mErrorType;
    }
}
