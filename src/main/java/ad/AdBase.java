/*
 * Common marker type for ad objects; adds nothing beyond InspectorEventSource.
 */
package ad;

import ad.mediation.InspectorEventSource;

public interface AdBase extends InspectorEventSource {
}
