/*
 * Base resource that wraps one Drawable, checked for null at construction. get returns a new
 * drawable from the constant state when one exists, so each caller gets its own instance.
 * initialize calls prepareToDraw on the bitmap of a BitmapDrawable, or on the first frame of an
 * AnimatedGifDrawable.
 */
package app.glide.drawable;

import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import gif.AnimatedGifDrawable;

import resource.DecodedResource;
import resource.Initializable;

import util.Checks;

public abstract class DrawableResource<T extends Drawable> implements DecodedResource, Initializable {
    public final T drawable;

    public DrawableResource(T drawable) {
        Checks.checkNotNull(drawable, "Argument must not be null");
        this.drawable = drawable;
    }

    @NonNull
    @Override
    public final Object get() {
        T current = drawable;
        Drawable.ConstantState constantState = current.getConstantState();
        // Drawables without a constant state cannot be cloned, so the one wrapped instance is
        // returned and shared by all callers.
        if (constantState == null) {
            return current;
        } else {
            return constantState.newDrawable();
        }
    }

    @Override
    public void initialize() {
        T current = drawable;
        if (current instanceof BitmapDrawable) {
            ((BitmapDrawable) current).getBitmap().prepareToDraw();
        } else if (current instanceof AnimatedGifDrawable) {
            ((AnimatedGifDrawable) current).state.frameLoader.firstFrame.prepareToDraw();
        }
    }
}
