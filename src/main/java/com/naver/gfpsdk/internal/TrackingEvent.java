/*
 * Lists the tracking event kinds. Each constant pairs the key string used for that event with a
 * repeatable flag. Implementing TrackingUnit.Marker lets any constant serve as a marker wherever
 * tracking units take one.
 */
package com.naver.gfpsdk.internal;

import org.jetbrains.annotations.NotNull;

public enum TrackingEvent implements TrackingUnit.Marker {
    ACK_IMPRESSION("ackImpressions", true),
    CLICKED("clicks", false),
    COMPLETED("completions", true),
    MUTED("mute", true),
    ATTACHED("attached", true),
    RENDERED_IMPRESSION("renderedImpressions", true),
    VIEWABLE_IMPRESSION("viewableImpressions", true),
    LOAD_ERROR("loadErrors", true),
    START_ERROR("startErrors", false),
    LAZY_RENDER_MEDIA_FAILED("lazyRenderMediaFailed", true),
    CLOSED("close", true),
    V_IMP_1PX("vimp1px", true),
    V_IMP_100("vimp100", true),
    V_IMP_100P("vimp100p", true),
    BOUNCE("bounce", false),
    PRIV("priv", false);

    /**
     * Key string that identifies this event kind, fixed per constant.
     */
    @NotNull
    public final String eventKey;

    /**
     * False for CLICKED, START_ERROR, BOUNCE and PRIV, and true for every other constant.
     */
    public final boolean repeatable;

    TrackingEvent(@NotNull String eventKey, boolean repeatable) {
        this.eventKey = eventKey;
        this.repeatable = repeatable;
    }
}
