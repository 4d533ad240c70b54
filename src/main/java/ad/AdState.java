/*
 * Empty abstract base with no members; only subclasses can be instantiated.
 */
package ad;

public abstract class AdState {
}
