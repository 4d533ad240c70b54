/*
 * Implemented by anything that can supply an inspector event id.
 */
package ad.mediation;

public interface InspectorEventSource {
    String getInspectorEventId();
}
