/*
 * Immutable snapshot of visibility, clickability and a boxed scale that may be null.
 */
package app.event;

public final class ViewportState {

    public final boolean visible;

    public final Float scale;

    public final boolean clickable;

    public ViewportState(boolean visible, Float scale, boolean clickable) {
        this.visible = visible;
        this.scale = scale;
        this.clickable = clickable;
    }

}
