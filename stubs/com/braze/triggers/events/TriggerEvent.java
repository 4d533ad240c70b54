// Stand-in for an internal of the Braze SDK (not served): the type only, which a merged lambda of the app casts to.
package com.braze.triggers.events;

public class TriggerEvent {
}
