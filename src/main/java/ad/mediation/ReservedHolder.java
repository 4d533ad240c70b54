/*
 * Declares an empty final class with no members beyond the default constructor.
 */
package ad.mediation;

public final class ReservedHolder {
}
