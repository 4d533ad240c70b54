/*
 * Supplies a resolution value for a given zoom level.
 */
package app.marker;

public interface ResolutionProvider {
    double resolutionAt(int zoom);
}
