package com.kakao.kakaolink;

import com.kakao.kakaolink.internal.LinkObject;
import com.kakao.util.KakaoParameterException;

import java.util.ArrayList;
import java.util.List;

/** Stand-in for the old KakaoLink SDK (v1, not served): collects the parts of a message as text. */
public class KakaoTalkLinkMessageBuilder {
    private final List<LinkObject> mParts = new ArrayList<>();

    KakaoTalkLinkMessageBuilder() {
    }

    private KakaoTalkLinkMessageBuilder add(String text) throws KakaoParameterException {
        if (text == null || text.length() == 0) {
            throw new KakaoParameterException("empty message part");
        }
        mParts.add(new LinkObject(text));
        return this;
    }

    public KakaoTalkLinkMessageBuilder addText(String text) throws KakaoParameterException {
        return add(text);
    }

    /**
     * The width, the height and, in the other overload, the display type are ignored: only src
     * goes into the message, as plain text, whereas the SDK sends the image at the size it is
     * given.
     */
    public KakaoTalkLinkMessageBuilder addImage(String src, int width, int height) throws KakaoParameterException {
        return add(src);
    }

    public KakaoTalkLinkMessageBuilder addImage(String src, int width, int height, LinkObject.DISPLAY_TYPE type) throws KakaoParameterException {
        return add(src);
    }

    public KakaoTalkLinkMessageBuilder addWebLink(String text, String url) throws KakaoParameterException {
        return add(text + " " + url);
    }

    public KakaoTalkLinkMessageBuilder addWebButton(String text, String url) throws KakaoParameterException {
        return add(text + " " + url);
    }

    public KakaoTalkLinkMessageBuilder addAppButton(String text, String appAction) throws KakaoParameterException {
        return add(text + " " + appAction);
    }

    String build() {
        StringBuilder sb = new StringBuilder();
        for (LinkObject part : mParts) {
            if (sb.length() != 0) {
                sb.append('\n');
            }
            sb.append(part);
        }
        return sb.toString();
    }
}
