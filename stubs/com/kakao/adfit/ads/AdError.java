package com.kakao.adfit.ads;

/**
 * Stand-in for Kakao AdFit's ad error codes (the SDK is not served): the codes a load listener
 * compares against.
 */
public enum AdError {
    NO_AD(202),
    HTTP_FAILED(302);

    private final int errorCode;

    AdError(int errorCode) {
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
