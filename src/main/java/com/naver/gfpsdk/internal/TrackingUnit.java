/*
 * Abstract base for a tracking unit: it exposes a URI and a tag, checks for validity and expiry,
 * and can be reset. The empty Marker interface is a tag type, implemented by enums such as
 * TrackingEvent.
 */
package com.naver.gfpsdk.internal;

import org.jetbrains.annotations.NotNull;

public abstract class TrackingUnit {

    public interface Marker {
    }

    @NotNull
    public abstract String getUri();

    @NotNull
    public abstract String getTag();

    public abstract boolean isValid();

    public abstract void reset();

    public abstract boolean isExpired();
}
