/*
 * Empty final class with no fields or methods; it cannot be subclassed.
 */
package ad;

public final class Placeholder {
}
