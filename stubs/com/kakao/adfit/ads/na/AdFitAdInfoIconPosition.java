package com.kakao.adfit.ads.na;

/** Stand-in for Kakao AdFit's ad-info icon corners (the SDK is not served). */
public enum AdFitAdInfoIconPosition {
    LEFT_TOP, RIGHT_TOP, LEFT_BOTTOM, RIGHT_BOTTOM
}
