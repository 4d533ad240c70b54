/*
 * Lets Glide read a ByteBuffer model again from its start. The nested factory builds one rewinder
 * per buffer. Each rewindAndGet moves that buffer's position back to zero and returns the same
 * buffer object, not a copy.
 */
package app.image2;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.data.DataRewinder;

import java.io.IOException;
import java.nio.Buffer;
import java.nio.ByteBuffer;

public final class ByteBufferDataFetcher implements DataRewinder {
    public final ByteBuffer buffer;

    public ByteBufferDataFetcher(ByteBuffer buffer) {
        this.buffer = buffer;
    }

    @Override
    public final void cleanup() {
    }

    @Override
    @NonNull
    public final Object rewindAndGet() throws IOException {
        // The position goes back to 0 so that a reader that already consumed the buffer starts
        // again at the first byte; the limit is left unchanged.
        ByteBuffer byteBuffer = this.buffer;
        ((Buffer) byteBuffer).position(0);
        return byteBuffer;
    }

    public static final class ByteBufferFetcherFactory implements DataRewinder.Factory {
        @Override
        @NonNull
        public final Class<ByteBuffer> getDataClass() {
            return ByteBuffer.class;
        }

        @Override
        @NonNull
        public final DataRewinder build(Object model) {
            // The model is cast without a check, so a model that is not a ByteBuffer throws
            // ClassCastException here.
            return new ByteBufferDataFetcher((ByteBuffer) model);
        }
    }
}
