/*
 * Immutable request options copied from a Builder: the two image flags default to false, and the
 * video options come from the builder by reference.
 */
package ad;

import org.jetbrains.annotations.NotNull;

import app.fenvovo.bridge.PermissionResultHandler;

public final class RequestOptions {

    @NotNull
    public static final PermissionResultHandler defaultInstance = new PermissionResultHandler();
    public final boolean requestMultipleImages;
    public final boolean returnUrlsForImageAssets;

    @NotNull
    public final com.google.android.gms.ads.internal.util.client.a_2 videoOptions;

    public RequestOptions(Builder builder) {
        this.requestMultipleImages = builder.requestMultipleImages;
        this.returnUrlsForImageAssets = builder.returnUrlsForImageAssets;
        // The builder's video options object is stored as is, not copied.
        this.videoOptions = builder.videoOptions;
    }

    /**
     * Fields are set directly, then the builder is passed to the RequestOptions constructor.
     */
    public static final class Builder {
        public boolean requestMultipleImages;
        public boolean returnUrlsForImageAssets;

        @NotNull
        public final com.google.android.gms.ads.internal.util.client.a_2 videoOptions = new com.google.android.gms.ads.internal.util.client.a_2();
    }

    public interface OptionListener {
    }

    public interface OptionCallback {
    }
}
