/*
 * Minimal asset access for a simple native ad: just its main image.
 */
package com.naver.gfpsdk.provider;

import ads.Image;

public interface NativeSimpleAssetProvider {
    Image getImage();
}
