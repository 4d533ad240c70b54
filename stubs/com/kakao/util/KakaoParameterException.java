package com.kakao.util;

/** Stand-in for the old Kakao SDK's parameter error (v1, not served). */
public class KakaoParameterException extends Exception {
    public KakaoParameterException(String message) {
        super(message);
    }
}
