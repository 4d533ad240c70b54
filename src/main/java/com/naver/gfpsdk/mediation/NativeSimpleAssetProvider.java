/*
 * Basic asset getters for a simple native ad: the main image, a style option, and extra images and
 * texts looked up by a string key.
 */
package com.naver.gfpsdk.mediation;

import androidx.annotation.NonNull;

import ad.BackgroundColorOption;
import ad.DrawableAsset;
import ad.TextOption;

public interface NativeSimpleAssetProvider {
    DrawableAsset getImage();

    BackgroundColorOption getAdStyleOption();

    /**
     * The key selects one extra asset; NativeSimpleApi returns null for every key unless a
     * subclass overrides it.
     */
    DrawableAsset getExtraImage(@NonNull String key);

    String getExtraText(@NonNull String key);

    TextOption getExtraTextWithOption(@NonNull String key);
}
