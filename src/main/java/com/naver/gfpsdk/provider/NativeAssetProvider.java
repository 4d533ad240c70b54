/*
 * Read access to the assets of a native ad, adding icon, texts, call to action, notice and style
 * to the image-only simple provider.
 */
package com.naver.gfpsdk.provider;

import androidx.annotation.NonNull;

import ads.AdStyleOption;
import ads.Image;
import ads.LabelOption;

public interface NativeAssetProvider extends NativeSimpleAssetProvider {
    Image getIcon();

    String getTitle();

    String getBody();

    LabelOption getBodyWithOption();

    String getSocialContext();

    String getAdvertiserName();

    String getCallToAction();

    LabelOption getCallToActionWithOption();

    String getNotice();

    AdStyleOption getAdStyleOption();

    /**
     * Extra texts are looked up by a non-null key, with a plain variant and a WithOption variant
     * as for body and call to action.
     */
    String getExtraText(@NonNull String key);

    LabelOption getExtraTextWithOption(@NonNull String key);
}
