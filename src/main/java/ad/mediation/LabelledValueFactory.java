/*
 * Pairs a label with a value taken from a supplier.
 */
package ad.mediation;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

public final class LabelledValueFactory {

    public final OptionResource resolver;

    public LabelledValueFactory(OptionResource resolver) {
        this.resolver = resolver;
    }

    /**
     * Calls the supplier exactly once and replaces a null result with an empty string, so the
     * pair's value is never null.
     */
    public static Pair<String, String> toLabeledPair(LabelledValueFactory factory, String label, Function0<String> valueSupplier) {
        String value = valueSupplier.invoke();

        return (new Pair<>(label, value != null ? value : ""));
    }

}
