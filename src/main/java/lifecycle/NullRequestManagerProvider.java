/*
 * Implements RequestManagerProvider without adding any members of its own.
 */
package lifecycle;

public final class NullRequestManagerProvider implements RequestManagerProvider {
}
