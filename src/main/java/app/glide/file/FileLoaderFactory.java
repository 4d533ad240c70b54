package app.glide.file;

import androidx.annotation.NonNull;

import java.io.File;
import java.io.IOException;

import app.decoder.Options;
import app.decoder.ResourceDecoder;

import app.engine.Resource;

/**
 * Decoder that wraps a local file in a {@link FileResource} as is.
 *
 * @see FileResource
 */
public final class FileLoaderFactory implements ResourceDecoder {
    @Override
    public final Resource decode(@NonNull Object model, int width, int height,
                      @NonNull Options options) throws IOException {
        // The model must be a File; width, height and options are ignored.
        File file = (File) model;
        return new FileResource(file);
    }

    @Override
    public final boolean handles(@NonNull Object model, @NonNull Options options) throws IOException {
        // Accepts every model without checking its type; decode relies on callers passing a File.
        return true;
    }
}
