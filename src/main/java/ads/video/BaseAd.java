/*
 * Empty abstract base for ad types that count as AdContent.
 */
package ads.video;

public abstract class BaseAd implements AdContent {}
