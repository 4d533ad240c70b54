/*
 * Bundles three deferred actions chosen by kind: ending a login execution, reading the first list
 * of a lazily computed pair from a deep-link pattern, or passing a location to
 * BrazeGeofenceManager.C.
 */
package app.ui.callbacks2;

import navigation.DeepLinkPattern;
import com.tellania.app.ui.login.ActLoginExecution;
import com.braze.managers.BrazeGeofenceManager;
import com.braze.models.IBrazeLocation;

import kotlin.Lazy;

import java.util.ArrayList;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ListOrGeofenceThunk implements Function0 {
    public final int kind;
    public final Object target;

    public ListOrGeofenceThunk(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                ActLoginExecution.finishExecution((ActLoginExecution) target, false, -1, null, 20);
                return Unit.INSTANCE;
            case 1:
                {
                    // getValue on the Lazy may run its initializer on first access, and the pair
                    // it yields may itself be null.
                    Pair pair = (Pair) ((Lazy) ((DeepLinkPattern) target).selection).getValue();
                    List list;
                    if (pair != null) {
                        list = (List) pair.getFirst();
                        if (list != null) {
                            return list;
                        }
                    }
                    // A null pair or a null first element both give a fresh empty list, so this
                    // branch never returns null.
                    list = new ArrayList<>();
                    // The fallback list is stored nowhere, so each fallback invoke returns a new,
                    // separate list, and edits to it are not seen by anyone else.
                    return list;
                }
            default:
                return BrazeGeofenceManager.C((IBrazeLocation) target);
        }
    }
}
