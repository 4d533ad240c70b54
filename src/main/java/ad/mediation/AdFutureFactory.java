/*
 * Creates a new ResultFuture on each call, already completed with null, for callers that need a
 * finished future with no result.
 */
package ad.mediation;

import async.ResultFuture;

public final class AdFutureFactory {

    public static <T> ResultFuture<T> createEmptyFuture() {
        // resolved empty future.
        final ResultFuture<T> future = new ResultFuture<>(true);
        future.complete(null);
        return future;
    }
}
