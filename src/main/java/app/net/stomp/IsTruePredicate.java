/*
 * Rx predicate that passes only Boolean true values; a null value throws when unboxed.
 */
package app.net.stomp;

import io.reactivex.rxjava3.functions.Predicate;

public final class IsTruePredicate
        implements Predicate {
    @Override public final boolean test(Object value) { return ((Boolean) value).booleanValue(); }
}
