/*
 * Adapts a k_2 that yields Bitmap results into one that yields BitmapDrawable results. Method a
 * delegates to the wrapped k_2 and wraps a non-null result in a u_2 together with the stored
 * Resources. Method b is forwarded unchanged.
 */
package vg;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.IOException;

import mg.i_2;
import mg.k_2;

import og.w_2;

public final class a_2<DataType> implements k_2<DataType, BitmapDrawable> {
    public final k_2<DataType, Bitmap> a;
    public final Resources b;

    public a_2(@NonNull Resources resources, @NonNull k_2<DataType, Bitmap> bitmapDecoder) {
        this.b = resources;
        this.a = bitmapDecoder;
    }

    @Override
    public final w_2<BitmapDrawable> a(@NonNull DataType data, int outWidth, int outHeight, @NonNull i_2 options) throws IOException {
        w_2<Bitmap> resource = this.a.a(data, outWidth, outHeight, options);
        // A null from the wrapped k_2 is returned as null rather than wrapped.
        if(resource == null) {
            return null;
        }
        return new u_2(this.b, resource);
    }

    @Override
    public final boolean b(@NonNull DataType data, @NonNull i_2 options) throws IOException {
        return this.a.b(data, options);
    }
}
