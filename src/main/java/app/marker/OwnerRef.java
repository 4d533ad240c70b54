/*
 * Holds an untyped reference; MarkerManager places itself in one on its scheduler.
 */
package app.marker;

public final class OwnerRef {
    public final Object owner;

    public OwnerRef(Object owner) {
        this.owner = owner;
    }
}
