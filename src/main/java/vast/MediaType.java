package vast;

import org.jetbrains.annotations.NotNull;

/**
 * {@code MediaType} enum is used to distinguish the media type of the current ad.
 */
public enum MediaType {
    /**
     * Child value of '2d' in VAST
     */
    MEDIA_TYPE_2D("2d"),

    /**
     * Child value of '3d' in VAST
     */
    MEDIA_TYPE_3D("3d"),

    /**
     * Child value of '360' in VAST
     */
    MEDIA_TYPE_360("360"),

    /**
     * Child value of 'etc' in VAST
     */
    MEDIA_TYPE_ETC("etc");

    /**
     * Lowercase VAST token, which differs from name(): MEDIA_TYPE_2D holds "2d".
     */
    @NotNull
    public final String value;

    MediaType(@NotNull String value) {
        this.value = value;
    }

}
