/*
 * Stores downloaded data as files in one directory under the app's cache directory. cacheFileName
 * derives a flat file name from a URL and file type. getCacheDir makes sure that directory exists,
 * and writeTempCacheFile streams an input into a temp-suffixed file there.
 */
package app.fetch;

import androidx.annotation.NonNull;

import app.cache.CacheProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public final class NetworkCache {

    @NonNull
    public final CacheProvider provider;

    public NetworkCache(@NonNull CacheProvider provider) {
        this.provider = provider;
    }

    public static String cacheFileName(String url, FileType fileType, boolean temp) {
        StringBuilder sb = new StringBuilder("lottie_cache_");
        sb.append(url.replaceAll("\\W+", ""));
        sb.append(temp ? ".temp" + fileType.extension : fileType.extension);
        return sb.toString();
    }

    public final File getCacheDir() {
        File file = new File(this.provider.context.getCacheDir(), "lottie_network_cache");
        // A plain file with the directory's name is deleted first, because mkdirs cannot create a
        // directory over an existing file.
        if (file.isFile()) {
            file.delete();
        }
        if (!file.exists()) {
            file.mkdirs();
        }
        return file;
    }

    public final File writeTempCacheFile(String url, InputStream inputStream, FileType fileType) throws IOException {
        File file = new File(getCacheDir(), cacheFileName(url, fileType, true));
        try {
            FileOutputStream fileOutputStream = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[1024];
                while (true) {
                    // Copies in 1024-byte chunks until read returns -1, and only then flushes and
                    // returns the file.
                    int read = inputStream.read(buffer);
                    if (read != -1) {
                        fileOutputStream.write(buffer, 0, read);
                    } else {
                        fileOutputStream.flush();
                        return file;
                    }
                }
            } finally {
                // The output stream is closed first and the caller's input stream after it,
                // whether the copy succeeds or throws.
                fileOutputStream.close();
            }
        } finally {
            inputStream.close();
        }
    }
}
