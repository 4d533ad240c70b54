package com.kakao.kakaolink;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;

import com.kakao.util.KakaoParameterException;

/**
 * Stand-in for the old KakaoLink SDK (v1, not served): sends the message's text to KakaoTalk with
 * a share intent; without KakaoTalk installed that fails with a KakaoParameterException.
 */
public class KakaoLink {
    private static final String KAKAOTALK_PACKAGE = "com.kakao.talk";

    private KakaoLink() {
    }

    public static KakaoLink getKakaoLink(Context context) throws KakaoParameterException {
        if (context == null) {
            throw new KakaoParameterException("no context");
        }
        return new KakaoLink();
    }

    public KakaoTalkLinkMessageBuilder createKakaoTalkLinkMessageBuilder() {
        return new KakaoTalkLinkMessageBuilder();
    }

    /**
     * The parts reach KakaoTalk as one plain-text share, so images and buttons arrive only as
     * their text and URLs, not as the formatted link message the SDK sends.
     */
    public void sendMessage(KakaoTalkLinkMessageBuilder builder, Context context) throws KakaoParameterException {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        intent.setPackage(KAKAOTALK_PACKAGE);
        intent.putExtra(Intent.EXTRA_TEXT, builder.build());
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            throw new KakaoParameterException("KakaoTalk is not installed");
        }
    }
}
