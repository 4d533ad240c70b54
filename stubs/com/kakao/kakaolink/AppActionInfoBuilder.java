package com.kakao.kakaolink;

/** Stand-in for the old KakaoLink SDK (v1, not served): the app launch parameters of one OS. */
public class AppActionInfoBuilder {
    private final String mOs;
    private String mExecuteParam = "";

    private AppActionInfoBuilder(String os) {
        mOs = os;
    }

    public static AppActionInfoBuilder createAndroidActionInfoBuilder() {
        return new AppActionInfoBuilder("android");
    }

    public static AppActionInfoBuilder createiOSActionInfoBuilder() {
        return new AppActionInfoBuilder("ios");
    }

    public AppActionInfoBuilder setExecuteParam(String executeParam) {
        mExecuteParam = executeParam;
        return this;
    }

    public String build() {
        return mOs + ":" + mExecuteParam;
    }
}
