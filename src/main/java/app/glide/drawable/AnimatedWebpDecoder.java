/*
 * Decodes animated WebP data into AnimatedImageDrawable resources with the platform ImageDecoder,
 * which exists from Android API 28. The outer object only holds the header parsers and byte-array
 * pool. Its nested decoders, one for InputStream sources and one for ByteBuffer sources, use them
 * in handles to accept only data detected as ANIMATED_WEBP. Both then build an ImageDecoder.Source
 * and call the shared static decodeAnimated. The result is wrapped in AnimatedImageResource, which
 * exposes the drawable as a Drawable and stops it on recycle.
 */
package app.glide.drawable;

import android.graphics.Bitmap;
import android.graphics.ImageDecoder;
import android.graphics.drawable.AnimatedImageDrawable;
import android.graphics.drawable.Drawable;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.ImageHeaderParser;
import com.bumptech.glide.load.ImageHeaderParserUtils;

import decode.DecodeOptions;
import decode.SourceDecoder;

import imagedecoder.HeaderDecodedListener;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.util.ArrayList;

import pool.ByteArrayPool;

import resource.DecodedResource;

import util.Bitmaps;
import util.ByteBuffers;

public final class AnimatedWebpDecoder {

    public final ArrayList parsers;
    public final ByteArrayPool arrayPool;
    public AnimatedWebpDecoder(ArrayList parsers,ByteArrayPool arrayPool) {
        this.parsers = parsers;
        this.arrayPool = arrayPool;
    }

    public static AnimatedImageResource decodeAnimated(@NonNull ImageDecoder.Source source,int requestedWidth,int requestedHeight,@NonNull DecodeOptions options) throws IOException {
        // The requested size and options reach the decode only through this listener, passed to
        // decodeDrawable as the header callback.
        HeaderDecodedListener decodeListener = new HeaderDecodedListener(requestedWidth, requestedHeight, options);
        Drawable drawable = ImageDecoder.decodeDrawable(source,decodeListener);
        // A still image would come back as another Drawable type, so anything that is not
        // AnimatedImageDrawable fails with IOException.
        if(!(drawable instanceof AnimatedImageDrawable)){
            throw new IOException("Received unexpected drawable type for animated webp, failing: "+drawable);
        }
        return new AnimatedImageResource((AnimatedImageDrawable) drawable);
    }

    public static final class AnimatedImageResource implements DecodedResource {
        public final AnimatedImageDrawable drawable;
        public AnimatedImageResource(AnimatedImageDrawable drawable){
            this.drawable = drawable;
        }
        @NonNull
        @Override
        public Class<Drawable> getResourceClass() {
            return Drawable.class;
        }

        @NonNull
        @Override
        public Object get() {
            return drawable;
        }

        @Override
        public int getSize() {
            // Estimates memory as width × height × 2 × the bytes per pixel Bitmaps reports for
            // ARGB_8888. For a 100x50 drawable with b bytes per pixel, that is 10000 × b.
            return drawable.getIntrinsicWidth() * drawable.getIntrinsicHeight() * 2 * Bitmaps.getBytesPerPixel(Bitmap.Config.ARGB_8888);
        }

        @Override
        public void recycle() {
            // Stops playback and drops registered animation callbacks; the drawable itself is not
            // released here.
            drawable.stop();
            drawable.clearAnimationCallbacks();
        }
    }

    public static final class StreamDecoder implements SourceDecoder {
        public final AnimatedWebpDecoder parent;
        public StreamDecoder(AnimatedWebpDecoder parent){
            this.parent = parent;
        }
        @Override
        public DecodedResource decode(@NonNull Object source,int width,int height,@NonNull DecodeOptions options) throws IOException {
            // The whole stream is read into a ByteBuffer because ImageDecoder.createSource is
            // given a buffer here, not a stream.
            ByteBuffer data = ByteBuffers.fromStream((InputStream) source);
            ImageDecoder.Source decodeSource = ImageDecoder.createSource(data);
            return decodeAnimated(decodeSource,width,height,options);
        }

        @Override
        public boolean handles(@NonNull Object source,@NonNull DecodeOptions options) throws IOException {
            InputStream stream = (InputStream) source;
            ImageHeaderParser.ImageType type =
                    ImageHeaderParserUtils.getType(
                            parent.parsers, stream, parent.arrayPool);
            return (type == ImageHeaderParser.ImageType.ANIMATED_WEBP);
        }
    }


    public static final class ByteBufferDecoder implements SourceDecoder {
        public final AnimatedWebpDecoder parent;

        public ByteBufferDecoder(AnimatedWebpDecoder parent){
            this.parent = parent;
        }
        @Override
        public DecodedResource decode(@NonNull Object source,int width,int height,@NonNull DecodeOptions options) throws IOException {
            // The buffer is used directly as the decode source with no copy step, unlike
            // StreamDecoder.
            ImageDecoder.Source decodeSource = ImageDecoder.createSource((ByteBuffer) source);
            return decodeAnimated(decodeSource,width,height,options);
        }

        @Override
        public boolean handles(@NonNull Object source,@NonNull DecodeOptions options) throws IOException {
            ByteBuffer buffer = (ByteBuffer) source;
            ImageHeaderParser.ImageType type =
                    ImageHeaderParserUtils.getType(parent.parsers,buffer);
            return (type == ImageHeaderParser.ImageType.ANIMATED_WEBP);
        }
    }


}
