/*
 * Takes the Bitmap out of a BitmapDrawable result, pairs it with the stored pg.c_2 in an e_2, and
 * passes that with the File to the stored c_2. Method b always returns mg.c_2.TRANSFORMED.
 */
package vg;

import android.graphics.drawable.BitmapDrawable;

import androidx.annotation.NonNull;

import java.io.File;

import mg.i_2;
import mg.l_2;

import og.w_2;

public final class b_2 implements l_2 {
    public final pg.c_2 a;
    public final c_2 b;

    public b_2(pg.c_2 bitmapPool, c_2 encoder) {
        this.a = bitmapPool;
        this.b = encoder;
    }

    @Override
    public final boolean a(@NonNull Object data, @NonNull File file, @NonNull i_2 options) {
        // data must be a w_2 whose get returns a BitmapDrawable, or these casts throw
        // ClassCastException.
        w_2 resource = (w_2)data;
        e_2 pooledBitmap = new e_2(((BitmapDrawable)resource.get()).getBitmap(), this.a);
        return this.b.a(pooledBitmap, file, options);
    }

    @Override
    @NonNull
    public final mg.c_2 b(@NonNull i_2 options) {
        return mg.c_2.TRANSFORMED;
    }
}
