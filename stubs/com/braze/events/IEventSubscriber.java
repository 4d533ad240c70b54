// Stand-in for the Braze SDK's IEventSubscriber (not served).
package com.braze.events;

public interface IEventSubscriber<T> {
    void trigger(T event);
}
