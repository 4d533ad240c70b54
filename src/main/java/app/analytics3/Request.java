/*
 * Converts a request into a map from String keys to values of type T.
 */
package app.analytics3;

import java.util.Map;

import org.jetbrains.annotations.NotNull;

public interface Request<T> {

    @NotNull
    Map<String, T> toMap();
}
