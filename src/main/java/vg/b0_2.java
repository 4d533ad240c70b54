/*
 * Uses data that is already a Bitmap as its own result. Method a wraps the Bitmap in the nested
 * a_2, ignoring width, height and options, and b returns true. The nested a_2 returns that Bitmap
 * from get, reports Bitmap.class, takes its size from l_2.c, and does nothing in a.
 */
package vg;

import android.graphics.Bitmap;

import androidx.annotation.NonNull;

import hh.l_2;

import java.io.IOException;

import mg.i_2;
import mg.k_2;

import og.w_2;

public final class b0_2 implements k_2 {
    public static final class a_2 implements w_2 {
        public final Bitmap Z;

        public a_2(@NonNull Bitmap bitmap) {
            this.Z = bitmap;
        }

        @Override
        public final void a() {
        }

        @Override
        @NonNull
        public final Class<Bitmap> b() {
            return Bitmap.class;
        }

        @Override
        @NonNull
        public final Object get() {
            return this.Z;
        }

        @Override
        public final int getSize() {
            return l_2.c(this.Z);
        }
    }

    @Override
    public final w_2 a(@NonNull Object data, int width, int height, @NonNull i_2 options) throws IOException {
        Bitmap bitmap = (Bitmap)data;
        return new a_2(bitmap);
    }

    @Override
    public final boolean b(@NonNull Object data, @NonNull i_2 options) throws IOException {
        // The cast makes non-Bitmap data throw ClassCastException instead of returning false.
        Bitmap bitmap = (Bitmap)data;
        return true;
    }
}
