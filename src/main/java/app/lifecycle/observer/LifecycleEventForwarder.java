/*
 * Lifecycle observer that hands every state change, together with the host and the ImageResource
 * it was built with, to the static LifecycleHost.msaGeneralService; it keeps no state beyond those
 * two references.
 */
package app.lifecycle.observer;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleEventObserver;
import androidx.lifecycle.LifecycleOwner;

public final class LifecycleEventForwarder implements LifecycleEventObserver {
    public final ImageResource stateHolder;

    public final LifecycleHost owner;

    public LifecycleEventForwarder(LifecycleHost owner, ImageResource stateHolder) {
        this.stateHolder = stateHolder;
        this.owner = owner;
    }

    @Override
    public final void onStateChanged(LifecycleOwner lifecycleOwner, Lifecycle.Event event) {
        LifecycleHost.msaGeneralService(stateHolder, owner, lifecycleOwner, event);
    }
}
