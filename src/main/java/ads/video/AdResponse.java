/*
 * Abstract ad content type whose nested Unavailable subclass carries no data.
 */
package ads.video;

public abstract class AdResponse implements AdContent {
    public static final class Unavailable extends AdResponse {}
}
