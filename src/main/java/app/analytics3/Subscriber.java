/*
 * Accepts a Listener registration; the argument is declared non-null.
 */
package app.analytics3;

import org.jetbrains.annotations.NotNull;

public interface Subscriber {

    void subscribe(@NotNull Listener subscriber);
}
