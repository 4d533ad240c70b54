/*
 * Carries a single LongRange, stored as passed by the constructor.
 */
package app.data.model;

public final class Wrapper {

    public final LongRange range;

    public Wrapper(LongRange range) {
        this.range = range;
    }
}
