/*
 * Exposes one constant array of five integer style attribute ids, read by position.
 */
package video.ads;

public final class PlayerAttrs {

    public static final int[] styleAttrIds = {
            2130969689,
            2130969692,
            2130969693,
            2130969698,
            2130969701
    };
}
