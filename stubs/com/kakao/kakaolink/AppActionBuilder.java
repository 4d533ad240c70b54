package com.kakao.kakaolink;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the old KakaoLink SDK (v1, not served): what an app button opens. */
public class AppActionBuilder {
    private final List<String> mActionInfos = new ArrayList<>();
    private String mUrl = "";

    public AppActionBuilder addActionInfo(String actionInfo) {
        mActionInfos.add(actionInfo);
        return this;
    }

    public AppActionBuilder setUrl(String url) {
        mUrl = url;
        return this;
    }

    public String build() {
        return mUrl + " " + mActionInfos;
    }
}
