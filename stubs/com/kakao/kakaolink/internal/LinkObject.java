package com.kakao.kakaolink.internal;

/** Stand-in for the old KakaoLink SDK's link parts (v1, not served): one part of a message, as text. */
public class LinkObject {

    public enum DISPLAY_TYPE {
        TEXT, IMAGE, BOTH
    }

    private final String mText;

    public LinkObject(String text) {
        mText = text;
    }

    @Override
    public String toString() {
        return mText;
    }
}
