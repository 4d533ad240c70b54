/*
 * Lists error kinds, each holding an integer code. Most codes fall in hundreds bands that follow
 * the constant names: parsing, trafficking, loading, linear, non-linear and companion.
 * INTERNAL_ERROR uses -1, and the 1101, 1102 and 1201 codes lie outside those bands.
 */
package video.ads;

public enum VastErrorCode {
    INTERNAL_ERROR(-1),
    VAST_PARSING_ERROR(100),
    VAST_TRAFFICKING_ERROR(200),
    VAST_LOAD_TIMEOUT(301),
    VAST_TOO_MANY_REDIRECTS(302),
    VAST_EMPTY_RESPONSE(303),
    VIDEO_PLAY_ERROR(400),
    VAST_MEDIA_LOAD_TIMEOUT(402),
    LINEAR_ASSET_MISMATCH(403),
    NON_LINEAR_AD_RENDERING_FAILED(500),
    NON_LINEAR_AD_FETCHING_FAILED(502),
    NON_LINEAR_ASSET_MISMATCH(503),
    COMPANION_AD_RENDERING_FAILED(600),
    COMPANION_AD_REQUIRED_COMPANION_RENDERING_FAILED(602),
    COMPANION_AD_FETCHING_FAILED(603),
    COMPANION_ASSET_MISMATCH(604),
    INVALID_ARGUMENTS(1101),
    FAILED_TO_REQUEST_ADS(1102),
    PLAYLIST_NO_CONTENT_TRACKING(1201);



    /**
     * Every constant has a distinct code, so scanning values() maps a code back to exactly one
     * constant.
     */
    public final int code;

    VastErrorCode(int code) {
        this.code = code;
    }
}
