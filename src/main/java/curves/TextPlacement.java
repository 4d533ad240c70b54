/*
 * Immutable name with offsets; the constructor takes offsetX before offsetY, unlike the field
 * order.
 */
package curves;

// 이름과 x, y 오프셋 값.
public final class TextPlacement {
    public final String name;
    public final float offsetY;
    public final float offsetX;

    public TextPlacement(String name, float offsetX, float offsetY) {
        this.name = name;
        this.offsetY = offsetY;
        this.offsetX = offsetX;
    }
}
