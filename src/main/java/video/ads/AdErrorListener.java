package video.ads;

import org.jetbrains.annotations.NotNull;

/**
 * The interface for an ad error listener.
 */
public interface AdErrorListener {

    /**
     * Called when an ad error occurs.
     */
    void onAdError(@NotNull AdError adError);

}
