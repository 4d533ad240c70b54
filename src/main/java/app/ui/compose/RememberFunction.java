package app.ui.compose;

import androidx.compose.runtime.Composer;

import content.ContentHolder;

import interaction.EventStore;

public final class RememberFunction implements functions.ComposableFunction3 {
    public final WebViewMessages owner;

    public final EventStore factory;

    public RememberFunction(WebViewMessages owner, EventStore factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        ContentHolder holder = (ContentHolder) o;
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Each group start must stay paired with one of the l() calls below, or the composer's
        // group nesting goes out of step.
        composer.o(-353972293);
        owner.getClass();
        composer.o(1257603829);
        composer.l();
        RememberKey key = RememberKey.instance;
        boolean changed = composer.n(key);
        Object value = composer.E();
        // Create and store a new node when the key changed or nothing is remembered yet.
        if (changed || value == Composer.a_3.a) {
            value = new RememberedNode(key);
            composer.z(value);
        }
        // The same RememberedNode comes back on later calls until the key reports a change.
        RememberedNode result = (RememberedNode) value;
        composer.l();
        return result;
    }
}
