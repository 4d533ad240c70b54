/*
 * Resource for any Drawable: it reports the drawable's runtime class, estimates size at four bytes
 * per intrinsic pixel, and does nothing on recycle.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

public final class SimpleDrawableResource extends DrawableResource<Drawable> {
    public SimpleDrawableResource(Drawable drawable) {
        super(drawable);
    }

    @NonNull
    @Override
    public Class<Drawable> getResourceClass() {
        return (Class<Drawable>) drawable.getClass();
    }

    @Override
    public int getSize() {
        // A 10x20 drawable reports 800. A drawable whose intrinsic width is -1 and height is 10
        // gives -40, which is raised to 1.
        return Math.max(
                1,
                4
                        * drawable.getIntrinsicWidth()
                        * drawable.getIntrinsicHeight());
    }

    @Override
    public void recycle() { }
}
