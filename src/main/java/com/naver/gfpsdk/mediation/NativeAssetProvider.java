/*
 * Extends the simple native asset set with an icon and text assets. Most text assets come in two
 * forms: a plain String and a TextOption variant of the same asset.
 */
package com.naver.gfpsdk.mediation;

import ad.DrawableAsset;
import ad.TextOption;

public interface NativeAssetProvider extends NativeSimpleAssetProvider {
    DrawableAsset getIcon();

    String getTitle();

    String getBody();

    String getCallToAction();

    String getNotice();

    String getAdvertiserName();

    String getSocialContext();

    TextOption getTitleWithOption();

    TextOption getBodyWithOption();

    TextOption getCallToActionWithOption();

    TextOption getNoticeWithOption();

    TextOption getAdvertiserNameWithOption();

    TextOption getSocialContextWithOption();
}
