/*
 * Extends Renderer with an alpha reading and a call that starts the animation.
 */
package render;

public interface AnimatedRenderer extends Renderer {
    float getAlpha();
    void startAnimation();
}
