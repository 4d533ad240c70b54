package com.kakao.adfit.ads.na;

/** Stand-in for Kakao AdFit's native ad binder (the SDK is not served): binds nothing. */
public final class AdFitNativeAdBinder {
    public void bind(AdFitBizBoardAdTemplateLayout layout) {
    }

    public void unbind() {
    }
}
