/*
 * Passes an already built Drawable through as a resource. handles accepts every source, and decode
 * wraps the drawable in a SimpleDrawableResource, returning null for a null source.
 */
package app.glide.drawable;

import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import decode.DecodeOptions;
import decode.SourceDecoder;

import java.io.IOException;

import resource.DecodedResource;

public final class DrawableDecoder implements SourceDecoder {


    @Override
    public final DecodedResource decode(@NonNull Object source,int width,int height,@NonNull DecodeOptions options) throws IOException {
        // Width, height and options are ignored, and a non-Drawable source throws
        // ClassCastException.
        Drawable drawable = (Drawable) source;
        return drawable != null ? new SimpleDrawableResource(drawable) : null;
    }

    @Override
    public final boolean handles(@NonNull Object source,@NonNull DecodeOptions options) throws IOException {
        Drawable drawable = (Drawable) source;
        return true;
    }
}
