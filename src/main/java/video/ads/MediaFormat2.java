/*
 * Lists three video media formats, each pairing a MIME type with a delivery type. The two HLS
 * playlist MIME types stream, and MP4 is delivered progressively.
 */
package video.ads;

import vast.DeliveryType;

import org.jetbrains.annotations.NotNull;

public enum MediaFormat2 {
    STREAMING_M3U8("application/x-mpegURL", DeliveryType.STREAMING),
    STREAMING_VND_APPLE_MPEGURL("application/vnd.apple.mpegurl", DeliveryType.STREAMING),
    PROGRESSIVE_MP4("video/mp4", DeliveryType.PROGRESSIVE);

    @NotNull
    public final String mimeType;
    @NotNull
    public final DeliveryType deliveryType;

    MediaFormat2(String mimeType, DeliveryType deliveryType) {
        this.mimeType = mimeType;
        this.deliveryType = deliveryType;
    }
}
