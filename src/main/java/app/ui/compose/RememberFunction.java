/*
 * Composable three-argument lambda that returns a RememberedNode kept across recompositions. It
 * opens a replace group, checks that owner is non-null, emits an empty nested group, then reuses
 * the remembered node or creates one keyed on RememberKey.instance.
 */
package app.ui.compose;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;


import interaction.EventStore;

public final class RememberFunction implements kotlin.jvm.functions.Function3 {
    public final WebViewMessages owner;

    public final EventStore factory;

    public RememberFunction(WebViewMessages owner, EventStore factory) {
        this.owner = owner;
        this.factory = factory;
    }

    @Override
    public final Object invoke(Object o, Object o1, Object o2) {
        Modifier holder = (Modifier) o;
        Composer composer = (Composer) o1;
        ((Integer) o2).getClass();
        // Start and end calls must stay balanced: the outer group opened here is closed only after
        // the remembered value is settled, and the integer keys must stay the same between
        // compositions.
        composer.startReplaceGroup(-353972293);
        owner.getClass();
        composer.startReplaceGroup(1257603829);
        composer.endReplaceGroup();
        RememberKey key = RememberKey.instance;
        boolean changed = composer.changed(key);
        Object value = composer.rememberedValue();
        // Create and store a new node when the key changed or nothing is remembered yet.
        if (changed || value == Composer.Companion.getEmpty()) {
            value = new RememberedNode(key);
            composer.updateRememberedValue(value);
        }
        RememberedNode result = (RememberedNode) value;
        composer.endReplaceGroup();
        return result;
    }
}
