// Stand-in for an obfuscated library's value type (geometry.ChartRect, not in the tree, no registry
// serves it): the type that ModelValueSupplier kind 2 casts its payload to and returns, with the
// edges RectHitTest reads.
package geometry;

public class ChartRect {
    public final float left;
    public final float top;
    public final float right;
    public final float bottom;

    public ChartRect() {
        this(0f, 0f, 0f, 0f);
    }

    public ChartRect(float left, float top, float right, float bottom) {
        this.left = left;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
    }
}
