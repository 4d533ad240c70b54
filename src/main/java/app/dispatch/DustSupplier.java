/*
 * Returns one of three values derived from boundArg, chosen by switchCase. Two branches use static
 * calls; one reads a list element directly.
 */
package app.dispatch;

import app.items.ItemEntry;

import com.braze.models.dust.d_2;
import com.tnkfactory.ad.basic.TnkCpsSearchDialog;

import java.util.List;

import kotlin.jvm.functions.Function0;

public final class DustSupplier implements Function0 {

    /**
     * Codes 0 and 1 have their own branches. 2 and any other value run the default.
     */
    public final int switchCase;

    public final Object boundArg;

    public DustSupplier(Object boundArg, int switchCase) {
        this.switchCase = switchCase;
        this.boundArg = boundArg;
    }

    @Override
    public final Object invoke() {
        switch (switchCase) {
            case 0: return TnkCpsSearchDialog.c((TnkCpsSearchDialog) boundArg);
            // Reads the content of the first element only. An empty list throws
            // IndexOutOfBoundsException, and a first element that is not an ItemEntry throws
            // ClassCastException.
            case 1: return ((ItemEntry) ((List) boundArg).get(0)).getContent();
            case 2:
            default: return com.braze.managers.y_2.a((d_2) boundArg);
        }
    }
}
