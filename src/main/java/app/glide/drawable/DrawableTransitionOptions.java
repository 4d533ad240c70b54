/*
 * Glide TransitionOptions type for Drawable loads, adding no behaviour.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

import com.bumptech.glide.TransitionOptions;

public final class DrawableTransitionOptions extends TransitionOptions<DrawableTransitionOptions, Drawable> {
}
