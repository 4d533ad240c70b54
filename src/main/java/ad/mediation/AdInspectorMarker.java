/*
 * Marker interface with an empty nested listener interface; neither declares any methods.
 */
package ad.mediation;

public interface AdInspectorMarker {

    interface AdInspectorMarkerListener {
    }

}
