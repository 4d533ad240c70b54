package ad;

import android.graphics.drawable.Drawable;

/**
 * An ad asset that supplies a Drawable for display.
 */
public interface DrawableAsset {

    /**
     * Gets the drawable of this asset.
     *
     * @return the drawable
     */
    Drawable getDrawable();
}
