/*
 * Mutable holder of one delay in seconds; ModelLoadContinuation multiplies it by 1000 to get the
 * post delay in milliseconds.
 */
package app.translate2;

public final class DelayConfig {
    public double delaySeconds;
}
