/*
 * Final class with no members, carrying no state or behaviour.
 */
package ad.mediation;

public final class AdInspectorStub {
}
