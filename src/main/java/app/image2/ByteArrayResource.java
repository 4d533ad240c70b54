/*
 * Wraps a non-null byte array as a Glide Resource so raw bytes can travel through Glide's resource
 * pipeline. The reported size is the array length, and recycling releases nothing.
 */
package app.image2;

import androidx.annotation.NonNull;

import com.bumptech.glide.util.Preconditions;

import com.bumptech.glide.load.engine.Resource;

public final class ByteArrayResource implements Resource<byte[]> {
    public final byte[] bytes;

    public ByteArrayResource(byte[] bytes) {
        // A null array fails here at construction, so get and getSize never dereference null.
        Preconditions.checkNotNull(bytes, "Argument must not be null");
        this.bytes = bytes;
    }

    @Override
    public final void recycle() {
    }

    @Override
    public final int getSize() {
        return this.bytes.length;
    }

    @Override
    @NonNull
    public final byte[] get() {
        return this.bytes;
    }

    @Override
    @NonNull
    public final Class<byte[]> getResourceClass() {
        return byte[].class;
    }
}
