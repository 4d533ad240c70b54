/*
 * Adds a scale reading and a way to stop the animation that AnimatedRenderer starts.
 */
package render;

public interface FullRenderer extends AnimatedRenderer {
    float getScale();
    void stopAnimation();
}
